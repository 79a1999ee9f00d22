/*
 * Checks what the splash screen does at launch: the first run opens the primary screen with no ad
 * and records that, later runs show the loaded splash interstitial first, the stored consent value
 * chooses personalised or non-personalised requests, and non-premium users see an ads notice with
 * a privacy link. idle counts whole seconds, and the other screen tests reuse it to run delayed
 * main-looper work.
 */
package com.jaltanex.workout.fat.burn.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Takes seconds, unlike the millisecond helper in the ads tests.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds covers the splash delay, and on later launches the ad showing and closing,
        // before the next started activity is read.
        idle(5);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensThePrimaryScreenWithoutAnAd() {
        Context app = RuntimeEnvironment.getApplication();
        Intent next = launchSplash();
        assertEquals(PrimaryStartScreenActivity.class.getName(), next.getComponent().getClassName());
        // The flag defaults to true here, so reading false shows the first launch wrote it.
        assertFalse(app.getSharedPreferences("isFirstTimeNoAd", Context.MODE_PRIVATE).getBoolean("isFirstTimeNoAd", true));
        assertFalse(ShadowLog.getLogsForTag("MyAdsUtill").stream().anyMatch(l -> l.msg.contains("showing")));
    }

    @Test
    public void laterLaunchShowsTheLoadedSplashAdThenOpensThePrimaryScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // Committed before the splash is built so it treats this run as a later launch.
        app.getSharedPreferences("isFirstTimeNoAd", Context.MODE_PRIVATE).edit().putBoolean("isFirstTimeNoAd", false).commit();
        idle(1); // the ads SDK reports itself started
        Intent next = launchSplash();
        assertEquals(PrimaryStartScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("MyAdsUtill").stream().anyMatch(l -> l.msg.contains("Interstitial ads || showing")));
        assertTrue(ShadowLog.getLogsForTag("MyAdsUtill").stream().anyMatch(l -> l.msg.contains("Dismissed")));
    }

    @Test
    public void splashHandsTheStoredConsentToTheAdRequests() {
        idle(1); // the ads SDK reports itself started
        launchSplash();
        // With no ConsentValue stored the requests are non-personalised.
        assertTrue(ShadowLog.getLogsForTag("MyAdsUtill").stream().anyMatch(l -> l.msg.equals("Requesting Non Personlized Ads")));
        assertFalse(ShadowLog.getLogsForTag("MyAdsUtill").stream().anyMatch(l -> l.msg.equals("Requesting Personlized Ads")));

        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit()
                .putBoolean("ConsentValue", true).commit();
        // Clears the log so the second launch's requests are checked alone.
        ShadowLog.clear();
        launchSplash();
        assertTrue(ShadowLog.getLogsForTag("MyAdsUtill").stream().anyMatch(l -> l.msg.equals("Requesting Personlized Ads")));
    }

    @Test
    public void splashShowsTheAdsNoticeOnlyToNonPremiumUsersAndOpensThePrivacyPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, splash.binding.adsContentTextView.getVisibility());
        splash.binding.privacyPolicyButton.performClick();
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertNotNull(browser.getData());

        // A premium user gets a splash with the ads notice hidden.
        BaseApplication.instance.prefManager.setPurchased(true);
        SplashActivity premium = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(android.view.View.GONE, premium.binding.adsContentTextView.getVisibility());
    }
}
