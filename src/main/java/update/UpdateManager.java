/*
 * InAppUpdateManager drops events while no listener is set, so setListener belongs before
 * checkForUpdate.
 */
package update;

/**
 * Checks for an in-app update, starts it, and installs it once downloaded.
 */
public interface UpdateManager {
    void setListener(UpdateListener listener);

    void checkForUpdate();

    void completeUpdate();
}
