/*
 * Plays a timed list of exercises passed in the intent, alternating an exercise phase and a rest
 * phase, each driven by a CountDownTimer and announced by a single reused MediaPlayer. The
 * position is kept in the static ExerciseCounter.exerciseIndex, and exercise seconds build up in
 * ExerciseCounter.totalTime; ChallengeEndActivity reads both and resets them. After the last
 * exercise it opens ChallengeEndActivity. For users who have not purchased, that happens after an
 * interstitial when one has loaded. Those users also get a banner on each resume and a small
 * native ad during rest.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import callbacks.AdResultCallback;
import callbacks.ResultCallback;

import app.ads.ExerciseCounter;

import model.Exercise;

import com.google.android.gms.ads.AdSize;

import java.io.IOException;
import java.util.ArrayList;

public class ChallengeStartActivity extends AppCompatActivity implements View.OnClickListener {
    private ArrayList<Exercise> exercises;
    private TextView timerText;
    private CountDownTimer countDownTimer;
    private Button nextButton, skipButton;
    private TextView relaxationTimerText;
    private TextView titleText;
    private TextView countText;
    private Group animationGroup, relaxationGroup;
    private LinearLayout bannerLayout;
    private ProgressBar relaxationProgress;
    private ProgressBar timerProgress;
    private FrameLayout relaxationFrame;

    /**
     * Last whole second shown by whichever timer is running. Both timers share it so the countdown
     * clip plays once per phase.
     */
    long secondsLeft = 0;
    ImageView animView;
    MediaPlayer mediaPlayer;
    boolean inExercise = false;

    /**
     * The exercise on screen, or the one just finished; nextExercise reads its rest duration.
     */
    Exercise currentExercise;
    private Boolean interstitialLoaded = false;

    /**
     * Target for runAfterAd. The end screen opens whether or not the ad was shown.
     */
    private void openEndScreen(boolean adShown) {
        startActivity(new Intent(getApplicationContext(), ChallengeEndActivity.class));
    }

    /**
     * Stops any playing sound and releases the player before replacing it, so two clips never
     * overlap.
     */
    private void playSound(int resourceID) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // mediaPlayer must already exist; onCreate creates it before the first showCurrentExercise
        // call.
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), resourceID);
        mediaPlayer.start();
    }

    /**
     * Durations are strings parsed as whole seconds, and a non-numeric one throws
     * NumberFormatException. The full duration is added to totalTime when the exercise starts, so
     * exercises of 30 and 45 give 75 even if Next cuts one short.
     */
    private void showCurrentExercise() {
        if (exercises.isEmpty()) return;
        Exercise exercise = exercises.get(ExerciseCounter.exerciseIndex);
        currentExercise = exercise;
        ExerciseCounter.totalTime = ExerciseCounter.totalTime + (Integer.parseInt(exercise.getDuration()));
        playSound(exercise.getSoundResource());
        titleText.setText(exercise.getName());
        countText.setText(exercise.getCount());
        loadAnimation(exercise.getAnimation());
        startExerciseTimer(Integer.parseInt(exercise.getDuration()));
    }

    private void showExercisePhase() {
        // Reached from timer and button callbacks, which can fire after the activity is gone.
        if (isDestroyed()) return;
        animationGroup.setVisibility(View.VISIBLE);
        relaxationGroup.setVisibility(View.GONE);
        showCurrentExercise();
    }

    /**
     * Advances the shared index. Past the end it leaves for the end screen; otherwise it shows the
     * rest phase for the exercise just finished.
     */
    private void nextExercise() {
        ExerciseCounter.exerciseIndex += 1;

// If no next exercise, go to end screen
        if (ExerciseCounter.exerciseIndex >= exercises.size()) {

            // Purchasers go straight to the end screen with no interstitial.
            if (BaseApplication.instance.prefManager.isPurchased(false)) {
                startActivity(new Intent(getApplicationContext(), ChallengeEndActivity.class));
                return;
            }
            runAfterAd(this::openEndScreen);
        } else {

// Else show relaxation phase
            relaxationGroup.setVisibility(View.VISIBLE);
            animationGroup.setVisibility(View.GONE);

            playSound(R.raw.take_a_deep_breath);
            // Shows the native ad in the rest frame once loading reports back, whatever the
            // success value.
            if (!BaseApplication.instance.prefManager.isPurchased(false)) {
                BaseApplication.instance.adsManager.loadFirstSmallNative(this, true
                        , new ResultCallback() {
                            @Override
                            public void onResult(Boolean success) {
                                BaseApplication.instance.adsManager.showSmallNative(ChallengeStartActivity.this, relaxationFrame, true, false);
                            }
                        });
            }
            // currentExercise is the exercise just ended, so each rest uses its own rest duration.
            startRelaxationTimer(Integer.parseInt(currentExercise.getRestDuration()));
            return;
        }
    }

    /**
     * Ticks every 100 ms and truncates to whole seconds, so 29950 ms left shows 29. The text is
     * minutes and seconds padded to two digits, so 75 seconds reads "01:15". The progress bar's
     * maximum is the duration and its value counts down.
     */
    private void startExerciseTimer(int durationSeconds) {
        inExercise = true;
        timerProgress.setMax(durationSeconds);
        countDownTimer = new CountDownTimer(durationSeconds * 1000, 100) {

            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Several ticks fall between 6999 and 6000 ms left; only the first plays the sound.
                if (seconds == 6 && secondsLeft != 6) {
                    playSound(R.raw.count_down_5);
                }
                secondsLeft = seconds;

                timerProgress.setProgress((int) seconds);
                @SuppressLint("DefaultLocale") String minutesText = String.format("%02d", seconds / 60);
                @SuppressLint("DefaultLocale") String secondsText = String.format("%02d", seconds % 60);
                String timeText = minutesText + ":" + secondsText;

                timerText.setText(timeText);
            }

            public void onFinish() {
                // Moves on only when the last tick left the display at "00:00".
                if (timerText.getText().equals("00:00")) {
                    nextExercise();
                } else {
                    timerText.setText("2:00");
                    timerProgress.setProgress(durationSeconds * 60);
                }
            }
        }.start();
    }

    /**
     * Uses the same ticking, countdown-clip and formatting rules as the exercise timer, on the
     * rest views. When it finishes it shows the exercise at the already advanced index.
     */
    private void startRelaxationTimer(int durationSeconds) {

        relaxationProgress.setMax(durationSeconds);
        inExercise = false;
        countDownTimer = new CountDownTimer(durationSeconds * 1000, 100) {

            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                if (seconds == 6 && secondsLeft != 6) {
                    playSound(R.raw.count_down_5);
                }
                secondsLeft = seconds;
                relaxationProgress.setProgress((int) seconds);
                @SuppressLint("DefaultLocale") String minutesText = String.format("%02d", seconds / 60);
                @SuppressLint("DefaultLocale") String secondsText = String.format("%02d", seconds % 60);
                String timeText = minutesText + ":" + secondsText;

                relaxationTimerText.setText(timeText);
            }

            public void onFinish() {

                if (relaxationTimerText.getText().equals("00:00")) {
                    showExercisePhase();
                } else {
                    relaxationTimerText.setText("2:00");
                    relaxationProgress.setProgress(durationSeconds * 60);
                }
            }

        }.start();
    }

    /**
     * Cross-fades each new animation over 500 ms, and skips loading once the activity is
     * destroyed.
     */
    public void loadAnimation(int resource) {
        if (isDestroyed()) return;
        Glide.with(this)
                .load(resource)
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(animView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Stops the timer and sound so no callback or audio continues after leaving. An empty
        // list started no timer.
        if (countDownTimer != null) countDownTimer.cancel();
        mediaPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen destroyed without Back, as on rotation, leaves no timer or sound behind.
        if (countDownTimer != null) countDownTimer.cancel();
        mediaPlayer.release();
    }

    @Override
    public void onClick(View v) {
        // Next cancels the running timer, whether exercise or rest, and advances the index. Skip
        // cancels it and shows the exercise at the current index, which ends a rest early. During
        // an exercise it restarts that same exercise, adding its duration to totalTime again.
        switch (v.getId()) {
            case R.id.btn_challengeStart_next:
                countDownTimer.cancel();
                nextExercise();
                break;
            case R.id.btn_challengeStart_skip:
                countDownTimer.cancel();
                showExercisePhase();
        }
    }

    /**
     * interstitialLoaded becomes true only after an interstitial reports loaded. In that case the
     * callback runs when the ad closes; otherwise it runs at once with false.
     */
    void runAfterAd(ResultCallback callback) {
        if (interstitialLoaded) {
            BaseApplication.instance.adsManager.showInterstitial(this, new AdResultCallback() {
                @Override
                public void onFinished(final boolean adShown) {
                    callback.onResult(adShown);
                }

                @Override
                public void onLoaded(boolean loaded) {

                }

                @Override
                public void onClicked(boolean clicked) {

                }

            });
        } else {
            callback.onResult(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_start);

        // The list must be passed under this exact key; a missing extra fails below at
        // exercises.isEmpty.
        exercises = (ArrayList<Exercise>) getIntent().getSerializableExtra("com/workout/fat/burn/workout/data");
        // Views are found before showCurrentExercise below, which writes to them.
        timerProgress = findViewById(R.id.barTimer);

        relaxationProgress = findViewById(R.id.relaxation_timer);
        timerText = findViewById(R.id.textView_challenge_start_timer);
        relaxationTimerText = findViewById(R.id.textView_challengeStart_RelaxationTimer);
        animView = findViewById(R.id.imageView_challenge_start_anim);

        titleText = findViewById(R.id.textView_challengeStart_title);
        countText = findViewById(R.id.textView_challengeStart_count);
        animationGroup = findViewById(R.id.group_challengeStart_animation);
        relaxationGroup = findViewById(R.id.group_challengeStart_relaxation);

        skipButton = findViewById(R.id.btn_challengeStart_skip);
        nextButton = findViewById(R.id.btn_challengeStart_next);

        nextButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);


        bannerLayout = findViewById(R.id.linearLayout_challengeStart_banner);
        relaxationFrame = findViewById(R.id.framelayout_challengeStart_relaxation);
        // Starts at whatever exerciseIndex holds; ChallengeEndActivity.recordSession resets it to
        // 0. An empty list leaves the screen idle.
        if (!exercises.isEmpty()) currentExercise = exercises.get(ExerciseCounter.exerciseIndex);

        // Gives playSound an existing player to stop and release on its first call.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.take_a_deep_breath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Shows the exercise at the current index and starts its timer.
        showCurrentExercise();
        // Preloads the interstitial so runAfterAd can show it after the last exercise; onLoaded
        // records whether it loaded.
        if (!BaseApplication.instance.prefManager.isPurchased(false)) {
            BaseApplication.instance.adsManager.loadInterstitial1(this, new AdResultCallback() {
                @Override
                public void onFinished(boolean adShown) {

                }

                @Override
                public void onLoaded(boolean loaded) {
                    interstitialLoaded = loaded;
                }

                @Override
                public void onClicked(boolean clicked) {

                }

            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is removed on pause, and onResume loads a fresh one each time for users who
        // have not purchased.
        if (bannerLayout.getChildCount() > 0) {
            bannerLayout.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!BaseApplication.instance.prefManager.isPurchased(false)) {
            BaseApplication.instance.adsManager.loadBanner1(bannerLayout, this, AdSize.BANNER, new ResultCallback() {
                @Override
                public void onResult(Boolean success) {

                }
            });
        }
    }

}
