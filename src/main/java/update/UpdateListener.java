/*
 * Three outcomes, one method each; a failure carries the exception behind it.
 */
package update;

/**
 * Hears how an in-app update goes.
 */
public interface UpdateListener {
    void onUpdateDownloaded();

    void onUpdateFailed(Exception ex);

    void onUpdateCancelled();
}
