/*
 * Checks the challenge screens against the progress they keep in the PREF_NAME preferences: the
 * picker that opens challenges or sends locked ones to the subscription screen, the 10-day and
 * 30-day grids that enable days up to one past the saved day and treat some days as rests, and the
 * classic training tiles. Tests seed preferences with commit before building an activity, and they
 * read the effect of each click from the next started intent, saved values, dialogs, toasts and
 * trophy drawables. Time moves through LaunchFlowTest.idle, which counts seconds.
 */
package com.jaltanex.workout.fat.burn.workout;

import static com.jaltanex.workout.fat.burn.workout.LaunchFlowTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.billing.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChallengeScreensTest {

    /**
     * The same preferences file the screens use, so values committed here are what each activity
     * reads at setup or on a click.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);

    /**
     * Takes the next started intent off the shadow's queue, so each call sees a newer start; null
     * when nothing was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String nextClass(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /**
     * getCreatedFromResId gives the drawable resource an image was inflated from, so trophy states
     * are compared by resource ID.
     */
    private static int drawableOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void pickerOpensChallengesAndGuardsTheLockedOnes() {
        ChallengesActivity picker = Robolectric.buildActivity(ChallengesActivity.class).setup().get();
        // Opening the ten-day challenge also records active_challenge_10 as the active challenge.
        picker.findViewById(R.id.imageView_tenDays).performClick();
        assertEquals(Challenge10Days.class.getName(), nextClass(picker));
        assertEquals("active_challenge_10", prefs.getString("active_challenge", ""));
        // Without 30_days_unlocked the thirty-day challenge goes to the subscription screen
        // instead.
        picker.findViewById(R.id.imageView_thirtyDays).performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextClass(picker));
        // Before 7_day_challenge_completed the 21-day card only shows a toast and starts nothing.
        picker.findViewById(R.id.cardView_challenges_twentyOne).performClick();
        assertEquals("This Challenge Will be unlocked After 7 Days Completed", ShadowToast.getTextOfLatestToast());
        assertNull(next(picker));

        prefs.edit().putBoolean("30_days_unlocked", true).putBoolean("7_day_challenge_completed", true).commit();
        // A new picker is built so it reads the committed flags; the seven trophy turns enabled
        // while the thirty one stays disabled because its completion flag is unset.
        ChallengesActivity unlocked = Robolectric.buildActivity(ChallengesActivity.class).setup().get();
        unlocked.findViewById(R.id.imageView_thirtyDays).performClick();
        assertEquals(Challenge30DaysActivity.class.getName(), nextClass(unlocked));
        assertEquals(R.drawable.trophy_enable, drawableOf(unlocked.trophySeven.getDrawable()));
        assertEquals(R.drawable.trophy_disable, drawableOf(unlocked.trophyThirty.getDrawable()));
    }

    @Test
    public void tenDayChallengeOpensDaysRestsAndOffersAds() {
        // day_10 of 2 enables days up to 3 and leaves day 4 disabled.
        prefs.edit().putInt("day_10", 2).commit();
        idle(1);
        Challenge10Days screen = Robolectric.buildActivity(Challenge10Days.class).setup().get();
        assertTrue(screen.findViewById(R.id.ten_day_3).isEnabled());
        assertFalse(screen.findViewById(R.id.ten_day_4).isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ten_day_ad).getVisibility());

        // A training day opens the exercise list with challenge_day seven_days_3 and stores 3 as
        // challenge_current_day.
        screen.findViewById(R.id.ten_day_3).performClick();
        Intent day = next(screen);
        assertEquals(DayExerciseListActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("seven_days_3", day.getStringExtra("challenge_day"));
        assertEquals("active_challenge_10", day.getStringExtra("active_challenge"));
        assertEquals(3, prefs.getInt("challenge_current_day", 0));

        // performClick runs the listener even though day 6 is disabled; as a rest day it moves
        // day_10 from 2 to 3 and shows a dialog whose positive button leads to StartActivity.
        screen.findViewById(R.id.ten_day_6).performClick();
        assertEquals(3, prefs.getInt("day_10", 0));
        AlertDialog rest = (AlertDialog) ShadowDialog.getLatestDialog();
        rest.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(StartActivity.class.getName(), nextClass(screen));

        screen.findViewById(R.id.ten_remove_ad).performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextClass(screen));
        idle(1);
        // The ad button shows an interstitial once the idles let it load and display, seen through
        // the MyAdsUtill log.
        screen.findViewById(R.id.ten_day_ad).performClick();
        idle(2);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MyAdsUtill").stream()
                .anyMatch(l -> l.msg.contains("Interstitial ads || showing")));

        // For premium users both the ad button and the remove-ads button are hidden.
        BaseApplication.instance.prefManager.setPurchased(true);
        Challenge10Days premium = Robolectric.buildActivity(Challenge10Days.class).setup().get();
        assertEquals(View.GONE, premium.findViewById(R.id.ten_day_ad).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.ten_remove_ad).getVisibility());
    }

    @Test
    public void thirtyDayChallengeUnlocksRestsAndCongratulates() {
        // day_30 of 4 enables day 5 and disables day 6; week 1's completion flag shows its trophy
        // in red while week 2 stays disabled.
        prefs.edit().putInt("day_30", 4).putBoolean("30_day_challenge_week1_completed", true).commit();
        Challenge30DaysActivity screen = Robolectric.buildActivity(Challenge30DaysActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.btn_challenge_week1Day5).isEnabled());
        assertFalse(screen.findViewById(R.id.btn_challenge_week1Day6).isEnabled());
        assertEquals(R.drawable.trophy_red, drawableOf(screen.findViewById(R.id.btn_challenge_week1Complete).getBackground()));
        assertEquals(R.drawable.trophy_disable, drawableOf(screen.findViewById(R.id.btn_challenge_week2Complete).getBackground()));

        // The unlock flag is read on each click, so committing it lets the same screen open day 3,
        // with challenge_day thirtyday_days_3.
        screen.findViewById(R.id.btn_challenge_week1Day3).performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextClass(screen));
        prefs.edit().putBoolean("30_days_unlocked", true).commit();
        screen.findViewById(R.id.btn_challenge_week1Day3).performClick();
        Intent day = next(screen);
        assertEquals("thirtyday_days_3", day.getStringExtra("challenge_day"));
        assertEquals("active_challenge_30", day.getStringExtra("active_challenge"));

        // Day 5 is a rest day: it raises day_30 from 4 to 5 and shows a dialog, and a second click
        // leaves it at 5.
        screen.findViewById(R.id.btn_challenge_week1Day5).performClick();
        assertEquals(5, prefs.getInt("day_30", 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.btn_challenge_week1Day5).performClick();
        assertEquals(5, prefs.getInt("day_30", 0));

        // day_30 of 27 enables the last day; clicking it sets challenge_current_day to 28, starts
        // no activity, shows the finish dialog, sets the completion flag and turns the week 4
        // trophy red.
        prefs.edit().putInt("day_30", 27).commit();
        Challenge30DaysActivity last = Robolectric.buildActivity(Challenge30DaysActivity.class).setup().get();
        assertTrue(last.findViewById(R.id.btn_challenge_week4Day7).isEnabled());
        last.findViewById(R.id.btn_challenge_week4Day7).performClick();
        assertEquals(28, prefs.getInt("challenge_current_day", 0));
        assertNull(next(last));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs.getBoolean("30_day_challenge_completed", false));
        assertEquals(R.drawable.trophy_red, drawableOf(last.findViewById(R.id.btn_challenge_week4Complete).getBackground()));
        // A newly built picker reads the completion flag and shows the thirty trophy enabled.
        ChallengesActivity picker = Robolectric.buildActivity(ChallengesActivity.class).setup().get();
        assertEquals(R.drawable.trophy_enable, drawableOf(picker.trophyThirty.getDrawable()));
    }

    @Test
    public void classicTilesOpenTheirPrograms() {
        TrainingClassicActivity classic = Robolectric.buildActivity(TrainingClassicActivity.class).setup().get();
        int[] tiles = {R.id.cardView_challenges_seven, R.id.cardView_challenges_twentyOne, R.id.cardView_challenges_thirty,
                R.id.imageView_classicCalves, R.id.imageView_classic_thigh};
        int shown = 0;
        for (int tile : tiles) {
            View view = classic.findViewById(tile);
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            shown++;
            view.performClick();
            Intent day = next(classic);
            assertEquals(DayExerciseListActivity.class.getName(), day.getComponent().getClassName());
            assertEquals("pref_classic_training", day.getStringExtra("active_challenge"));
            // Builds the list from the intent the tile started, so the extras themselves pick the
            // program that fills the list.
            DayExerciseListActivity list = Robolectric.buildActivity(DayExerciseListActivity.class, day).setup().get();
            assertTrue(((RecyclerView) list.findViewById(R.id.recycleview_dayExrList)).getAdapter().getItemCount() > 0);
        }
        assertEquals(2, shown);
    }
}
