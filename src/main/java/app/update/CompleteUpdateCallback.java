/*
 * Receives the result of a remote complete-update call and settles the waiting task. A failure
 * code becomes an InstallException; otherwise the task succeeds with null.
 */
package app.update;

import android.os.Bundle;

import service.CallbackLogger;

import com.google.android.play.core.install.InstallException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class CompleteUpdateCallback extends UpdateCallbackBase {

    CompleteUpdateCallback(UpdateServiceManager updateServiceManager, TaskCompletionSource taskCompletionSource) {
        super(updateServiceManager, new CallbackLogger("OnCompleteUpdateCallback"), taskCompletionSource);
    }

    /**
     * A nonzero error code in the bundle fails the task with InstallException carrying that
     * code.
     */
    @Override
    public final void onCompleteUpdate(Bundle bundle) {
        // The base handling runs first, so the task source is released from the connector before
        // the task is settled either way.
        super.onCompleteUpdate(bundle);
        if (UpdateServiceManager.getErrorCode(bundle) != 0) {
            this.taskCompletionSource.setException(new InstallException(UpdateServiceManager.getErrorCode(bundle)));
            return;
        }
        this.taskCompletionSource.trySetResult(null);
    }

}
