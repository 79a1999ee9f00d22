/*
 * Sends the complete-update request over the bound service connection and attaches a
 * CompleteUpdateCallback that later settles the result source. If the remote call throws, that
 * same source fails at once.
 */
package app.update;

import android.os.RemoteException;

import service.ServiceTask;

import com.google.android.gms.tasks.TaskCompletionSource;

final class CompleteUpdateTask extends ServiceTask {

    final UpdateServiceManager manager;
    final TaskCompletionSource taskCompletionSource;
    final String packageName;

    /**
     * Two sources are taken. The first is passed to ServiceTask, while resultSource is the one
     * that execute and the callback complete.
     */
    CompleteUpdateTask(UpdateServiceManager updateServiceManager, TaskCompletionSource taskCompletionSource, TaskCompletionSource resultSource, String packageName) {
        super(taskCompletionSource);
        this.manager = updateServiceManager;
        this.taskCompletionSource = resultSource;
        this.packageName = packageName;
    }

    @Override
    protected final void execute() {
        // The call sends the manager's own package name; the packageName field only appears in
        // the error log.
        try {
            this.manager.connector.getService().completeUpdate(UpdateServiceManager.getPackageName(this.manager), UpdateServiceManager.getInstallerVersion(), new CompleteUpdateCallback(this.manager, this.taskCompletionSource));
        } catch (RemoteException e) {
            UpdateServiceManager.getLogger().error(e, "completeUpdate(%s)", this.packageName);
            // The checked RemoteException is wrapped, so the task fails with an unchecked
            // exception.
            this.taskCompletionSource.setException(new RuntimeException(e));
        }
    }

}
