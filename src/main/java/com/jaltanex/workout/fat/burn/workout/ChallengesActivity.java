/*
 * Lets the user pick a challenge. Trophies come from completion flags in the "PREF_NAME"
 * preferences. The 21-day challenge opens only after the 7-day one is complete, and the 30-day one
 * needs an unlock flag; without it, a tap opens subscriptions through BillingManager. A chosen
 * challenge is stored as "active_challenge", which ChallengeEndActivity reads to pick which day
 * counter to advance. The billing connection opens in onCreate and ends in onDestroy, and a banner
 * is shown to users who have not purchased.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import app.billing.BillingManager;

import callbacks.ResultCallback;

import models.ProductDetails;

import com.google.android.gms.ads.AdSize;

public class ChallengesActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    LinearLayout bannerLayout;
    ImageView tenDaysImage;
    ImageView thirtyDaysImage;
    CardView sevenDayCard;
    CardView twentyOneDayCard;
    CardView thirtyDayCard;

    ImageView trophySeven;
    ImageView trophyTwentyOne;
    ImageView trophyThirty;

    BillingManager billingManager;
    boolean sevenDayCompleted;
    boolean twentyOneDayCompleted;
    boolean thirtyDayCompleted;
    /**
     * Read once in onCreate, so a change made elsewhere shows only after the activity is
     * recreated.
     */
    public boolean thirtyDaysUnlocked;
    SharedPreferences prefs;

    /**
     * Product callback handed to BillingManager; it does nothing with the details.
     */
    private static void onProductFetched(ProductDetails productDetails) {
    }

    /**
     * The stored strings must match the cases in ChallengeEndActivity.loadActiveChallenge, or
     * finishing a workout advances no counter. The 10-day and 30-day choices also open their own
     * screens.
     */
    private void startChallenge(int days) {
        Intent intent = new Intent();
        if (days == 10) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("active_challenge", "active_challenge_10");
            editor.apply();
            intent = new Intent(getApplicationContext(), Challenge10Days.class);
        } else if (days == 21) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("active_challenge", "active_challenge_21");
            editor.apply();

        } else if (days == 30) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("active_challenge", "active_challenge_30");
            editor.apply();
            intent = new Intent(getApplicationContext(), Challenge30DaysActivity.class);
        }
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
    public void onClick(View view) {
        int id = view.getId();
        // Every case that reaches startChallenge sets 10, 21 or 30; the default returns, so 0 is
        // never passed.
        int days = 0;

        switch (id) {
            case R.id.imageView_tenDays:
                days = 10;
                break;
            case R.id.imageView_thirtyDays:
                if (thirtyDaysUnlocked) {
                    days = 30;
                } else {
                    // A locked 30-day challenge opens subscriptions and starts nothing.
                    billingManager.openSubscriptions();
                    return;
                }
                break;
            case R.id.cardView_challenges_twentyOne:
                // The 21-day challenge requires the "7_day_challenge_completed" flag read in
                // onCreate.
                if (sevenDayCompleted) {
                    days = 21;
                } else {
                    Toast.makeText(getApplicationContext(), "This Challenge Will be unlocked After 7 Days Completed", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                return;
        }
        startChallenge(days);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges);
        // The billing connection is opened here and closed in onDestroy.
        billingManager = new BillingManager(this, BaseApplication.instance.prefManager, true
                , ChallengesActivity::onProductFetched);
        billingManager.connect2();
        prefs = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Challenge");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tenDaysImage = findViewById(R.id.imageView_tenDays);
        thirtyDaysImage = findViewById(R.id.imageView_thirtyDays);
        sevenDayCard = findViewById(R.id.cardView_challenges_seven);
        twentyOneDayCard = findViewById(R.id.cardView_challenges_twentyOne);
        thirtyDayCard = findViewById(R.id.cardView_challenges_thirty);

        trophySeven = findViewById(R.id.imageView_challenges_trophySeven);
        trophyTwentyOne = findViewById(R.id.imageView_challenges_trophyTwentyOne);
        trophyThirty = findViewById(R.id.imageView_challenges_trophyThirty);

        bannerLayout = findViewById(R.id.frameLayout2);

        // These flags are read only here, so trophies reflect the preferences as they were when
        // the screen was created.
        sevenDayCompleted = prefs.getBoolean("7_day_challenge_completed", false);
        twentyOneDayCompleted = prefs.getBoolean("21_day_challenge_completed", false);
        thirtyDayCompleted = prefs.getBoolean("30_day_challenge_completed", false);
        thirtyDaysUnlocked = prefs.getBoolean("30_days_unlocked", false);

        if (sevenDayCompleted) {
            trophySeven.setImageDrawable(getResources().getDrawable(R.drawable.trophy_enable));
        }
        if (twentyOneDayCompleted) {
            trophyTwentyOne.setImageDrawable(getResources().getDrawable(R.drawable.trophy_enable));
        }
        if (thirtyDayCompleted) {
            trophyThirty.setImageDrawable(getResources().getDrawable(R.drawable.trophy_enable));
        }

        sevenDayCard.setOnClickListener(this);
        twentyOneDayCard.setOnClickListener(this);
        thirtyDayCard.setOnClickListener(this);
        tenDaysImage.setOnClickListener(this);
        thirtyDaysImage.setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with connect2 in onCreate.
        billingManager.endConnection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the banner on pause; onResume loads a new one for users who have not purchased.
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
