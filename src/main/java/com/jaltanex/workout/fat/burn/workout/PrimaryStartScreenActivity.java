/*
 * Serves as the entry screen. On create it connects billing, starts an in-app update check and
 * asks the consent library whether a consent form is needed. It also wires four text buttons and
 * three image buttons to a single onClick. Consent moves from requestConsentInfoUpdate to
 * requestConsent, which loads a form; onConsentFormLoaded then shows it while consent is required,
 * and onConsentUpdateError handles its closing. The ok button sends a first-time user to the
 * survey and everyone else to StartActivity, using the LaunchManager created after setUpOffer.
 * Back opens an exit dialog, and onDestroy ends the billing connection.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;
import models.ProductDetails;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.introServey.SurveyActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import launch.LaunchManager;

import update.InAppUpdateManager;
import update.UpdateListener;
import update.UpdateManager;

import app.ads.RatingDialog;


public class PrimaryStartScreenActivity extends AppCompatActivity implements View.OnClickListener  {
    LaunchManager startManager;
    Button okButton;
    Button moreAppsButton;
    Button removeAdsButton;
    Button rateUsButton;
    /**
     * Created in setUpOffer and closed in onDestroy; the remove-ads buttons open subscriptions
     * through it.
     */
    BillingManager adsBilling;
    Dialog offerDialog;
    /**
     * Held as a field so the Cancel button can dismiss the dialog that onBackPressed builds.
     */
    private AlertDialog exitDialog;
    private ConsentInformation consentInformation;
    private ConsentForm consentLoadedForm;
    private UpdateManager updateManager;
    private UpdateListener updateListener;

    private void setUpOffer()
    {
        // onPurchaseUpdate is the purchase callback and does nothing with the product details it
        // receives.
        adsBilling = new BillingManager(this, BaseApplication.instance.prefManager, true, this::onPurchaseUpdate);
        adsBilling.connect2();
        // A finished download reaches showUpdateDialog through the listener below; failure and
        // cancellation are ignored.
        updateManager = new InAppUpdateManager(this, 1991);
        updateListener = new UpdateListener() {
            @Override
            public void onUpdateDownloaded() {
                showUpdateDialog();
            }

            @Override
            public void onUpdateFailed(Exception ex) {

            }

            @Override
            public void onUpdateCancelled() {

            }
        };
        updateManager.setListener(updateListener);
        updateManager.checkForUpdate();

        // The request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success, requestConsent runs only when consentInformation.isConsentFormAvailable() returns true. Errors
        // are only logged.
        consentInformation.requestConsentInfoUpdate(this,params,new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                if(consentInformation.isConsentFormAvailable())
                    requestConsent();
            }
        }, this::logConsentError);


        // These views come from the layout set in onCreate, so setUpOffer must run after
        // setContentView.
        okButton = findViewById(R.id.btn_primayStart_ok);
        moreAppsButton = findViewById(R.id.btn_secondryStart_moreApps);
        rateUsButton = findViewById(R.id.btn_secondryStart_rateUs);
        removeAdsButton = findViewById(R.id.btn_secondryStart_removeAds);
        okButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        removeAdsButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        offerDialog = new Dialog(this);
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offerDialog.setContentView(R.layout.halloween_offer);

        try{
            // Scales okButton from 1.2 down to 1 and back to 1.2 over 2500 ms, repeating without
            // end and reversing on each repeat; an exception while setting it up is printed and
            // setup continues.
            PropertyValuesHolder animX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f, 1f, 1.2f);
            PropertyValuesHolder animY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f, 1f, 1.2f);
            ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(okButton, animX, animY);
            scaleAnim.setDuration(2500);
            scaleAnim.setRepeatCount(ObjectAnimator.INFINITE);
            scaleAnim.setRepeatMode(ObjectAnimator.REVERSE);
            scaleAnim.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
        onSetUpDone();

        getApplicationContext();
    }

    private void onPurchaseUpdate(ProductDetails productDetails)
    {

    }

    private void logConsentError(FormError error)
    {
        Log.e("ErrorShowingConsent===>", error.getMessage());
    }

    /**
     * When consent is OBTAINED, ConsentValue is stored as true. Any other status runs requestConsent
     * again.
     */
    private void onConsentUpdateError(FormError error)
    {
        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED){
            BaseApplication.instance.prefManager.putBoolean("ConsentValue", true);
        }else{
            requestConsent();
        }
    }
    /**
     * The form is always kept, but consentLoadedForm.show is called only while consent is REQUIRED,
     * with onConsentUpdateError as its callback.
     */
    private void onConsentFormLoaded(ConsentForm form)
    {
        consentLoadedForm = form;
        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED)
            consentLoadedForm.show(this, this::onConsentUpdateError);
    }

    private void logConsentLoadError(FormError e)
    {
        Log.e("ErrorShowingConsent===>", e.getMessage());
    }

    /**
     * Reached from the consent-info success callback, and again from onConsentUpdateError whenever
     * the status after a form closes is not OBTAINED, so a user still in REQUIRED is shown the
     * form again.
     */
    private void requestConsent()
    {
        UserMessagingPlatform.loadConsentForm(this, this::onConsentFormLoaded, this::logConsentLoadError);
    }

    private void initStartManager()
    {
        // If the LaunchManager constructor throws, the exception is printed and startManager stays
        // null; the try block in onClick then catches the failure when ok is tapped.
        try {
            startManager = new LaunchManager(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchIntent(Intent in)  {
        startActivity(in);
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the whole task, this screen included, so back from
     * the survey does not return here.
     */
    private void openSurvey()
    {
        Intent openSurvey = new Intent(this, SurveyActivity.class);
        openSurvey.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openSurvey);
    }

    private void onSetUpDone()
    {
    }

    /**
     * Install calls completeUpdate on the update manager before closing; Cancel only closes the
     * dialog.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PrimaryStartScreenActivity.this);
        builder.setMessage("An update has just been downloaded");
        builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateManager.completeUpdate();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        try{
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // Not cancelable, so only its buttons close it: Yes calls finishAffinity, Rate Us
            // opens the store page, and Cancel dismisses through the exitDialog field.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle(getString(R.string.app_name));
            alertDialogBuilder.setMessage("Are you sure you want to exit?");
            alertDialogBuilder.setIcon(R.mipmap.ic_launcher_round);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // if this button is clicked, close current activity
                    finishAffinity();
                }
            }).setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness"));
                    startActivity(intent);
                }
            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, just close
                            // the dialog box and do nothing
                            exitDialog.dismiss();
                        }
                    });

                // create alert dialog
                exitDialog = alertDialogBuilder.create();

                // show it
                exitDialog.show();
        }catch (Exception ignored){}

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each text button shares a branch with the image button registered in onCreate, except
        // ok, which has no image counterpart.
        if(id == R.id.btn_primayStart_ok)
        {
            try{
                // The first-launch flag is cleared before the survey opens, so later taps on ok go
                // straight to StartActivity.
                if(startManager.isFirstLaunch()) {
                    startManager.setFirstLaunch(false);
                    openSurvey();
                }
                else
                    launchIntent(new Intent(this, StartActivity.class));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(id == R.id.btn_secondryStart_moreApps || id == R.id.moreapps_image_btn)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=1000000000000000000"));
            startActivity(intent);
        }
        else if(id == R.id.btn_secondryStart_removeAds || id == R.id.remove_ads_imagebtn)
        {
            adsBilling.openSubscriptions();
        }
        else if(id == R.id.btn_secondryStart_rateUs || id == R.id.rate_us_image_btn)
        {
            // The store page opens only when the rating dialog invokes this callback; the Boolean
            // it passes is not checked.
            RatingDialog.showRatingDialog(this, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitness"));
                    startActivity(intent);
                    return null;
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied to the window before super.onCreate, ahead of the layout being set.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.setAllowEnterTransitionOverlap(false);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_start_screen);
        findViewById(R.id.rate_us_image_btn).setOnClickListener(this);
        findViewById(R.id.remove_ads_imagebtn).setOnClickListener(this);
        findViewById(R.id.moreapps_image_btn).setOnClickListener(this);
        // setUpOffer looks up the buttons, so it follows setContentView; initStartManager runs
        // after it.
        setUpOffer();
        initStartManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the connection opened by connect2 in setUpOffer.
        adsBilling.endConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        offerDialog.isShowing();
    }
}
