/*
 * Shows a ten-day challenge screen with ten day buttons, an ad button and a remove-ads button, all
 * wired up by setupViews during onCreate. Tapping a day saves its number under
 * challenge_current_day in the PREF_NAME preferences and opens DayExerciseListActivity with
 * challenge_day and active_challenge extras. Day 6 does something else: it raises the stored
 * day_10 progress and shows a rest-day dialog. onResume reads day_10 to enable buttons in order
 * and loads a banner for users without a purchase. The billing connection opened in setupViews is
 * closed in onDestroy, and the adLoaded flag set by the interstitial load controls showAdThen.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.billing.BillingManager;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callbacks.AdResultCallback;
import callbacks.ResultCallback;

import models.ProductDetails;

import com.google.android.gms.ads.AdSize;

public class Challenge10Days extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ordered so that index i holds the button for day i + 1. onResume depends on this order to
     * enable days by progress count.
     */
    List<View> dayButtons = new ArrayList<>();
    /**
     * Starts false and is only set by the interstitial load callback in setupViews, so it stays
     * false for users who have purchased.
     */
    private Boolean adLoaded = false;

    Toolbar toolbar;
    Button day1Button;
    Button day2Button;
    Button day3Button;
    Button day4Button;
    Button day5Button;
    Button day6Button;
    Button day7Button;
    Button day8Button;
    Button day9Button;
    Button day10Button;
    Button dayAdButton;
    Button removeAdButton;
    BillingManager billingManager;
    LinearLayout bannerLayout;

    SharedPreferences preferences;

    private static void onProductFetched(ProductDetails productDetails) {

    }

    private static void onAdResult(boolean ok) {
    }

    private void setupViews(){
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("10 Days Challenge");
        // The BillingManager is created and connected here and ended in onDestroy, so the two
        // calls must stay paired over the activity's life.
        billingManager = new BillingManager(this, BaseApplication.instance.prefManager, true,Challenge10Days::onProductFetched);
        billingManager.connect2();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        day1Button = findViewById(R.id.ten_day_1);
        day2Button = findViewById(R.id.ten_day_2);
        day3Button = findViewById(R.id.ten_day_3);
        day4Button = findViewById(R.id.ten_day_4);
        day5Button = findViewById(R.id.ten_day_5);
        day6Button = findViewById(R.id.ten_day_6);
        day7Button = findViewById(R.id.ten_day_7);
        day8Button = findViewById(R.id.ten_day_8);
        day9Button = findViewById(R.id.ten_day_9);
        day10Button = findViewById(R.id.ten_day_10);
        dayAdButton = findViewById(R.id.ten_day_ad);
        removeAdButton = findViewById(R.id.ten_remove_ad);

        bannerLayout = findViewById(R.id.linearlayout_sevenDays_banner);
        // Only the ten day buttons go into the list. The ad and remove-ads buttons are kept out so
        // that list indices match day numbers.
        dayButtons.add(day1Button);
        dayButtons.add(day2Button);
        dayButtons.add(day3Button);
        dayButtons.add(day4Button);
        dayButtons.add(day5Button);
        dayButtons.add(day6Button);
        dayButtons.add(day7Button);
        dayButtons.add(day8Button);
        dayButtons.add(day9Button);
        dayButtons.add(day10Button);

        day1Button.setOnClickListener(this);
        day2Button.setOnClickListener(this);
        day3Button.setOnClickListener(this);
        day4Button.setOnClickListener(this);
        day5Button.setOnClickListener(this);
        day6Button.setOnClickListener(this);
        day7Button.setOnClickListener(this);
        day8Button.setOnClickListener(this);
        day9Button.setOnClickListener(this);
        day10Button.setOnClickListener(this);

        dayAdButton.setOnClickListener(this);
        removeAdButton.setOnClickListener(this);

        // Users who have not purchased get an interstitial preloaded and see both ad-related
        // buttons. Users who have purchased get neither button and no ad load.
        if (!BaseApplication.instance.prefManager.isPurchased(false)) {

            BaseApplication.instance.adsManager.loadInterstitial1(this, new AdResultCallback() {
                @Override
                public void onLoaded(boolean loaded) {  adLoaded = loaded; }

                @Override
                public void onFinished(boolean success) {

                }

                @Override
                public void onClicked(boolean clicked) {

                }
            });
            dayAdButton.setVisibility(View.VISIBLE);
            removeAdButton.setVisibility(View.VISIBLE);
        }
        else {
            dayAdButton.setVisibility(View.GONE);
            removeAdButton.setVisibility(View.GONE);
        }

        // This is assigned last, yet onClick and onResume both read it. It works because onCreate
        // runs setupViews before the activity can resume or take clicks.
        preferences = getSharedPreferences("PREF_NAME",MODE_PRIVATE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button. Returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    public void showMessageDialog(final Context context, String title, String message,  boolean ok_button, String okButtonText){
        AlertDialog.Builder builder;
        // On Lollipop and later the dialog gets the Material alert theme. Older versions use the
        // default builder theme.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        }
        else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(okButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK does not just close the dialog. It opens StartActivity first and
                // then dismisses the dialog.
                Intent intent = new Intent(context , StartActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    void showAdThen(ResultCallback callback) {
        // adLoaded mirrors the flag from the rewarded-ad load. With no ad loaded, the callback gets
        // false at once and nothing is shown.
        if (!adLoaded)
            callback.onResult(false);
        else
            BaseApplication.instance.adsManager.showInterstitial(this, new AdResultCallback() {
                @Override
                public void onFinished(boolean success) {

                    callback.onResult(success);
                }

                @Override
                public void onLoaded(boolean loaded) {

                }

                @Override
                public void onClicked(boolean clicked) {

                }
            });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Each day case swaps the empty default intent for one aimed at DayExerciseListActivity.
        // The rest-day, ad and remove-ads cases return early, so they never reach the shared
        // extras and startActivity at the end.
        switch (v.getId()){
            case R.id.ten_day_1:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_1");
                preferences.edit().putInt("challenge_current_day", 1).apply();
                break;
            case R.id.ten_day_2:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_2");
                preferences.edit().putInt("challenge_current_day", 2).apply();
                break;
            case R.id.ten_day_3:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_3");
                preferences.edit().putInt("challenge_current_day", 3).apply();
                break;
            case R.id.ten_day_4:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_4");
                preferences.edit().putInt("challenge_current_day", 4).apply();
                break;
            case R.id.ten_day_5:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_5");
                preferences.edit().putInt("challenge_current_day", 5).apply();
                break;
            case R.id.ten_day_6:
                // Day 6 is a rest day and advances progress here directly, with no exercise
                // screen. With day_10 at 5 it becomes 6, so the next onResume also enables index
                // 6, which is day 7. The value is only raised while it is below 6, so tapping
                // repeatedly never pushes it past 6.
                int lastDayCompleted = preferences.getInt("day_10",0);
                if(lastDayCompleted < 6){
                    SharedPreferences.Editor restDayEdit = preferences.edit();
                    restDayEdit.putInt("day_10",(lastDayCompleted + 1));
                    restDayEdit.apply();
                }
                showMessageDialog(this,"Rest Day","Relax Today & Give your Body Proper Rest",false,"OK");
                // Returning here skips the active_challenge extra and startActivity below. The
                // dialog's OK button does its own navigation.
                return;
            case R.id.ten_day_7:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_7");
                preferences.edit().putInt("challenge_current_day", 7).apply();
                break;
            case R.id.ten_day_8:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_8");
                preferences.edit().putInt("challenge_current_day", 8).apply();
                break;
            case R.id.ten_day_9:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_9");
                preferences.edit().putInt("challenge_current_day", 9).apply();
                break;
            case R.id.ten_day_10:
                intent = new Intent(getApplicationContext(), DayExerciseListActivity.class);
                intent.putExtra("challenge_day", "seven_days_10");
                preferences.edit().putInt("challenge_current_day", 10).apply();
                break;
            case R.id.ten_day_ad:
                // The result of the ad is passed to onAdResult, which does nothing with it, so the
                // screen stays the same whether or not the ad played.
                showAdThen(Challenge10Days::onAdResult);
                return;
            case R.id.ten_remove_ad:
                // Like the ad case, this returns before the shared startActivity, because billing
                // handles its own flow.
                billingManager.openSubscriptions();
                return;
        }
        // Only the day cases that broke out of the switch reach this point, and each of them tags
        // its intent with the same active_challenge_10 value.
        intent.putExtra("active_challenge" , "active_challenge_10");
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge10_days);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the billing connection that setupViews opened on every onCreate.
        billingManager.endConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reads the same day_10 key that the day 6 case writes. It is read again on every
        // resume, so progress made in other screens shows up when the user returns.
        int lastdayCompleted = preferences.getInt("day_10", 0);

        // unlock every day up to the last completed one
        for (int day = 0; day <= lastdayCompleted ; day++) {
            // The loop runs over indices 0 through the stored value inclusive, so it enables one
            // more button than the count. For example, day_10 = 3 enables days 1 to 4, which is
            // the completed days plus the next one.
            dayButtons.get(day).setAlpha(1f);
            dayButtons.get(day).setEnabled(true);
        }

        // The banner is requested again on each resume for users who have not purchased. Its
        // result callback ignores the outcome.
        if (!BaseApplication.instance.prefManager.isPurchased(false)) {
            BaseApplication.instance.adsManager.loadBanner1(bannerLayout, this,
                    AdSize.BANNER,
                    new ResultCallback() {
                        @Override
                        public void onResult(Boolean success) {
                        }
                    });

        }
    }

}
