/*
 * Each method carries a boolean with its event instead of splitting success and failure into
 * separate methods.
 */
package callbacks;

/**
 * Follows a full-screen ad: onLoaded when a load ends, onFinished when the caller may go on (the
 * ad was dismissed or none could be shown), onClicked when the user clicked it.
 */
public interface AdResultCallback {
    void onLoaded(boolean isLoaded);

    void onFinished(boolean isFinished);

    void onClicked(boolean isClicked);
}
