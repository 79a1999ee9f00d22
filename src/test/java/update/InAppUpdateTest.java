/*
 * Drives the app's Play in-app update code against StoreUpdateService, registered under the Play
 * Store's update-service bind intent. Before each test, the fake publishes -1, meaning no update,
 * and its binder is wired into the shadow application. Tests then publish a version, idle the main
 * looper so binder replies and callbacks run, and check the results. These are the intent-sender
 * request, the dialog shown after a download, the install-status broadcast, and events that reach
 * an UpdateListener.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;
import com.jaltanex.workout.fat.burn.workout.PrimaryStartScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.update.UpdateInfo;
import app.update.UpdateManagerFactory;
import store.StoreUpdateService;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * One second of looper time lets replies posted from the fake service and the app's resulting
     * callbacks run. Tests call it after each step that goes through the service.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Puts the store's update service where the app binds it. */
    @Before
    public void installStore() {
        // publishUpdate is static, so the version is reset here. Otherwise one test's published
        // update would carry into the next.
        StoreUpdateService.publishUpdate(-1);
        // Robolectric matches bind requests on this intent, so its action and package must equal
        // the ones the app binds with.
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        // Building through Robolectric runs the service's onCreate before its binder is taken.
        StoreUpdateService store = Robolectric.buildService(StoreUpdateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, StoreUpdateService.class), store.onBind(bind));
    }

    /**
     * Keeps listener events in arrival order. Failures are stored as the exception itself, so
     * tests can read its error code.
     */
    static final class Recorder implements UpdateListener {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onUpdateDownloaded() {
            events.add("downloaded");
        }

        @Override
        public void onUpdateFailed(Exception ex) {
            events.add(ex);
        }

        @Override
        public void onUpdateCancelled() {
            events.add("cancelled");
        }
    }

    @Test
    public void noUpdateMeansNoFlowAndNoDialog() {
        PrimaryStartScreenActivity screen = Robolectric.buildActivity(PrimaryStartScreenActivity.class).setup().get();
        idle();
        // With version -1 the app starts no update flow, so no intent-sender request is recorded.
        assertNull(shadowOf(screen).getLastIntentSenderRequest());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void anAvailableUpdateIsDownloadedAndInstalledFromThePrimaryScreen() {
        StoreUpdateService.publishUpdate(2); // the app is version 1
        PrimaryStartScreenActivity screen = Robolectric.buildActivity(PrimaryStartScreenActivity.class).setup().get();
        idle();
        // The flow was launched for result from this screen, with the request code the primary
        // screen passes.
        assertEquals(1991, shadowOf(screen).getLastIntentSenderRequest().requestCode);

        // The fake reports the download as finished. After idling, the app shows its restart
        // dialog.
        StoreUpdateService.finishDownload(app);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("An update has just been downloaded", shadowOf(dialog).getMessage().toString());
        // Pressing the positive button completes the update. The last broadcast carries INSTALLING
        // under the install.status extra.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(InstallStatus.INSTALLING, broadcasts.get(broadcasts.size() - 1).getIntExtra("install.status", 0));
    }

    @Test
    public void anUpdateInfoStartsItsFlowOnlyOnce() throws Exception {
        StoreUpdateService.publishUpdate(5);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.update.UpdateManager manager = UpdateManagerFactory.create(activity);
        Task<UpdateInfo> check = manager.getAppUpdateInfo();
        // getResult below throws unless the task has completed, so the looper must run the service
        // reply first.
        idle();
        UpdateInfo info = check.getResult();
        assertEquals(5, info.getAvailableVersionCode());
        assertTrue(info.isUpdateTypeAllowed(1));
        assertTrue(manager.startUpdateFlow(info, 1, activity, 7));
        // A second start with the same UpdateInfo returns false and launches nothing. The recorded
        // request code is still the 7 from the first call.
        assertFalse(manager.startUpdateFlow(info, 1, activity, 7));
        assertEquals(7, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void completingWithoutADownloadFailsWithTheInstallError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppUpdateManager manager = new InAppUpdateManager(activity, 1);
        Recorder recorder = new Recorder();
        manager.setListener(recorder);
        // Nothing was downloaded, so completing fails. Exactly one event arrives, with neither
        // downloaded nor cancelled among the events.
        manager.completeUpdate();
        idle();
        assertEquals(1, recorder.events.size());
        InstallException error = (InstallException) recorder.events.get(0);
        assertEquals(InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED, error.getErrorCode());
    }

    @Test
    public void failedDownloadReachesTheListener() {
        StoreUpdateService.publishUpdate(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InAppUpdateManager manager = new InAppUpdateManager(activity, 1);
        Recorder recorder = new Recorder();
        manager.setListener(recorder);
        // The check has to run and start the flow before a download failure can be reported for
        // it.
        manager.checkForUpdate();
        idle();
        StoreUpdateService.failDownload(app, InstallErrorCode.ERROR_INTERNAL_ERROR);
        idle();
        // The failure reaches the listener once, as an InstallException carrying the same code the
        // fake was given.
        assertEquals(1, recorder.events.size());
        assertEquals(InstallErrorCode.ERROR_INTERNAL_ERROR, ((InstallException) recorder.events.get(0)).getErrorCode());
    }
}
