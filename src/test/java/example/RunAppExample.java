/*
 * Walks the app screen by screen by following each activity's started intents. Every round
 * advances the main looper five seconds so timed transitions fire, then takes the next started
 * intent if there is one. Otherwise it taps a known button and looks again. It stops after 20
 * rounds, or on a screen that started nothing and shows neither button.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host (Robolectric) from the splash screen, as a first-time user would:
 * lets the splash end, taps OK, skips through the survey, and prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class RunAppExample {

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // The cap of 20 rounds ends the walk even if screens keep leading back to each other.
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                // The OK button is preferred; the skip button is looked for only when OK is absent
                // from the current layout.
                View tap = screen.findViewById(R.id.btn_primayStart_ok);
                if (tap == null) {
                    tap = screen.findViewById(R.id.skip_button);
                }
                if (tap == null) {
                    break;
                }
                tap.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                // The tap changed content inside the same activity, so the loop prints the first
                // fragment and keeps the screen. This requires a FragmentActivity holding at least
                // one fragment.
                if (next == null) {
                    String part = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName();
                    System.out.println("Screen: " + screen.getClass().getSimpleName() + " / " + part);
                    continue;
                }
            }
            // The target class is loaded from the intent's component name. The new activity is
            // then built from that same intent, so its extras reach it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
    }
}
