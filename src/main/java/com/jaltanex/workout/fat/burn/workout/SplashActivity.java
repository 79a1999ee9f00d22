/*
 * Shows a splash animation and then opens PrimaryStartScreenActivity as a fresh task, with an
 * optional interstitial in between. During onCreate it connects billing, passes the saved consent
 * value to the ad manager and, for users who have not purchased, requests a splash interstitial
 * whose load result is kept in splashAdLoaded. When the Lottie animation ends, a stored
 * first-launch flag decides the route: the first launch of a non-purchased user skips the ad and
 * clears the flag, and later launches go through showAdIfLoaded. Purchased users go straight on.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;

import callbacks.AdResultCallback;
import callbacks.ResultCallback;

import app.binding.SplashBinding;

import models.ProductDetails;

public class SplashActivity extends AppCompatActivity {
    BillingManager billingManager;
    private SharedPreferences prefs;
    /**
     * Read once in onCreate and not updated after the flag is written, so it keeps its launch-time
     * value for the life of this activity.
     */
    private boolean isFirstTime = false;
    SplashBinding binding;
    /**
     * Stays false until the ad manager calls onLoaded; if that has not happened by the end
     * of the animation, no interstitial is shown.
     */
    private Boolean splashAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toggleImmersiveMode();

        prefs = getSharedPreferences("isFirstTimeNoAd", MODE_PRIVATE);
        // The file and the key share one name; the default of true means an install with no stored
        // value counts as a first launch.
        isFirstTime = prefs.getBoolean("isFirstTimeNoAd", true);
        billingManager = new BillingManager(this, BaseApplication.instance.prefManager, true, productDetails -> onProductFetched(productDetails));
        billingManager.connect2();
        // Consent is stored in the static field and handed to the ad manager before the
        // interstitial request below, so the request is made with it already set.
        BaseApplication.consentValue = BaseApplication.instance.prefManager.getBoolean("ConsentValue");
        BaseApplication.instance.adsManager.setConsent(BaseApplication.consentValue);
        // Only when isPurchased returns false is an ad requested and the ads notice text shown;
        // otherwise the text is hidden.
        if (!BaseApplication.instance.prefManager.isPurchased(false)) {
            BaseApplication.instance.adsManager.loadSplashInterstitial(this, new AdResultCallback() {

                @Override
                public  void onFinished(boolean finished) {

                }

                @Override
                public void onLoaded(boolean isLoaded) {
                    splashAdLoaded = isLoaded;
                }

                @Override
                public void onClicked(boolean clicked) {

                }
            });
            binding.adsContentTextView.setVisibility(View.VISIBLE);
        } else {
            binding.adsContentTextView.setVisibility(View.GONE);
        }
        binding.privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fitapps.example/privacy-policy.html"));
                startActivity(browserIntent);
            }
        });
        // Navigation is started only from onAnimationEnd; the other three listener methods do
        // nothing.
        binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Purchase state is checked again here rather than reusing the onCreate result.
                if (!BaseApplication.instance.prefManager.isPurchased(false)) {
                    // Returning non-premium users may see the interstitial; openAfterAd opens the
                    // primary screen whatever the result.
                    if (!isFirstTime) {
                        showAdIfLoaded(finished ->
                                openAfterAd(finished));
                    } else {
                        // On a first launch the flag is written false with apply, so the next
                        // launch takes the ad route; any interstitial loaded during this run is
                        // not shown.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("isFirstTimeNoAd", false);
                        editor.apply();
                        openPrimaryScreen();
                    }
                } else {
                    openPrimaryScreen();
                }
            }

            private void openAfterAd(boolean finished) {
                openPrimaryScreen();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    private void openPrimaryScreen() {
        Intent mainIntent = new Intent(SplashActivity.this, PrimaryStartScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and anything beneath it from the
        // task, so Back on the primary screen does not return to the splash.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    private static void onProductFetched(ProductDetails productDetails) {

    }

    /**
     * Reads the decor view's current flags and flips both FULLSCREEN and IMMERSIVE_STICKY by XOR,
     * so each call reverses the previous state. For example, starting with neither bit set, one
     * call sets both; a second call clears both. onCreate calls it once.
     */
    public void toggleImmersiveMode() {
        // The UI options currently enabled are represented by a bitfield.
        // getSystemUiVisibility() gives us that bitfield.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        // OR-ing the sticky bit leaves the value unchanged only when that bit is already set, so
        // this is true exactly when it was on.
        boolean isImmersiveModeEnabled =
                ((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions);
        if (isImmersiveModeEnabled) {
            Log.i("", "Turning immersive mode mode off. ");
        } else {
            Log.i("", "Turning immersive mode mode on.");
        }

        // Status bar hiding: Jelly Bean and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        // Sticky immersive flag, toggled together with the status bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    void showAdIfLoaded(ResultCallback callback) {
        if (splashAdLoaded) {
            BaseApplication.instance.adsManager.showSplashInterstitial(this, new AdResultCallback() {
                @Override
                public void onClicked(boolean clicked) {

                }

                @Override
                public void onFinished(boolean finished) {
                    // The caller is notified from onFinished, not onClicked, so navigation
                    // starts once the ad is dismissed, or at once when none was shown.
                    callback.onResult(finished);
                }

                @Override
                public void onLoaded(boolean loaded) {

                }
            });
        } else {
            // Without a loaded ad the callback fires at once with false, which still leads to the
            // primary screen.
            callback.onResult(false);
        }
    }
}
