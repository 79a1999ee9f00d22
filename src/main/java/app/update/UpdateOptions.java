/*
 * An immutable request for an update flow, built only through the static factory.
 */
package app.update;

/**
 * Which update flow to ask for: type 0 or 1, as UpdateInfo.getPendingIntent reads it.
 */
public final class UpdateOptions {

    private final int updateType;
    private final boolean stalenessAllowed;

    private UpdateOptions(int updateType, boolean stalenessAllowed) {
        this.updateType = updateType;
        this.stalenessAllowed = stalenessAllowed;
    }

    /** Options for the given type that allow only a real update intent, not a marker. */
    public static UpdateOptions ofType(int updateType) {
        // The constructor is private and this is its only caller, so stalenessAllowed is always
        // false.
        return new UpdateOptions(updateType, false);
    }

    public int getUpdateType() {
        return updateType;
    }

    public boolean isStalenessAllowed() {
        return stalenessAllowed;
    }
}
