/*
 * Home menu screen that sends each tap on its image buttons through one click handler to a feature
 * screen or an external music player. Setup binds the views, starts a bounce animation on the play
 * button with a custom interpolator and schedules a reminder notification. The training button
 * first stores "active_challenge" in the "PREFS_PRIVATE" file and then opens ChallengesActivity.
 * On each resume, users who have not purchased get a small native ad placed into the banner
 * container.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import callbacks.ResultCallback;

import app.ads.DampedOscillationInterpolator;
import app.ads.NotificationScheduler;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * All of these are set in setupViews; onClick uses prefs, so setupViews has to run before any
     * click arrives, which onCreate ensures.
     */
    ImageView trainingButton, calculatorButton, routineButton, reportsButton, foodButton;
    ImageView classicButton, playButton;
    FrameLayout bannerLayout;
    SharedPreferences prefs;

    /**
     * Must run after setContentView in onCreate, since every findViewById here looks up views in
     * that layout.
     */
    private void setupViews() {
        // This is the "PREFS_PRIVATE" file; TrainingClassicActivity writes the same
        // "active_challenge" key to "PREF_NAME", which is a separate file.
        prefs = getSharedPreferences("PREFS_PRIVATE", MODE_PRIVATE);
        trainingButton = findViewById(R.id.start_imageView_training);
        reportsButton = findViewById(R.id.start_imageView_reports);
        calculatorButton = findViewById(R.id.start_imageView_calculator);
        foodButton = findViewById(R.id.start_imageView_food);
        routineButton = findViewById(R.id.start_imageView_routineTraining);
        bannerLayout = findViewById(R.id.linearLayout_start_banner);
        classicButton = findViewById(R.id.start_imageView_classicTraining);
        playButton = findViewById(R.id.imageView_play);

        routineButton.setOnClickListener(this);
        trainingButton.setOnClickListener(this);
        calculatorButton.setOnClickListener(this);
        foodButton.setOnClickListener(this);
        classicButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        reportsButton.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(StartActivity.this,
                    R.color.colorPrimaryDark));
        }
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);
        // The interpolator is set before startAnimation so that this run of the bounce animation
        // uses it.
        myAnim.setInterpolator(interpolator);
        playButton.startAnimation(myAnim);
        // Called from setupViews, so a reminder is scheduled each time this activity is created.
        NotificationScheduler.scheduleReminder(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.start_imageView_training:

                // The value is written with apply before the launch, so it stays stored even if
                // startActivity throws below.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("active_challenge", "active_challenge_30");
                editor.apply();
                Intent intent = new Intent(getApplicationContext(), ChallengesActivity.class);
                // Any exception from the launch is printed and the user stays on this screen.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.start_imageView_classicTraining:
                try {
                    startActivity(new Intent(getBaseContext(), TrainingClassicActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.start_imageView_calculator:
                startActivity(new Intent(getBaseContext(), CalculatorActivity.class));
                break;
            case R.id.start_imageView_food:
                try {
                    startActivity(new Intent(getBaseContext(), FoodActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.start_imageView_reports:
                try {
                    startActivity(new Intent(getBaseContext(), ReportsActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imageView_play:
                try {
                    // This implicit intent opens whichever app handles the music player action;
                    // with none installed startActivity throws, and the catch keeps the screen
                    // open.
                    startActivity(new Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_revamp);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs each time the screen returns to the foreground, so the ad is loaded and
        // shown again on every return; showSmallNative is called whatever value the callback
        // receives.
        if (!BaseApplication.instance.prefManager.isPurchased(false)) {
            BaseApplication.instance.adsManager.loadFirstSmallNative(this, true, new ResultCallback() {
                @Override
                public void onResult(Boolean loaded) {
                    BaseApplication.instance.adsManager.showSmallNative(StartActivity.this, bannerLayout, true, false);
                }
            });
        }
    }
}
