/*
 * Asks the bound update service for update info about a package. It passes request parameters
 * derived from that package and a RequestInstallCallback that settles the result source. If the
 * remote call throws, the error is logged with the package name and the result source fails.
 */
package app.update;

import android.os.RemoteException;

import service.ServiceTask;

import com.google.android.gms.tasks.TaskCompletionSource;

final class RequestUpdateInfoTask extends ServiceTask {

    final UpdateServiceManager manager;
    final String packageName;
    final TaskCompletionSource taskCompletionSource;

    /**
     * Mind the argument order: the ServiceTask source comes first and resultSource comes last,
     * unlike in CompleteUpdateTask.
     */
    RequestUpdateInfoTask(UpdateServiceManager updateServiceManager, TaskCompletionSource taskCompletionSource, String packageName, TaskCompletionSource resultSource) {
        super(taskCompletionSource);
        this.manager = updateServiceManager;
        this.packageName = packageName;
        this.taskCompletionSource = resultSource;
    }

    @Override
    protected final void execute() {
        try {
            this.manager.connector.getService().requestUpdateInfo(UpdateServiceManager.getPackageName(this.manager), UpdateServiceManager.getRequestParams(this.manager, this.packageName), new RequestInstallCallback(this.manager, this.taskCompletionSource, this.packageName));
        } catch (RemoteException e) {
            UpdateServiceManager.getLogger().error(e, "requestUpdateInfo(%s)", this.packageName);
            this.taskCompletionSource.setException(new RuntimeException(e));
        }
    }

}
