/*
 * Runs a first-launch survey as a sequence of fragments in one container. The step counter picks
 * which fragment createStep builds, and a next event from the event bus advances the counter and
 * swaps that fragment in. A finish event opens the start screen and closes this activity. The bus
 * subscription lasts only from onStart to onStop, so events posted while the activity is stopped
 * are not handled here.
 */
package com.jaltanex.workout.fat.burn.workout.introServey;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.StartActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.exercise.ui.DifficultyFragment;
import app.exercise.ui.NextFragment;
import app.exercise.ui.NumberPickerFragment;
import app.exercise.ui.SkipFinishFragment;
import app.exercise.ui.UnitsFragment;
import app.exercise.ui.WeightUnitFragment;
import event.NavigationEvent;

/**
 * First-launch survey: shows the steps one after another as they post "next", and opens the home
 * screen on "finish".
 */
public class SurveyActivity extends AppCompatActivity {

    /**
     * Index passed to createStep; it starts at the first step and only grows.
     */
    private int step = 0;

    private Fragment createStep(int index) {
        switch (index) {
            case 0:
                return new DifficultyFragment();
            case 1:
                return new NumberPickerFragment();
            case 2:
                return new UnitsFragment();
            case 3:
                return new WeightUnitFragment();
            case 4:
                return new NextFragment();
            // Every index from 5 upward lands here, so step 7, for example, still shows
            // SkipFinishFragment.
            default:
                return new SkipFinishFragment();
        }
    }

    private void showStep() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.survey_container, createStep(step))
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        // The initial step is placed only on a fresh start. On a restore, the fragment manager
        // brings back the fragment that was shown.
        if (savedInstanceState == null) {
            showStep();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onNavigationEvent(NavigationEvent event) {
        if ("next".equals(event.getMessage())) {
            step++;
            showStep();
        } else if ("finish".equals(event.getMessage())) {
            startActivity(new Intent(this, StartActivity.class));
            // Finishing removes the survey from the back stack, so pressing back on the start
            // screen does not return here.
            finish();
        }
    }
}
