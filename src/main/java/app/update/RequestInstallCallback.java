/*
 * Turns the service's reply to an update-info request into the waiting task's result. On a zero
 * error code it builds update info from the bundle for the requested package; otherwise the task
 * fails.
 */
package app.update;

import android.os.Bundle;

import service.CallbackLogger;

import com.google.android.play.core.install.InstallException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class RequestInstallCallback extends UpdateCallbackBase {

    /**
     * The package the request was made for, passed on when the update info is built.
     */
    private final String packageName;

    RequestInstallCallback(UpdateServiceManager updateServiceManager,
                           TaskCompletionSource taskCompletionSource, String packageName) {
        super(updateServiceManager,
                new CallbackLogger("OnRequestInstallCallback"), taskCompletionSource);
        this.packageName = packageName;
    }

    @Override
    public final void onRequestInfo(Bundle bundle) {
        // Releases the task source from the connector first, so the release happens whether the
        // task then succeeds or fails.
        super.onRequestInfo(bundle);
        // A nonzero error code fails the task with InstallException instead of building
        // update info.
        if (UpdateServiceManager.getErrorCode(bundle) != 0) {
            this.taskCompletionSource.setException(
                    new InstallException(UpdateServiceManager.getErrorCode(bundle)));
            return;
        }
        this.taskCompletionSource.trySetResult(
                UpdateServiceManager.buildAppUpdateInfo(this.manager, bundle, packageName));
    }
}
