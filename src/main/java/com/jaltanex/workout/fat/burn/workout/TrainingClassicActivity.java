/*
 * Screen listing five classic training options, three cards and two images, that each open
 * DayExerciseListActivity for one day key. onClick maps the tapped view's id to a key, and
 * openClassicDay puts "pref_classic_training" and that key into the intent and also saves them to
 * the "PREF_NAME" preferences before starting the activity. The toolbar's up arrow acts as Back.
 * For users who have not purchased, a small native ad is loaded into its container on resume, and
 * the container is emptied on pause.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import callbacks.ResultCallback;

public class TrainingClassicActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    FrameLayout nativeAdLayout;
    SharedPreferences prefs;
    CardView sevenDayCard, twentyOneDayCard, thirtyDayCard;
    ImageView thighImage, calvesImage;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        String day;
        Log.d("Filtered", "CLASSIC inOnClick ARM");
        // Maps views to keys: seven card to "classic_training_abs", twentyOne card to
        // "classic_training_butts", thirty card to "classic_training_legs", and the calves and
        // thigh images to their matching keys.
        switch (v.getId()) {
            case R.id.cardView_challenges_seven:
                day = "classic_training_abs";
                break;
            case R.id.cardView_challenges_twentyOne:
                day = "classic_training_butts";
                break;
            case R.id.cardView_challenges_thirty:
                day = "classic_training_legs";
                break;
            case R.id.imageView_classicCalves:
                day = "classic_training_calves";
                break;
            case R.id.imageView_classic_thigh:
                day = "classic_training_thigh";
                break;
            default:
                // Any other view id returns here, so openClassicDay is only ever called with one
                // of the five keys.
                return;
        }
        openClassicDay(day);
    }

    /**
     * Opens the day list for whichever of the five day keys onClick chose.
     */
    private void openClassicDay(String day) {
        Intent intent = new Intent(this, DayExerciseListActivity.class);
        // Every case sets the same "active_challenge" value and a "challenge_day" equal to the
        // key. For example, day "classic_training_legs" gives extras
        // active_challenge=pref_classic_training and challenge_day=classic_training_legs, and the
        // same pair is saved.
        switch (day) {
            case "classic_training_calves":
                intent.putExtra("active_challenge", "pref_classic_training");
                intent.putExtra("challenge_day", "classic_training_calves");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so reads in this process see the new values straight away.
                prefs.edit()
                        .putString("active_challenge", "pref_classic_training")
                        .putString("challenge_day", "classic_training_calves")
                        .apply();
                break;

            case "classic_training_legs":
                intent.putExtra("active_challenge", "pref_classic_training");
                intent.putExtra("challenge_day", "classic_training_legs");
                prefs.edit()
                        .putString("active_challenge", "pref_classic_training")
                        .putString("challenge_day", "classic_training_legs")
                        .apply();
                break;

            case "classic_training_butts":
                intent.putExtra("active_challenge", "pref_classic_training");
                intent.putExtra("challenge_day", "classic_training_butts");
                prefs.edit()
                        .putString("active_challenge", "pref_classic_training")
                        .putString("challenge_day", "classic_training_butts")
                        .apply();
                break;

                case "classic_training_abs":
                intent.putExtra("active_challenge", "pref_classic_training");
                intent.putExtra("challenge_day", "classic_training_abs");
                prefs.edit()
                        .putString("active_challenge", "pref_classic_training")
                        .putString("challenge_day", "classic_training_abs")
                        .apply();
                break;

            case "classic_training_thigh":
                intent.putExtra("active_challenge", "pref_classic_training");
                intent.putExtra("challenge_day", "classic_training_thigh");
                prefs.edit()
                        .putString("active_challenge", "pref_classic_training")
                        .putString("challenge_day", "classic_training_thigh")
                        .apply();
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_classic);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setAllowEnterTransitionOverlap(false);
        }
        // Opened before the listeners are registered below, so prefs is set by the time
        // openClassicDay can run.
        prefs = getSharedPreferences("PREF_NAME",
                Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar as the action bar, so
        // getSupportActionBar returns it here.
        getSupportActionBar().setTitle("Classic Training");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        nativeAdLayout = findViewById(R.id.frameLayout_trainingClassic_native);
        sevenDayCard = findViewById(R.id.cardView_challenges_seven);
        twentyOneDayCard = findViewById(R.id.cardView_challenges_twentyOne);
        thirtyDayCard = findViewById(R.id.cardView_challenges_thirty);
        thighImage = findViewById(R.id.imageView_classic_thigh);
        calvesImage = findViewById(R.id.imageView_classicCalves);

        sevenDayCard.setOnClickListener(this);
        twentyOneDayCard.setOnClickListener(this);
        thirtyDayCard.setOnClickListener(this);
        calvesImage.setOnClickListener(this);
        thighImage.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the ad views on pause means showSmallNative in onResume always fills an emptied
        // container.
        if (nativeAdLayout.getChildCount() > 0)
            nativeAdLayout.removeAllViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ad is requested again each time the screen returns; it is
        // shown whatever value the callback receives.
        if (!BaseApplication.instance.prefManager.isPurchased(false)) {
            BaseApplication.instance.adsManager.loadFirstSmallNative(this, true, new ResultCallback() {
                @Override
                public void onResult(Boolean loaded) {
                    BaseApplication.instance.adsManager.showSmallNative(TrainingClassicActivity.this, nativeAdLayout, true, false);
                }
            });
        }
    }
}
