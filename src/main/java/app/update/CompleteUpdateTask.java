package app.update;

import android.os.RemoteException;

import service.ServiceTask;

import service.UpdateService;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks the update service to finish an update; the outcome arrives in CompleteUpdateCallback.
 */
final class CompleteUpdateTask extends ServiceTask {

    final UpdateServiceManager manager;
    final TaskCompletionSource taskCompletionSource;
    final String installerVersion;

    CompleteUpdateTask(UpdateServiceManager updateServiceManager, TaskCompletionSource taskCompletionSource, TaskCompletionSource resultSource, String installerVersion) {
        super(taskCompletionSource);
        this.manager = updateServiceManager;
        this.taskCompletionSource = resultSource;
        this.installerVersion = installerVersion;
    }

    @Override
    protected final void execute() {
        // The call sends UpdateServiceManager.getInstallerVersion(); the installerVersion field
        // only appears in the error log.
        try {
            ((UpdateService) this.manager.connector.getService()).completeUpdate(UpdateServiceManager.getPackageName(this.manager), UpdateServiceManager.getInstallerVersion(), new CompleteUpdateCallback(this.manager, this.taskCompletionSource));
        } catch (RemoteException e) {
            UpdateServiceManager.getLogger().error(e, "completeUpdate(%s)", this.installerVersion);
            // Remote failures complete the task with a wrapped RuntimeException.
            this.taskCompletionSource.setException(new RuntimeException(e));
        }
    }

}
