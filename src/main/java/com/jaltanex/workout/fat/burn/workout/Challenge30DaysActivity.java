/*
 * Shows a four-week grid of 28 day buttons for a workout challenge. Each tap leads to one of four
 * outcomes: a day's exercise list, a rest-day dialog, the subscription flow, or the completion
 * dialog. initViews runs from onCreate after the layout is set. It binds the buttons, disables
 * every day but the first, and records this challenge as the active one in the "PREF_NAME"
 * preferences. onResume then reads the saved "day_30" progress to re-enable days and repaints week
 * trophies from stored completion flags. It also requests a banner for users without a purchase.
 * All progress lives in SharedPreferences, so values written while another screen was in front
 * take effect on return.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.billing.BillingListener;
import app.billing.BillingManager;

import app.ads.ExerciseCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import models.ProductDetails;

import com.google.android.gms.ads.AdSize;

import callbacks.ResultCallback;

import com.arm.workout.tricep.exercises.bicepworkout.R;

/**
 * The activity is its own click listener for all 28 day buttons, so every tap lands in one switch
 * on the view id. The four week trophy buttons get no listener and only change background.
 */
public class Challenge30DaysActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * challengePrefs and unlockPrefs are both opened by the name "PREF_NAME", so they read the
     * same preferences file. challengePrefs is used for progress and completion flags, and
     * unlockPrefs only for the unlock flag.
     */
    SharedPreferences challengePrefs;
    SharedPreferences unlockPrefs;
    LinearLayout bannerLayout;
    /**
     * Holds the day buttons in day order, so index i is day i + 1. onResume relies on that order
     * to enable days up to the saved progress.
     */
    List<View> dayViews = new ArrayList<>();
    /**
     * Set first from prefManager in initViews, but onClick overwrites it from unlockPrefs on every
     * tap, so the value read at click time decides whether day 3 opens.
     */
    boolean thirtyDaysUnlocked = false;
    BillingManager billingManager;
    Button week1CompleteButton, week2CompleteButton, week3CompleteButton, week4CompleteButton;
    Button week1Day1Button, week1Day2Button, week1Day3Button, week1Day4Button, week1Day5Button, week1Day6Button, week1Day7Button,
            week2Day1Button, week2Day2Button, week2Day3Button, week2Day4Button, week2Day5Button, week2Day6Button, week2Day7Button,
            week3Day1Button, week3Day2Button, week3Day3Button, week3Day4Button, week3Day5Button, week3Day6Button, week3Day7Button,
            week4Day1Button, week4Day2Button, week4Day3Button, week4Day4Button, week4Day5Button, week4Day6Button, week4Day7Button;
    Toolbar toolbar;
    /**
     * Cached copies of the per-week completion flags. refreshWeekTrophies fills them and is also
     * the only method in this class that reads them.
     */
    boolean week1Completed, week2Completed, week3Completed, week4Completed;
    /**
     * Must run after setContentView, because every findViewById below looks up views in that
     * layout. A null result would make the following setOnClickListener calls throw.
     */
    private void initViews() {
        unlockPrefs = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
        thirtyDaysUnlocked =   BaseApplication.instance.prefManager.getBoolean("30_days_unlocked");
        // The listener ignores fetched product details. This class uses the manager only to open
        // the subscription flow from day 3 and to close its connection in onDestroy.
        billingManager = new BillingManager(this, BaseApplication.instance.prefManager, true, new BillingListener() {
            @Override
            public void onSkuDetailsFetched(ProductDetails productDetails) {
            }
        });

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here,
        // and the unchecked calls on the next lines rely on the same instance.
        Objects.requireNonNull(getSupportActionBar()).setTitle("30 Days Challenge");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        bannerLayout = findViewById(R.id.frameLayout_challenge30_banner);
        week1Day1Button = findViewById(R.id.btn_challenge_week1Day1);
        week1Day2Button = findViewById(R.id.btn_challenge_week1Day2);
        week1Day3Button = findViewById(R.id.btn_challenge_week1Day3);
        week1Day4Button = findViewById(R.id.btn_challenge_week1Day4);
        week1Day5Button = findViewById(R.id.btn_challenge_week1Day5);
        week1Day6Button = findViewById(R.id.btn_challenge_week1Day6);
        week1Day7Button = findViewById(R.id.btn_challenge_week1Day7);
        week2Day1Button = findViewById(R.id.btn_challenge_week2Day1);
        week2Day2Button = findViewById(R.id.btn_challenge_week2Day2);
        week2Day3Button = findViewById(R.id.btn_challenge_week2Day3);
        week2Day4Button = findViewById(R.id.btn_challenge_week2Day4);
        week2Day5Button = findViewById(R.id.btn_challenge_week2Day5);
        week2Day6Button = findViewById(R.id.btn_challenge_week2Day6);
        week2Day7Button = findViewById(R.id.btn_challenge_week2Day7);
        week3Day1Button = findViewById(R.id.btn_challenge_week3Day1);
        week3Day2Button = findViewById(R.id.btn_challenge_week3Day2);
        week3Day3Button = findViewById(R.id.btn_challenge_week3Day3);
        week3Day4Button = findViewById(R.id.btn_challenge_week3Day4);
        week3Day5Button = findViewById(R.id.btn_challenge_week3Day5);
        week3Day6Button = findViewById(R.id.btn_challenge_week3Day6);
        week3Day7Button = findViewById(R.id.btn_challenge_week3Day7);
        week4Day1Button = findViewById(R.id.btn_challenge_week4Day1);
        week4Day2Button = findViewById(R.id.btn_challenge_week4Day2);
        week4Day3Button = findViewById(R.id.btn_challenge_week4Day3);
        week4Day4Button = findViewById(R.id.btn_challenge_week4Day4);
        week4Day5Button = findViewById(R.id.btn_challenge_week4Day5);
        week4Day6Button = findViewById(R.id.btn_challenge_week4Day6);
        week4Day7Button = findViewById(R.id.btn_challenge_week4Day7);
        week1CompleteButton = findViewById(R.id.btn_challenge_week1Complete);
        week2CompleteButton = findViewById(R.id.btn_challenge_week2Complete);
        week3CompleteButton = findViewById(R.id.btn_challenge_week3Complete);
        week4CompleteButton = findViewById(R.id.btn_challenge_week4Complete);
        // Each day button routes to this activity's onClick, where the view id picks the case.
        week1Day1Button.setOnClickListener(this);
        week1Day2Button.setOnClickListener(this);
        week1Day3Button.setOnClickListener(this);
        week1Day4Button.setOnClickListener(this);
        week1Day5Button.setOnClickListener(this);
        week1Day6Button.setOnClickListener(this);
        week1Day7Button.setOnClickListener(this);
        week2Day1Button.setOnClickListener(this);
        week2Day2Button.setOnClickListener(this);
        week2Day3Button.setOnClickListener(this);
        week2Day4Button.setOnClickListener(this);
        week2Day5Button.setOnClickListener(this);
        week2Day6Button.setOnClickListener(this);
        week2Day7Button.setOnClickListener(this);
        week3Day1Button.setOnClickListener(this);
        week3Day2Button.setOnClickListener(this);
        week3Day3Button.setOnClickListener(this);
        week3Day4Button.setOnClickListener(this);
        week3Day5Button.setOnClickListener(this);
        week3Day6Button.setOnClickListener(this);
        week3Day7Button.setOnClickListener(this);
        week4Day1Button.setOnClickListener(this);
        week4Day2Button.setOnClickListener(this);
        week4Day3Button.setOnClickListener(this);
        week4Day4Button.setOnClickListener(this);
        week4Day5Button.setOnClickListener(this);
        week4Day6Button.setOnClickListener(this);
        week4Day7Button.setOnClickListener(this);

        // Baseline state: day 1 is highlighted and days 2 to 28 are disabled. onResume runs after
        // onCreate and re-enables days from the saved progress, so this lock is what a user with
        // no progress sees.
        week1Day1Button.setBackground(getResources().getDrawable(R.drawable.button_blue));
        week1Day2Button.setEnabled(false);
        week1Day3Button.setEnabled(false);
        week1Day4Button.setEnabled(false);
        week1Day5Button.setEnabled(false);
        week1Day6Button.setEnabled(false);
        week1Day7Button.setEnabled(false);
        week2Day1Button.setEnabled(false);
        week2Day2Button.setEnabled(false);
        week2Day3Button.setEnabled(false);
        week2Day4Button.setEnabled(false);
        week2Day5Button.setEnabled(false);
        week2Day6Button.setEnabled(false);
        week2Day7Button.setEnabled(false);
        week3Day1Button.setEnabled(false);
        week3Day2Button.setEnabled(false);
        week3Day1Button.setEnabled(false);
        week3Day3Button.setEnabled(false);
        week3Day4Button.setEnabled(false);
        week3Day5Button.setEnabled(false);
        week3Day6Button.setEnabled(false);
        week3Day7Button.setEnabled(false);
        week4Day1Button.setEnabled(false);
        week4Day2Button.setEnabled(false);
        week4Day3Button.setEnabled(false);
        week4Day4Button.setEnabled(false);
        week4Day5Button.setEnabled(false);
        week4Day6Button.setEnabled(false);
        week4Day7Button.setEnabled(false);

        // Clearing first guarantees exactly 28 entries in day order, matching the indexing in
        // onResume.
        dayViews.clear();
        dayViews.add(week1Day1Button);
        dayViews.add(week1Day2Button);
        dayViews.add(week1Day3Button);
        dayViews.add(week1Day4Button);
        dayViews.add(week1Day5Button);
        dayViews.add(week1Day6Button);
        dayViews.add(week1Day7Button);
        dayViews.add(week2Day1Button);
        dayViews.add(week2Day2Button);
        dayViews.add(week2Day3Button);
        dayViews.add(week2Day4Button);
        dayViews.add(week2Day5Button);
        dayViews.add(week2Day6Button);
        dayViews.add(week2Day7Button);
        dayViews.add(week3Day1Button);
        dayViews.add(week3Day2Button);
        dayViews.add(week3Day3Button);
        dayViews.add(week3Day4Button);
        dayViews.add(week3Day5Button);
        dayViews.add(week3Day6Button);
        dayViews.add(week3Day7Button);
        dayViews.add(week4Day1Button);
        dayViews.add(week4Day2Button);
        dayViews.add(week4Day3Button);
        dayViews.add(week4Day4Button);
        dayViews.add(week4Day5Button);
        dayViews.add(week4Day6Button);
        dayViews.add(week4Day7Button);

        // challengePrefs is only assigned here, at the end of initViews. refreshWeekTrophies,
        // onClick and onResume all dereference it, so they depend on onCreate having run initViews
        // first.
        challengePrefs = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = challengePrefs.edit();
        // Marks the 30-day challenge as the active one each time the screen is created. apply
        // updates the in-memory values at once and writes to disk in the background.
        editor.putString("active_challenge", "active_challenge_30");
        editor.apply();
    }

    private void refreshWeekTrophies() {
        // A true flag swaps in the red trophy background, and a false one leaves the layout's own
        // background in place. The method runs from onResume, so flags written while another
        // screen was in front show on return, and after the day-28 tap that sets the week-4 flag.
        week1Completed = challengePrefs.getBoolean("30_day_challenge_week1_completed", false);
        week2Completed = challengePrefs.getBoolean("30_day_challenge_week2_completed", false);
        week3Completed = challengePrefs.getBoolean("30_day_challenge_week3_completed", false);
        week4Completed = challengePrefs.getBoolean("30_day_challenge_week4_completed", false);
        if(week1Completed){
            week1CompleteButton.setBackground(getResources().getDrawable(R.drawable.trophy_red));;
        }
        if(week2Completed){
            week2CompleteButton.setBackground(getResources().getDrawable(R.drawable.trophy_red));;
        }
        if(week3Completed){
            week3CompleteButton.setBackground(getResources().getDrawable(R.drawable.trophy_red));;
        }
        if(week4Completed){
            week4CompleteButton.setBackground(getResources().getDrawable(R.drawable.trophy_red));;
        }
    }

    /**
     * Returning true tells the support library the up arrow was handled. Routing it through
     * onBackPressed makes the toolbar arrow behave the same as the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Delegates unchanged to the default back handling, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Workout days follow one pattern. Day number N is (week - 1) * 7 + day, so week 3 day 4 gives
     * 18. The intent extra "challenge_day" becomes "thirtyday_days_18", and
     * "challenge_current_day" is stored as 18 before the exercise list starts. Days 5, 10, 15, 20
     * and 25 are rest days and start no screen.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        SharedPreferences.Editor editor;
        // Read fresh on every tap so a rest-day case compares against the latest stored progress.
        // The default of 0 applies when nothing has been saved yet.
        int currentday = challengePrefs.getInt("day_30", 0);
        // Re-read from the shared file on every tap, defaulting to false when the flag was never
        // written, so a purchase recorded while this screen is open takes effect on the next
        // click.
        thirtyDaysUnlocked = unlockPrefs.getBoolean("30_days_unlocked",false);
        switch (view.getId()) {
            case R.id.btn_challenge_week1Day1:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_1");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 1);
                // Written before startActivity. apply updates the shared in-memory preferences
                // immediately, so any reader of the same preferences in this process sees the new
                // day number.
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week1Day2:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_2");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 2);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week1Day3:
                // Day 3 requires the challenge to be unlocked, otherwise the purchase flow is shown
                if(thirtyDaysUnlocked){
                    intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                    intent.putExtra("challenge_day", "thirtyday_days_3");
                    editor = challengePrefs.edit();
                    editor.putInt("challenge_current_day", 3);
                    editor.apply();
                    intent.putExtra("active_challenge", "active_challenge_30");
                    startActivity(intent);
                }else{
                    // When locked, nothing is written to the preferences and no exercise screen
                    // opens; only the billing manager's subscription flow is shown.
                    billingManager.openSubscriptions();
                }
                return;
            case R.id.btn_challenge_week1Day4:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_4");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 4);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week1Day5:
                // Rest day: advance the saved progress once
                if(currentday<5){
                    editor = challengePrefs.edit();
                    // The pre-increment stores one more than the value just read, so a saved value
                    // of 3 becomes 4.
                    editor.putInt("day_30", ++currentday);
                    editor.apply();
                }
                // The dialog appears whether or not the progress moved, so repeated taps after the
                // cap still show it.
                ExerciseCounter.showDialog(this, "Rest Day", "Holiday - Give Rest To Your Body");
                return;
            case R.id.btn_challenge_week1Day6:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_6");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 6);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week1Day7:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_7");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 7);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week2Day1:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_8");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 8);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week2Day2:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_9");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 9);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week2Day3:
                // Each tap raises progress by one until it reaches the rest day's own number. With
                // day_30 at 7, three taps store 8, 9 and 10, and later taps leave it at 10.
                // onResume then enables indices 0 to 10, which are days 1 to 11.
                if(currentday<10){
                    editor = challengePrefs.edit();
                    editor.putInt("day_30", ++currentday);
                    editor.apply();
                }
                ExerciseCounter.showDialog(this, "Rest Day", "Holiday - Give Rest To Your Body");
                return;
            case R.id.btn_challenge_week2Day4:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_11");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 11);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week2Day5:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_12");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 12);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week2Day6:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_13");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 13);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week2Day7:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_14");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 14);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week3Day1:
                // Same capped step as the other rest days, here capped at 15. With progress at 15,
                // onResume enables days 1 through 16.
                if(currentday<15){
                    editor = challengePrefs.edit();
                    editor.putInt("day_30", ++currentday);
                    editor.apply();
                }
                ExerciseCounter.showDialog(this, "Rest Day", "Holiday - Give Rest To Your Body");
                return;
            case R.id.btn_challenge_week3Day2:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_16");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 16);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week3Day3:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_17");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 17);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week3Day4:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_18");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 18);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week3Day5:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_19");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 19);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week3Day6:
                // Capped at 20. A tap with progress already at 20 or above writes nothing and only
                // shows the dialog.
                if(currentday<20){
                    editor = challengePrefs.edit();
                    editor.putInt("day_30", ++currentday);
                    editor.apply();
                }
                ExerciseCounter.showDialog(this, "Rest Day", "Holiday - Give Rest To Your Body");
                return;
            case R.id.btn_challenge_week3Day7:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_21");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 21);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week4Day1:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_22");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 22);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week4Day2:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_23");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 23);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week4Day3:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_24");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 24);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week4Day4:
                // The largest value any rest-day case here can store is 25. onResume indexes
                // dayViews from 0 up to day_30 inclusive, so the stored value must stay below 28
                // to remain inside the 28-entry list.
                if(currentday<25){
                    editor = challengePrefs.edit();
                    editor.putInt("day_30", ++currentday);
                    editor.apply();
                }
                ExerciseCounter.showDialog(this, "Rest Day", "Holiday - Give Rest To Your Body");
                return;
            case R.id.btn_challenge_week4Day5:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_26");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 26);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week4Day6:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_27");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 27);
                editor.apply();
                intent.putExtra("active_challenge", "active_challenge_30");
                startActivity(intent);
                return;
            case R.id.btn_challenge_week4Day7:
                // Last day shows the completion message and marks week 4 and the challenge
                // completed; no activity is started
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "thirtyday_days_28");
                editor = challengePrefs.edit();
                editor.putInt("challenge_current_day", 28);
                // Both flags go in the same editor, so one apply records the week-4 trophy flag
                // and the overall completion flag together.
                editor.putBoolean("30_day_challenge_week4_completed", true);
                editor.putBoolean("30_day_challenge_completed", true);
                editor.apply();
                // Called right after apply, which has already updated the in-memory preferences.
                // The week-4 trophy therefore turns red on this tap without waiting for the next
                // onResume.
                refreshWeekTrophies();
                // Only this case and the rest-day cases show a dialog instead of leaving the
                // screen.
                ExerciseCounter.showDialog(this, "Congratulation!", "You Successfully Completed The Challenge");
                return;
        }
        // Every case in the switch returns, so these two lines run only for a clicked view whose
        // id matches none of the cases.
        intent.putExtra("active_challenge", "active_challenge_30");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions exist only from Lollipop on. requestFeature has to come before
        // super.onCreate and setContentView, because the window rejects feature requests once
        // content has been added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // With overlap disabled, this screen's enter transition starts only after the previous
            // screen's exit transition has finished.
            getWindow().setAllowEnterTransitionOverlap(false);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge30_days);
        // initViews needs the views inflated by setContentView, so it has to come after it.
        initViews();
    }
    


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // billingManager is created in initViews from onCreate, so it exists by the time onDestroy
        // runs.
        billingManager.endConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trophies are repainted on every resume, so a week flag written by another screen shows
        // as soon as this one returns to the front.
        refreshWeekTrophies();
        // Enable every day up to the saved progress
        int currentday = challengePrefs.getInt("day_30", 0);
        // Enables indices 0 to day_30 inclusive: a value of 0 unlocks only day 1, and 5 unlocks
        // days 1 to 6. The loop only enables, so days already enabled stay that way.
        for(int i = 0; i <= currentday; i++){
            dayViews.get(i).setBackground(getResources().getDrawable(R.drawable.button_blue));
            dayViews.get(i).setEnabled(true);
        }

        // The banner is requested only when prefManager reports no purchase. The request repeats
        // on every resume, and the callback does nothing with its result.
        if(!BaseApplication.instance.prefManager.isPurchased(false)){
            BaseApplication.instance.adsManager.loadBanner1(bannerLayout, this, AdSize.BANNER,  new ResultCallback(){
                @Override
                public void onResult(Boolean bannerLoaded) {

                }
            });
        }
    }
}
