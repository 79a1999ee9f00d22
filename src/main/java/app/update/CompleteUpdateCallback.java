package app.update;

import android.os.Bundle;

import service.CallbackLogger;

import install.InstallFailedException;

import async.TaskResultSource;

final class CompleteUpdateCallback extends UpdateCallbackBase {

    CompleteUpdateCallback(UpdateServiceManager updateServiceManager, TaskResultSource taskCompletionSource) {
        super(updateServiceManager, new CallbackLogger("OnCompleteUpdateCallback"), taskCompletionSource);
    }

    /**
     * A nonzero error code in the bundle fails the task with InstallFailedException carrying that
     * code.
     */
    @Override
    public final void onCompleteUpdate(Bundle bundle) {
        super.onCompleteUpdate(bundle);
        if (UpdateServiceManager.getErrorCode(bundle) != 0) {
            this.taskCompletionSource.setException(new InstallFailedException(UpdateServiceManager.getErrorCode(bundle)));
            return;
        }
        // Zero means success; the task completes with null because no value is returned.
        this.taskCompletionSource.trySetResult(null);
    }

}
