/*
 * Adapts an activity to the update library's starter interface, so that an update flow's
 * IntentSender is launched from that activity.
 */
package app.update;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.play.core.common.IntentSenderForResultStarter;

/**
 * Starts an update flow's intent from the given activity, so the result returns to it.
 */
final class ActivityIntentStarter implements IntentSenderForResultStarter {

    private final Activity activity;

    ActivityIntentStarter(UpdateManagerImpl manager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
                                           int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // Forwards every argument unchanged; the outcome comes back to the activity's
        // onActivityResult under requestCode.
        activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
