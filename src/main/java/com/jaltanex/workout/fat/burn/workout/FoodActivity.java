/*
 * Lists healthy foods in a RecyclerView filled once from ExerciseCounter.getFoods, under an action
 * bar with an up arrow. Leaving the screen by the up arrow or by system back finishes it and opens
 * StartActivity. A banner ad is loaded on resume only when no purchase is recorded, and it is
 * removed again on pause.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.adapters.FoodAdapter;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import callbacks.ResultCallback;

import app.ads.ExerciseCounter;

import com.google.android.gms.ads.AdSize;

public class FoodActivity extends AppCompatActivity{
    Toolbar toolbar;
    RecyclerView recyclerView;

    RecyclerView.LayoutManager layoutManager;
    FoodAdapter adapter;
    ExerciseCounter counter;
    LinearLayout bannerLayout;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * onSupportNavigateUp also routes here, so both ways back end on a new StartActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(this.getBaseContext(), StartActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before any content is set, which is why this runs
        // ahead of super.onCreate and setContentView.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            window.setAllowEnterTransitionOverlap(false);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_new);
        toolbar = findViewById(R.id.toolbar);

        bannerLayout = findViewById(R.id.linearLayout_food_banner);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Healthy Foods");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        counter = new ExerciseCounter();
        recyclerView = findViewById(R.id.recyclerView_food);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the food list once, at creation, from a new ExerciseCounter that is
        // given this activity as context.
        adapter = new FoodAdapter(counter.getFoods(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Removing the banner views on pause leaves an empty container for the banner added by the
        // next onResume.
        if(bannerLayout.getChildCount() > 0)
            bannerLayout.removeAllViews();
    }
}
