/*
 * Holds a snapshot of an app update's state, plus a one-time consumed flag, and is built through
 * the create factory. Its main job is to choose which pending intent can start an update of a
 * requested type. getPendingIntent picks the immediate or flexible intent, and falls back to the
 * matching marker intent only when isUpdateAllowed approves the options. Both public allowed
 * checks reduce to whether that choice is non-null. UpdateManagerImpl uses the consumed flag so
 * that one snapshot starts at most one flow.
 */
package app.update;

import android.app.PendingIntent;

import java.util.Map;

public class UpdateInfo {

    private final String packageName;
    private final int updateAvailability;
    private final int availableVersionCode;
    private final int updatePriority;
    /**
     * This is a boxed Integer, so it can be null, unlike the other numeric fields.
     */
    private final Integer clientVersionStalenessDays;
    private final PendingIntent flexibleUpdateIntent;
    private final PendingIntent immediateUpdateIntent;
    private final int installStatus;
    private final long totalBytesToDownload;
    private final long bytesDownloaded;
    private final PendingIntent flexibleUpdateMarker;
    private final PendingIntent immediateUpdateMarker;
    private final long earliestUpdateTime;
    private final long latestUpdateTime;
    /**
     * The only mutable field. Once markConsumed sets it, nothing clears it.
     */
    private boolean consumed = false;
    private final Map availability;

    private UpdateInfo(
            String packageName,
            int availableVersionCode,
            int updateAvailability,
            int installStatus,
            Integer clientVersionStalenessDays,
            int updatePriority,
            long bytesDownloaded,
            long totalBytesToDownload,
            long earliestUpdateTime,
            long latestUpdateTime,
            PendingIntent flexibleUpdateIntent,
            PendingIntent immediateUpdateIntent,
            PendingIntent flexibleUpdateMarker,
            PendingIntent immediateUpdateMarker,
            Map availability) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
        this.updatePriority = updatePriority;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.earliestUpdateTime = earliestUpdateTime;
        this.latestUpdateTime = latestUpdateTime;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
        this.immediateUpdateIntent = immediateUpdateIntent;
        this.flexibleUpdateMarker = flexibleUpdateMarker;
        this.immediateUpdateMarker = immediateUpdateMarker;
        this.availability = availability;
    }

    /**
     * Static factory that forwards every argument unchanged, in the same order, to the private
     * constructor.
     */
    public static UpdateInfo create(
            String packageName,
            int availableVersionCode,
            int updateAvailability,
            int installStatus,
            Integer clientVersionStalenessDays,
            int updatePriority,
            long bytesDownloaded,
            long totalBytesToDownload,
            long earliestUpdateTime,
            long latestUpdateTime,
            PendingIntent flexibleUpdateIntent,
            PendingIntent immediateUpdateIntent,
            PendingIntent flexibleUpdateMarker,
            PendingIntent immediateUpdateMarker,
            Map availability) {
        return new UpdateInfo(packageName, availableVersionCode, updateAvailability, installStatus, clientVersionStalenessDays, updatePriority, bytesDownloaded, totalBytesToDownload, earliestUpdateTime, latestUpdateTime, flexibleUpdateIntent, immediateUpdateIntent, flexibleUpdateMarker, immediateUpdateMarker, availability);
    }

    /**
     * Both conditions must hold: the options must allow staleness, and the earliest update time
     * must not exceed the latest. For example, earliest 100 and latest 50 gives false, while equal
     * times pass.
     */
    private final boolean isUpdateAllowed(UpdateOptions appUpdateOptions) {
        if (!appUpdateOptions.isStalenessAllowed() || this.earliestUpdateTime > this.latestUpdateTime) {
            return false;
        }
        return true;
    }

    /**
     * Builds default options for the given type, so any type other than 0 or 1 yields false.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return getPendingIntent(UpdateOptions.ofType(appUpdateType)) != null;
    }

    public boolean isAllowedFor(UpdateOptions appUpdateOptions) {
        return getPendingIntent(appUpdateOptions) != null;
    }

    public int getAvailableVersionCode() {
        return this.availableVersionCode;
    }

    // Prefers the real update intent and falls back to the marker intent when allowed
    final PendingIntent getPendingIntent(UpdateOptions appUpdateOptions) {
        // Type 0 reads the immediate intent and marker, type 1 reads the flexible ones, and any
        // other type gets null.
        if (appUpdateOptions.getUpdateType() == 0) {
            if (this.immediateUpdateIntent != null) {
                return this.immediateUpdateIntent;
            }
            if (isUpdateAllowed(appUpdateOptions)) {
                // The marker can itself be null, so even this path may return null and callers
                // test the result.
                return this.immediateUpdateMarker;
            }
            return null;
        } else if (appUpdateOptions.getUpdateType() == 1) {
            if (this.flexibleUpdateIntent != null) {
                return this.flexibleUpdateIntent;
            }
            if (isUpdateAllowed(appUpdateOptions)) {
                return this.flexibleUpdateMarker;
            }
            return null;
        } else {
            return null;
        }
    }

    // An update info can start only one update flow
    final void markConsumed() {
        this.consumed = true;
    }

    final boolean isConsumed() {
        return this.consumed;
    }

}
