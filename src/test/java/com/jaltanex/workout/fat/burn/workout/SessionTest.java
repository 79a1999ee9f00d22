/*
 * Robolectric checks for a workout session from start to finish, covering the day's exercise list,
 * the providers behind it, the timed session screen and the end screen that stores progress and
 * history. State shared between screens lives in the static ExerciseCounter fields, the
 * "PREF_NAME" preferences and the AppDatabase singleton. setUp and tearDown reset the counters,
 * give media players a fixed length and finish pending disk work, so tests don't leak into each
 * other. Helpers build each activity from the intent extras or preference values that the earlier
 * screen would set.
 */
package com.jaltanex.workout.fat.burn.workout;

import static com.jaltanex.workout.fat.burn.workout.LaunchFlowTest.idle;
import static data.DataLayerTest.drainDiskThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.data.database.AppDatabase;
import com.roughike.swipeselector.SwipeSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.ExerciseCounter;
import app.classic.workout.ExerciseProvider;
import challenges.ThirtyDayExerciseProvider;
import data.HistoryEntry;
import model.Exercise;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * These are the same preferences the end screen writes, so tests can seed the challenge state
     * before creating it and read the counters back afterwards.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Opened with this test's application: view models made by a factory that kept an earlier
        // test's application then share it instead of opening that test's database file.
        AppDatabase.getInstance(app);
        // Every media source reports a length of 500 ms and no preparation delay, so sound players
        // work without real audio files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The counters are static, so without this reset one test's index and time would carry
        // into the next.
        ExerciseCounter.exerciseIndex = 0;
        ExerciseCounter.totalTime = 0;
    }

    @After
    public void tearDown() throws Exception {
        drainDiskThread(); // no insert may run against the next test's database
        AppDatabase.getInstance(app).close();
    }

    /**
     * "active_challenge" picks the program and "challenge_day" picks the day list inside it.
     */
    private static DayExerciseListActivity dayList(String active, String day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayExerciseListActivity.class)
                .putExtra("active_challenge", active).putExtra("challenge_day", day);
        return Robolectric.buildActivity(DayExerciseListActivity.class, intent).setup().get();
    }

    private static int rows(DayExerciseListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recycleview_dayExrList)).getAdapter().getItemCount();
    }

    @Test
    public void dayListShowsTheProgramOpensDetailsAndStartsTheSession() {
        DayExerciseListActivity list = dayList("active_challenge_10", "seven_days_1");
        RecyclerView recycler = list.findViewById(R.id.recycleview_dayExrList);
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this step.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        assertEquals(7, rows(list));
        View firstRow = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(list.exercises.get(0).getName(),
                ((TextView) firstRow.findViewById(R.id.textView_exrListItem_title)).getText().toString());

        // Tapping row 2 opens the detail dialog with the selector on value 2, and moving it to 3
        // shows exercise 3's name, so the selector follows the list order.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        SwipeSelector selector = detail.findViewById(R.id.swipe_selector);
        assertEquals(2, selector.getSelectedItem().value);
        selector.selectItemAt(3);
        assertEquals(list.exercises.get(3).getName(), selector.getSelectedItem().title);

        // The index is set to 4 to show that pressing start resets it to 0 and passes all seven
        // exercises as one list extra.
        ExerciseCounter.exerciseIndex = 4;
        list.findViewById(R.id.btn_dayExrList_start).performClick();
        Intent session = shadowOf(list).getNextStartedActivity();
        assertEquals(ChallengeStartActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(7, ((List<?>) session.getSerializableExtra("com/workout/fat/burn/workout/data")).size());
        assertEquals(0, ExerciseCounter.exerciseIndex);
    }

    @Test
    public void eachProgramKeyLoadsItsListAndUnknownKeysLoadNone() {
        // active_challenge_10 loads seven_days_1, but active_challenge_7 with the same day loads
        // nothing, and a null day or unknown key also loads nothing.
        assertTrue(rows(dayList("active_challenge_30", "thirtyday_days_1")) > 0);
        assertEquals(5, rows(dayList("pref_classic_training", "classic_training_thigh")));
        assertEquals(0, rows(dayList("active_challenge_7", "seven_days_1")));
        assertEquals(0, rows(dayList("active_challenge_10", null)));
        assertEquals(0, rows(dayList("unknown", "seven_days_1")));
    }

    @Test
    public void thirtyDayProviderHasAListForEveryDayItsButtonsOpen() {
        ThirtyDayExerciseProvider provider = new ThirtyDayExerciseProvider();
        for (int day = 1; day <= 28; day++) {
            // Inside 1 to 28 this skips days 5, 10, 15, 20 and 25, and every other day must have
            // exercises. Day 29 and keys from other programs give an empty list.
            if (day % 5 == 0 && day <= 25) {
                continue; // rest days open no list
            }
            assertFalse("day " + day, provider.getExercises("thirtyday_days_" + day).isEmpty());
        }
        assertTrue(provider.getExercises("thirtyday_days_29").isEmpty());
        assertTrue(provider.getExercises("seven_days_1").isEmpty());
    }

    private static ChallengeStartActivity session(ArrayList<Exercise> exercises) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeStartActivity.class)
                .putExtra("com/workout/fat/burn/workout/data", exercises);
        return Robolectric.buildActivity(ChallengeStartActivity.class, intent).setup().get();
    }

    @Test
    public void sessionRunsExerciseAndRestTimersToTheEnd() {
        // A purchased user skips the interstitial, so the next button leads straight to the end
        // screen.
        BaseApplication.instance.prefManager.setPurchased(true);
        ArrayList<Exercise> exercises = new ArrayList<>(new ExerciseProvider().getExercises("seven_days_1").subList(0, 2));
        ChallengeStartActivity screen = session(exercises);
        int first = Integer.parseInt(exercises.get(0).getDuration());
        assertEquals(exercises.get(0).getName(), ((TextView) screen.findViewById(R.id.textView_challengeStart_title)).getText().toString());
        assertTrue(screen.mediaPlayer.isPlaying());
        // totalTime already holds the first duration at the start, because a duration is added
        // when its exercise begins, not when it ends.
        assertEquals(first, ExerciseCounter.totalTime);

        // The idle counts follow the duration in seconds plus one, so the exercise timer has
        // expired.
        idle(first + 1); // the exercise timer ends: rest
        assertEquals(1, ExerciseCounter.exerciseIndex);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_challengeStart_RelaxationTimer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imageView_challenge_start_anim).getVisibility());

        idle(Integer.parseInt(exercises.get(0).getRestDuration()) + 1); // the rest timer ends: next exercise
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageView_challenge_start_anim).getVisibility());
        assertEquals(exercises.get(1).getName(), ((TextView) screen.findViewById(R.id.textView_challengeStart_title)).getText().toString());
        int second = Integer.parseInt(exercises.get(1).getDuration());
        // Starting the second exercise adds its duration: first + second.
        assertEquals(first + second, ExerciseCounter.totalTime);

        // Skip restarts the current exercise, so the index stays at 1 and its duration is counted
        // a second time: first + 2 × second.
        screen.findViewById(R.id.btn_challengeStart_skip).performClick(); // skip repeats the exercise
        assertEquals(1, ExerciseCounter.exerciseIndex);
        assertEquals(first + 2 * second, ExerciseCounter.totalTime);

        screen.findViewById(R.id.btn_challengeStart_next).performClick(); // past the last: the end screen
        assertEquals(ChallengeEndActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The exercises differ only in their rest value, so the rest bar's maximum shows which rest is
     * running. The 8 s countdown in the next test starts from the duration given here.
     */
    private static Exercise timed(String rest) {
        return new Exercise("curl " + rest, R.raw.anim_barbell_curl, "x10", rest, "", "8", R.raw.sound_barbell_curl, "");
    }

    @Test
    public void countdownPlaysOnceAndEachRestTakesItsExercisesLength() {
        BaseApplication.instance.prefManager.setPurchased(true);
        ArrayList<Exercise> exercises = new ArrayList<>(Arrays.asList(timed("2"), timed("4"), timed("6")));
        ChallengeStartActivity screen = session(exercises);
        MediaPlayer opening = screen.mediaPlayer;
        Set<MediaPlayer> players = new HashSet<>();
        // 30 ticks of 100 ms make 3 s, and the player seen after each tick is collected.
        for (int tick = 0; tick < 30; tick++) { // from 8 s left to 5 s left, in timer ticks
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            players.add(screen.mediaPlayer);
        }
        // Two distinct players mean the countdown sound is created once, not on every tick.
        assertEquals(2, players.size()); // the exercise's own sound, then one countdown
        // The opening player is released once the countdown takes its place.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(opening).getState());

        ProgressBar rest = screen.findViewById(R.id.relaxation_timer);
        // 3 s plus idle(6) passes the first 8 s exercise, so its 2 s rest is shown.
        idle(6); // the first exercise has ended: its rest
        assertEquals(2, rest.getMax());
        // From about 9 s, a 2 s rest and the next 8 s exercise end before the extra 11, so the
        // second rest of 4 is showing and the index is 2.
        idle(11); // the second exercise has ended: its rest
        assertEquals(2, ExerciseCounter.exerciseIndex);
        assertEquals(4, rest.getMax());
    }

    @Test
    public void anEmptyOrDestroyedSessionRunsNoTimer() {
        // With no exercises no timer runs, and back finishes the screen at once.
        ChallengeStartActivity empty = session(new ArrayList<>());
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        Intent intent = new Intent(app, ChallengeStartActivity.class)
                .putExtra("com/workout/fat/burn/workout/data", new ArrayList<>(Arrays.asList(timed("2"), timed("2"))));
        ActivityController<ChallengeStartActivity> rotated = Robolectric.buildActivity(ChallengeStartActivity.class, intent).setup();
        // After destroy, 20 idle steps move the index no further and the player stays released, so
        // destroy stops both timers and sound.
        rotated.pause().stop().destroy();
        idle(20);
        assertEquals(0, ExerciseCounter.exerciseIndex);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rotated.get().mediaPlayer).getState());
    }

    @Test
    public void nonPremiumSessionEndsThroughTheInterstitial() {
        idle(1);
        ArrayList<Exercise> exercises = new ArrayList<>(new ExerciseProvider().getExercises("seven_days_2").subList(0, 1));
        ChallengeStartActivity screen = session(exercises);
        idle(1); // the interstitial loads
        screen.findViewById(R.id.btn_challengeStart_next).performClick();
        // Without a purchase, next starts nothing at once, and the end screen only opens after the
        // interstitial.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        idle(2); // shown, then dismissed
        assertEquals(ChallengeEndActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * commit() writes at once, so the end screen reads these values when it is created by the next
     * line.
     */
    private ChallengeEndActivity finish(String challenge, int current, String counter, int completed) {
        prefs.edit().putString("active_challenge", challenge).putInt("challenge_current_day", current)
                .putInt(counter, completed).commit();
        return Robolectric.buildActivity(ChallengeEndActivity.class).setup().get();
    }

    @Test
    public void endScreenAdvancesTheDayRecordsHistoryAndGoesHome() throws Exception {
        ExerciseCounter.exerciseIndex = 5;
        ExerciseCounter.totalTime = 150;
        // With current day 3 and 2 days done, the counter moves to 3 and the session counters drop
        // back to 0.
        ChallengeEndActivity end = finish("active_challenge_10", 3, "day_10", 2);
        // History is written on a disk thread, so it must finish before the DAO is read.
        drainDiskThread();
        assertEquals(3, prefs.getInt("day_10", 0));
        assertEquals(0, ExerciseCounter.exerciseIndex);
        assertEquals(0, ExerciseCounter.totalTime);
        HistoryEntry first = AppDatabase.getInstance(app).getHistoryDao().getLatest();
        assertEquals(5, first.getWorkoutCount());
        assertEquals(150, first.getMinutesConsumed());
        assertEquals(5, prefs.getInt("exercise_count", 0));
        assertEquals(150, prefs.getInt("exercise_time", 0));

        // A second session the same day is folded into today's entry.
        ExerciseCounter.exerciseIndex = 2;
        ExerciseCounter.totalTime = 60;
        finish("active_challenge_10", 3, "day_10", 3);
        drainDiskThread();
        HistoryEntry merged = AppDatabase.getInstance(app).getHistoryDao().getLatest();
        // The entry keeps its id and adds up: 5 + 2 = 7 workouts and 150 + 60 = 210 minutes.
        assertEquals(first.getId(), merged.getId());
        assertEquals(7, merged.getWorkoutCount());
        assertEquals(210, merged.getMinutesConsumed());

        end.findViewById(R.id.btn_challengeEnd_Home).performClick();
        Intent home = shadowOf(end).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // Home clears the task, so back from home cannot return to the end screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aSessionOnAnotherDayStartsANewEntry() throws Exception {
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L;
        // This entry gets id 1, and because it is two days old, the new session must get its own
        // entry, id 2.
        AppDatabase.getInstance(app).getHistoryDao().insert(new HistoryEntry(4, 100, twoDaysAgo));
        prefs.edit().putInt("exercise_count", 4).putInt("exercise_time", 100).commit();
        ExerciseCounter.exerciseIndex = 3;
        ExerciseCounter.totalTime = 90;
        // An empty challenge moves no day counter, so only history and totals change: 4 + 3 = 7
        // and 100 + 90 = 190.
        finish("", 0, "day_10", 0);
        drainDiskThread();
        HistoryEntry latest = AppDatabase.getInstance(app).getHistoryDao().getLatest();
        assertEquals(2, latest.getId());
        assertEquals(3, latest.getWorkoutCount());
        assertEquals(90, latest.getMinutesConsumed());
        assertEquals(7, prefs.getInt("exercise_count", 0));
        assertEquals(190, prefs.getInt("exercise_time", 0));
    }

    @Test
    public void progressCountersStopAtEachChallengesLastDay() {
        // The counters are capped: day_7 stops at 6, day_10 at 9 and day_21 at 21, whatever day is
        // current.
        finish("active_challenge_7", 7, "day_7", 6);
        assertEquals(6, prefs.getInt("day_7", 0));
        finish("active_challenge_7", 6, "day_7", 5);
        assertEquals(6, prefs.getInt("day_7", 0));
        finish("active_challenge_10", 10, "day_10", 9);
        assertEquals(9, prefs.getInt("day_10", 0));
        finish("active_challenge_10", 4, "day_10", 4); // a repeated day does not count again
        assertEquals(4, prefs.getInt("day_10", 0));
        finish("active_challenge_21", 21, "day_21", 20);
        assertEquals(21, prefs.getInt("day_21", 0));
        finish("active_challenge_21", 22, "day_21", 21);
        assertEquals(21, prefs.getInt("day_21", 0));

        // Reaching day 7, 14 or 21 of the 30-day challenge sets that week's flag, and a later
        // week's flag stays false until it is reached.
        finish("active_challenge_30", 7, "day_30", 6);
        assertEquals(7, prefs.getInt("day_30", 0));
        assertTrue(prefs.getBoolean("30_day_challenge_week1_completed", false));
        assertFalse(prefs.getBoolean("30_day_challenge_week2_completed", false));
        finish("active_challenge_30", 14, "day_30", 13);
        assertTrue(prefs.getBoolean("30_day_challenge_week2_completed", false));
        finish("active_challenge_30", 21, "day_30", 20);
        assertTrue(prefs.getBoolean("30_day_challenge_week3_completed", false));
        assertFalse(prefs.getBoolean("30_day_challenge_completed", false));
        finish("active_challenge_30", 1, "day_30", 21); // a repeated day sets no completion flag
        assertEquals(21, prefs.getInt("day_30", 0));
        assertFalse(prefs.getBoolean("30_day_challenge_week4_completed", false));
        assertFalse(prefs.getBoolean("30_day_challenge_completed", false));
    }
}
