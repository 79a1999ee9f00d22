/*
 * Runs when a challenge workout finishes: it advances the active challenge's day counter in the
 * "PREF_NAME" preferences, saves the session to workout history and plays a confetti burst. The
 * Home button returns to StartActivity. onCreate must get the HistoryViewModel before initViews,
 * and initViews must call loadActiveChallenge before recordSession, because that call assigns
 * prefs. recordSession reads the static ExerciseCounter totals left by ChallengeStartActivity and
 * then zeroes them.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import data.HistoryEntry;
import data.HistoryViewModel;

import app.ads.ExerciseCounter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ChallengeEndActivity extends AppCompatActivity {
    Button homeButton;
    KonfettiView konfettiView;
    SharedPreferences prefs;
    HistoryViewModel viewModel;
    String activeChallenge;
    /**
     * currentDay and completedDays are refilled from preferences by whichever updateDayNProgress
     * method runs.
     */
    int currentDay;
    int completedDays;

    private void initViews() {
        homeButton = findViewById(R.id.btn_challengeEnd_Home);
        konfettiView = findViewById(R.id.viewKonfetti);
        // Must come before recordSession, which uses the prefs field assigned here.
        loadActiveChallenge();
        homeButton.setOnClickListener(this::openHome);
        recordSession();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        konfettiView.build()
                .addColors(Color.RED, Color.BLACK, Color.MAGENTA)
                .setDirection(0, 359)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(3000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(konfettiView.getX() + width / 2, konfettiView.getY() + height / 3)
                .burst(150);
    }

    /**
     * Counts as today only if the English weekday abbreviations match and the two times are under
     * 86400 seconds apart. Monday 23:00 against Tuesday 01:00 fails on the weekday. The same
     * weekday a week apart fails on the gap. A null entry gives false.
     */
    private boolean isLastSessionToday(HistoryEntry history) {
        if (history != null) {
            long exerciseDay = history.getDate();
            long today = System.currentTimeMillis();

            String exerciseWeekday = new SimpleDateFormat("EE", Locale.ENGLISH).format(exerciseDay);
            String todayWeekday = new SimpleDateFormat("EE", Locale.ENGLISH).format(today);
            boolean sameDay = exerciseWeekday.equals(todayWeekday);
            boolean withinOneDay = (today - exerciseDay) / 1000 < 86400;
            return sameDay && withinOneDay;
        }
        return false;
    }

    private void openHome(View view) {
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Merges this session into the latest history entry when that entry is from today; otherwise
     * it adds a new entry. Both paths use only this session's ExerciseCounter values, then the
     * static counters are zeroed.
     */
    private void recordSession() {
        SharedPreferences.Editor editor = prefs.edit();
        int exerciseCount = prefs.getInt("exercise_count", 0);
        int exerciseTimeCount = prefs.getInt("exercise_time", 0);

        // These totals add the stored preference counters to this session. They are stored back for
        // the report screen only; a history entry takes this session alone.
        int totalCount = exerciseCount + ExerciseCounter.exerciseIndex;
        int totalTime = exerciseTimeCount + ExerciseCounter.totalTime;


        HistoryEntry lastSession = viewModel.getLatestHistory();
        // Example: today's entry holds 10 exercises and 300 time units, and this session adds 5
        // and 150. The entry becomes 15 and 450.
        if (isLastSessionToday(lastSession)) {
            int previousTime = lastSession.getMinutesConsumed();
            int previousCount = lastSession.getWorkoutCount();

            previousTime = previousTime + ExerciseCounter.totalTime;
            previousCount = previousCount + ExerciseCounter.exerciseIndex;
            long currentTime = System.currentTimeMillis();
            lastSession.setMinutesConsumed(previousTime);
            lastSession.setWorkoutCount(previousCount);
            // Moving the date to now makes the next same-day check measure from this session.
            lastSession.setDate(currentTime);
            viewModel.updateHistory(lastSession);
        } else {
            long date = System.currentTimeMillis();
            HistoryEntry history = new HistoryEntry(ExerciseCounter.exerciseIndex, ExerciseCounter.totalTime, date);
            viewModel.addHistory(history);
        }
        editor.putInt("exercise_count", totalCount);
        editor.putInt("exercise_time", totalTime);
        editor.apply();
        // Zeroing here lets the next ChallengeStartActivity begin at the first exercise, since it
        // starts from exerciseIndex.
        ExerciseCounter.totalTime = 0;
        ExerciseCounter.exerciseIndex = 0;
    }

    /**
     * Adds at most one to day_7 per visit. It does so only when challenge_current_day is ahead of
     * the completed count and fewer than 6 days are done, so the stored value stops at 6.
     * Completed 2 with current 3 stores 3; current 3 with completed 3 changes nothing.
     */
    private void updateDay7Progress() {
        completedDays = prefs.getInt("day_7", 0);
        currentDay = prefs.getInt("challenge_current_day", 0);

        if (completedDays >= 6 || currentDay <= completedDays)
            return;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("day_7", completedDays + 1);
        editor.apply();

    }

    /**
     * Same rule as the 7-day counter on day_10, capped at 9.
     */
    private void updateDay10Progress() {
        completedDays = prefs.getInt("day_10", 0);
        currentDay = prefs.getInt("challenge_current_day", 0);

        if (completedDays >= 9 || currentDay <= completedDays)
            return;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("day_10", completedDays + 1);
        editor.apply();
    }

    private void updateDay30Progress() {
        completedDays = prefs.getInt("day_30", 0);
        currentDay = prefs.getInt("challenge_current_day", 0);
        SharedPreferences.Editor editor;

        // From 28 completed days, or when no new day is pending, nothing changes. The week-4 and
        // overall completion flags are set by the day-28 tap in Challenge30DaysActivity.
        if (completedDays > 27 || currentDay <= completedDays) {
            return;
        } else {
            editor = prefs.edit();
            editor.putInt("day_30", completedDays + 1);
            // completedDays is the value before the increment. At 20, day 21 is stored and week 3
            // is marked; 13 and 6 mark weeks 2 and 1 the same way.
            if (completedDays == 20) {
                editor.putBoolean("30_day_challenge_week3_completed", true);
            }
            if (completedDays == 13) {
                editor.putBoolean("30_day_challenge_week2_completed", true);
            }
            if (completedDays == 6) {
                editor.putBoolean("30_day_challenge_week1_completed", true);

            }
        }


        editor.apply();
    }

    /**
     * Same rule on day_21. Because only values above 20 stop it, the counter can reach 21.
     */
    private void updateDay21Progress() {
        completedDays = prefs.getInt("day_21", 0);
        currentDay = prefs.getInt("challenge_current_day", 0);

        if (completedDays > 20 || currentDay <= completedDays)
            return;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("day_21", completedDays + 1);
        editor.apply();
    }

    /**
     * Maps the stored challenge string to a choice and runs that challenge's progress update. An
     * empty or unknown string leaves choice at -1, so no counter changes, but prefs is still
     * assigned for recordSession.
     */
    private void loadActiveChallenge() {
        prefs = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
        activeChallenge = prefs.getString("active_challenge", "");
        int choice = -1;
        switch (activeChallenge) {
            case "active_challenge_7":
                choice = 0;
                break;
            case "active_challenge_10":
                choice = 1;
                break;
            case "active_challenge_21":
                choice = 2;
                break;
            case "active_challenge_30":
                choice = 3;
                break;
        }
        switch (choice) {
            case 0:
                updateDay7Progress();
                break;
            case 1:
                updateDay10Progress();
                break;
            case 2:
                updateDay21Progress();
                break;
            case 3:
                updateDay30Progress();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_end);
        // The view model must exist before initViews, because recordSession reads and writes
        // history through it.
        viewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        initViews();
    }
}
