/*
 * Adapts the app's update manager to UpdateListener. The constructor registers one install state
 * listener for the object's lifetime, and checkForUpdate and completeUpdate start asynchronous
 * calls. Every failure, whether from the info request, from starting the flow or from installing,
 * goes through fail to onUpdateFailed. The listener field is read on each callback, so a listener
 * set later still receives the events that follow.
 */
package update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import app.update.UpdateManagerFactory;

/**
 * Runs the flexible in-app update through the store's update service: the check starts the update
 * flow when an update is available, the install states reach the listener, and completeUpdate
 * installs the downloaded update.
 */
public class InAppUpdateManager implements UpdateManager {

    /** UpdateInfo maps update type 1 to the flexible (background download) flow. */
    private static final int FLEXIBLE = 1;

    private final Activity activity;
    private final int requestCode;
    private final app.update.UpdateManager appUpdateManager;
    private UpdateListener listener;

    private final InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // State updates that arrive before setListener is called are dropped, not buffered.
            if (listener == null) {
                return;
            }
            switch (state.installStatus()) {
                case InstallStatus.DOWNLOADED:
                    listener.onUpdateDownloaded();
                    break;
                case InstallStatus.FAILED:
                    listener.onUpdateFailed(new InstallException(state.installErrorCode()));
                    break;
                case InstallStatus.CANCELED:
                    listener.onUpdateCancelled();
                    break;
                // Other states, such as pending, downloading or installing, are not forwarded.
                default:
                    break;
            }
        }
    };

    public InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.appUpdateManager = UpdateManagerFactory.create(activity);
        appUpdateManager.registerListener(installStateListener);
    }

    @Override
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void checkForUpdate() {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    // When the flexible type is not allowed, the check ends quietly: no flow
                    // starts and the listener hears nothing.
                    if (!info.isUpdateTypeAllowed(FLEXIBLE)) {
                        return;
                    }
                    try {
                        appUpdateManager.startUpdateFlow(info, FLEXIBLE, activity, requestCode);
                    } catch (IntentSender.SendIntentException e) {
                        fail(e);
                    }
                })
                .addOnFailureListener(this::fail);
    }

    @Override
    public void completeUpdate() {
        // Success is not reported here; only a failure reaches the listener.
        appUpdateManager.completeUpdate().addOnFailureListener(this::fail);
    }

    private void fail(Exception e) {
        // With no listener set, a failure is discarded.
        if (listener != null) {
            listener.onUpdateFailed(e);
        }
    }
}
