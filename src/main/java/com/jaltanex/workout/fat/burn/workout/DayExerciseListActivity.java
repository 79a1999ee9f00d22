/*
 * Shows the exercises for one day of a chosen program and lets the user preview them or start the
 * run. onCreate inflates the layout and calls setUp. setUp reads the program and day from the
 * launching Intent and fills exercises through loadExercises. Only then does it build the detail
 * dialog and the list adapter, because both read that list. Tapping a row opens the dialog at that
 * index, swiping inside the dialog reloads the image for the new index, and the start button hands
 * the whole list to ChallengeStartActivity. A banner is added on resume when no purchase is
 * recorded and removed on pause.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;

import app.workout.adapters.ExerciseAdapter;

import app.classic.workout.ClassicWorkoutCatalog;
import app.classic.workout.ExerciseProvider;
import challenges.ThirtyDayExerciseProvider;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.roughike.swipeselector.SwipeItem;
import com.roughike.swipeselector.SwipeSelector;

import callbacks.ResultCallback;
import listeners.ExerciseClickListener;

import model.Exercise;

import app.ads.DampedOscillationInterpolator;
import app.ads.ExerciseCounter;

import java.util.ArrayList;

public class DayExerciseListActivity extends AppCompatActivity implements ExerciseClickListener {

    Toolbar toolbar;
    LinearLayout bannerLayout;
    Button startButton;
    RecyclerView exerciseList;
    RecyclerView.LayoutManager layoutManager;
    ExerciseAdapter adapter;
    /**
     * The list shown by both the adapter and the detail dialog; setUp replaces it with the list
     * returned by loadExercises, so a row position and a swipe item value index the same list.
     */
    ArrayList<Exercise> exercises = new ArrayList<>();
    String challengeDay;
    ExerciseProvider challenge10Data;
    ThirtyDayExerciseProvider challenge30Data;
    ClassicWorkoutCatalog classicData;
    String activeChallenge;
    SwipeSelector swipeSelector;
    Dialog detailDialog;
    SharedPreferences prefs;


    private void setUp()
    {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Exercise List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        challenge10Data = new ExerciseProvider();
        challenge30Data = new ThirtyDayExerciseProvider();
        classicData = new ClassicWorkoutCatalog();
        exercises.clear();

        prefs = this.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);

        Intent info = getIntent();
        // Either extra may be missing; both are passed to loadExercises as they are.
        challengeDay = info.getStringExtra("challenge_day");
        activeChallenge = info.getStringExtra("active_challenge");
        exercises = loadExercises(activeChallenge, challengeDay);

        // Must run after loadExercises, because the dialog builds one swipe item per entry in
        // exercises; called earlier it would get an empty selector.
        setUpDetailDialog();

        bannerLayout = findViewById(R.id.linearLayout_challengeExercise_banner);
        startButton = findViewById(R.id.btn_dayExrList_start);
        exerciseList = findViewById(R.id.recycleview_dayExrList);
        layoutManager = new LinearLayoutManager(this);
        // The adapter receives the same list instance that the dialog reads, so the position
        // reported back through onExerciseClick matches a swipe item.
        adapter = new ExerciseAdapter(getApplicationContext(),exercises,this,this);
        exerciseList.setLayoutManager(layoutManager);
        exerciseList.setAdapter(adapter);
        exerciseList.setHasFixedSize(true);

        startButton.setOnClickListener(this::startChallenge);

        // The bounce animation plays on the start button once, when the screen is set up; its
        // timing curve is replaced by DampedOscillationInterpolator.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20.0);
        myAnim.setInterpolator(interpolator);

        startButton.startAnimation(myAnim);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_exercise_list);
        setUp();
    }


    /**
     * Picks the data source from the active program key. Any key not matched here, including
     * "active_challenge_7", returns the new empty list. For the 10-day program a null day also
     * gives the empty list, while the 30-day and classic sources receive the day even when it is
     * null.
     */
    private ArrayList<Exercise> loadExercises(String active, String day)
    {
        ArrayList<Exercise> list= new ArrayList<>();
        switch(active)
        {
            case "active_challenge_7": break;
            case "active_challenge_10": if(day !=null) { list = challenge10Data.getExercises(day); } break;
            case "active_challenge_30": list = challenge30Data.getExercises(day); break;
            case "pref_classic_training": list = classicData.exercisesFor(day); break;
        }
        return list;
    }

    private void setUpDetailDialog()
    {
        detailDialog = new Dialog(this);
        detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailDialog.setContentView(R.layout.dialogue_exercise_detail);
        swipeSelector = detailDialog.findViewById(R.id.swipe_selector);
        swipeSelector.setOnItemSelectedListener(this::loadItemImage);
        // Each SwipeItem's value is its index in exercises; the third exercise, for example, gets
        // value 2, which loadItemImage casts back to an int to find the animation.
        SwipeItem [] items = new SwipeItem[exercises.size()];
        for(int i=0; i<exercises.size(); i++)
        {
            Exercise exr = exercises.get(i);
            SwipeItem item = new SwipeItem(i, exr.getName(),"");
            items[i] = item;
        }
        swipeSelector.setItems(items);
    }

    /**
     * Selection callback of the swipe selector: loads the animation of the exercise at the item's
     * value into the dialog image with a 500 ms cross-fade.
     */
    private void loadItemImage(SwipeItem item)
    {
        int pos = (int)item.value;
        ImageView imageView = detailDialog.findViewById(R.id.imageView_exercise_dialogur);
        com.bumptech.glide.Glide.with(this).load(exercises.get(pos).getAnimation()).transition(new DrawableTransitionOptions().crossFade(500)).into(imageView);
    }

    /**
     * Loads the tapped exercise's animation directly, then moves the selector to the same index so
     * the title shown matches the image.
     */
    private void showExerciseDetail(int pos)
    {
        ImageView imageView = detailDialog.findViewById(R.id.imageView_exercise_dialogur);
        com.bumptech.glide.Glide.with(this).load(exercises.get(pos).getAnimation()).transition(new DrawableTransitionOptions().crossFade(500)).into(imageView);
        swipeSelector.selectItemAt(pos);
        detailDialog.setCanceledOnTouchOutside(true);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // The width stays the full screen width and the height is four sixths of the screen; on a
        // 1080 by 1920 display the dialog window becomes 1080 by 1280 pixels.
        detailDialog.getWindow().setLayout((6 * width) / 6 , (4 * height) / 6);
        detailDialog.show();
    }


    @Override
    public void onExerciseClick(int pos) {
        showExerciseDetail(pos);
    }

    private void startChallenge(View v)
    {
        // Resets the static progress fields of ExerciseCounter to zero before launching, so values
        // from an earlier run are not carried into this one; the list itself travels as a
        // Serializable extra.
        ExerciseCounter.exerciseIndex = 0;
        ExerciseCounter.totalTime = 0;
        Intent intent = new Intent(getApplicationContext(),ChallengeStartActivity.class);
        intent.putExtra("com/workout/fat/burn/workout/data", exercises);
        startActivity(intent);
    }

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
    protected void onResume() {
        super.onResume();
        // The banner is requested only when the purchase check returns false; the load result
        // passed to the callback is ignored.
        if(!BaseApplication.instance.prefManager.isPurchased(false)) {
            BaseApplication.instance.adsManager.loadBanner1(bannerLayout, this, AdSize.BANNER, new ResultCallback() {
                @Override
                public void onResult(Boolean isloaded) {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the container on pause lets the next onResume load a fresh banner into an empty
        // layout.
        if(bannerLayout.getChildCount() > 0)
            bannerLayout.removeAllViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        detailDialog.dismiss();
    }
}
