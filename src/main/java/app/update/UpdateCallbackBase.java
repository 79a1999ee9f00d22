/*
 * Shared base for update-service callbacks. Each callback first releases its task source from the
 * manager's connector, then logs the event name with the subclass's logger. Subclasses call these
 * methods before they settle the task.
 */
package app.update;

import android.os.Bundle;

import service.CallbackLogger;

import service.CallbackStub;

import com.google.android.gms.tasks.TaskCompletionSource;

class UpdateCallbackBase extends CallbackStub {

    final CallbackLogger logger;
    final TaskCompletionSource taskCompletionSource;
    final UpdateServiceManager manager;

    /**
     * The same task source is released here and completed by the subclasses.
     */
    UpdateCallbackBase(UpdateServiceManager updateServiceManager, CallbackLogger callbackLogger, TaskCompletionSource taskCompletionSource) {
        this.manager = updateServiceManager;
        this.logger = callbackLogger;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        this.manager.connector.releaseTaskSource(this.taskCompletionSource);
        this.logger.log("onRequestInfo");
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        this.manager.connector.releaseTaskSource(this.taskCompletionSource);
        this.logger.log("onCompleteUpdate");
    }

}
