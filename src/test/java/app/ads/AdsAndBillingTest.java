/*
 * Drives the app's ad and billing code under Robolectric and checks what callers see: banner,
 * native and interstitial chains that fall through ad units in order, the progress HUD shown
 * around an interstitial, the app-open load task, and billing state copied into preferences.
 * NoFillActivity makes chosen ad-unit strings read as empty, so a test can make any step of a
 * chain fail. Every test shares the application's AdsManager and Preferences, so setUp clears the
 * static set and HUD before building the activity, and tearDown empties the owned purchases. Time
 * moves only through idle, which runs the main looper's pending tasks.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jaltanex.workout.fat.burn.workout.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adrequest.RequestFactory;
import app.ads.loader.AdLoadTask;
import app.ads.loader.AppStartAd;
import app.billing.BillingManager;
import callbacks.AdResultCallback;
import connector.BillingConnector;
import models.PurchaseInfo;

@RunWith(RobolectricTestRunner.class)
public class AdsAndBillingTest {

    /** An activity whose listed ad units read as empty, so the stand-in has no ad for them. */
    public static class NoFillActivity extends Activity {
        /**
         * Static, so it outlives each activity and must be cleared in setUp; getString reads it on
         * every lookup, so IDs added after the activity exists still take effect on the next load.
         */
        static final Set<Integer> emptyUnits = new HashSet<>();

        @Override
        public Resources getResources() {
            // A new Resources is built over the base assets, metrics and configuration so that
            // only the one-argument getString changes and every other lookup resolves as before.
            Resources base = super.getResources();
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    // Listed IDs read as an empty ad unit and all others resolve normally, so a
                    // test picks exactly which units in a chain go unfilled.
                    return emptyUnits.contains(id) ? "" : super.getString(id);
                }
            };
        }
    }

    private NoFillActivity activity;
    private AdsManager ads;
    /**
     * Holds every boolean that banner and native callbacks report, in order; comparing it to a
     * singleton list checks that a whole chain reports exactly once.
     */
    private final List<Boolean> results = new ArrayList<>();

    /**
     * idleFor moves the main looper's clock forward by the given milliseconds and runs whatever
     * falls due, so no test sleeps for ad callbacks.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void setUp() {
        NoFillActivity.emptyUnits.clear();
        // Drops any HUD left in the static field by an earlier test, so the label and showing
        // checks see only this test's HUD.
        ProgressHudManager.hud = null;
        idle(100); // the ads SDK reports itself started
        activity = Robolectric.buildActivity(NoFillActivity.class).setup().get();
        // The application's single manager, so an ad loaded earlier in a test is still cached when
        // the same test later shows it.
        ads = BaseApplication.instance.adsManager;
    }

    @After
    public void tearDown() {
        BillingConnector.setOwnedPurchases(Collections.emptyList());
    }

    /**
     * Uses a fresh layout each time so child counts reflect only this load; the 100 ms idle lets
     * the chain's callbacks finish before the caller checks results.
     */
    private LinearLayout loadBanner() {
        LinearLayout layout = new LinearLayout(activity);
        ads.loadBanner1(layout, activity, AdSize.BANNER, results::add);
        idle(100);
        return layout;
    }

    @Test
    public void bannerChainStopsAtTheFirstFilledUnit() {
        LinearLayout layout = loadBanner();
        assertEquals(Collections.singletonList(true), results);
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof AdView);

        // With units 1 and 2 empty the chain reaches unit 3; results still holds one true, so
        // failed steps report nothing and only the chain's final outcome reaches the callback.
        NoFillActivity.emptyUnits.addAll(Arrays.asList(R.string.admob_banner1_id, R.string.admob_banner2_id));
        results.clear();
        LinearLayout fallback = loadBanner();
        assertEquals(Collections.singletonList(true), results);
        assertEquals(1, fallback.getChildCount()); // each failed unit removes its own view
    }

    @Test
    public void bannerChainReportsFalseWhenNoUnitFills() {
        // All three banner units empty: the chain ends with a single false and no view left in the
        // layout.
        NoFillActivity.emptyUnits.addAll(Arrays.asList(R.string.admob_banner1_id, R.string.admob_banner2_id, R.string.admob_banner3_id));
        LinearLayout layout = loadBanner();
        assertEquals(Collections.singletonList(false), results);
        assertEquals(0, layout.getChildCount()); // each failed unit removes its own view
    }

    @Test
    public void nativeChainFallsThroughAndRendersTheAd() {
        // Native unit 1 empty, so the load succeeds only by falling through to unit 2.
        NoFillActivity.emptyUnits.add(R.string.admob_native1_id);
        ads.loadFirstSmallNative(activity, true, results::add);
        idle(100);
        assertEquals(Collections.singletonList(true), results);

        FrameLayout frame = new FrameLayout(activity);
        // Inflates the cached native ad into the frame; a non-empty headline shows the ad's fields
        // were bound, not just the layout added.
        ads.showSmallNative(activity, frame, true, true);
        assertEquals(1, frame.getChildCount());
        TextView headline = frame.findViewById(R.id.small_ad_headline);
        assertFalse(headline.getText().toString().isEmpty());

        // Units 1 is still empty and 2 and 3 join it, so no native unit can fill and the chain
        // reports false.
        NoFillActivity.emptyUnits.addAll(Arrays.asList(R.string.admob_native2_id, R.string.admob_native3_id));
        results.clear();
        ads.loadFirstSmallNative(activity, true, results::add);
        idle(100);
        assertEquals(Collections.singletonList(false), results);
    }

    /**
     * Records each callback as its name and argument in call order, so one equality checks which
     * callbacks fired, how often and with what value.
     */
    static final class Recorder implements AdResultCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoaded(boolean isLoaded) {
            calls.add("loaded " + isLoaded);
        }

        @Override
        public void onFinished(boolean isFinished) {
            calls.add("finished " + isFinished);
        }

        @Override
        public void onClicked(boolean isClicked) {
            calls.add("clicked " + isClicked);
        }
    }

    @Test
    public void interstitialChainLoadsThenShowsBehindTheProgressHud() {
        // Units 1 and 2 empty: the load falls through to unit 3 and reports loaded true once.
        NoFillActivity.emptyUnits.addAll(Arrays.asList(R.string.admob_inter1_id, R.string.admob_inter2_id));
        Recorder load = new Recorder();
        ads.loadInterstitial1(activity, load);
        idle(100);
        assertEquals(Collections.singletonList("loaded true"), load.calls);

        Recorder show = new Recorder();
        // The HUD is up with its label before any idle, so the show waits behind it; the 1000 ms
        // idle lets the ad run and close, after which the caller gets finished true and the HUD is
        // gone.
        ads.showInterstitial(activity, show);
        assertTrue(ProgressHudManager.INSTANCE.getHud().isShowing());
        assertEquals("Loading Ad ...", ProgressHudManager.INSTANCE.getHud().getLabel());
        idle(1000);
        assertEquals(Collections.singletonList("finished true"), show.calls);
        assertFalse(ProgressHudManager.INSTANCE.getHud().isShowing());

        // Now every interstitial unit is empty, so the load reports loaded false.
        NoFillActivity.emptyUnits.add(R.string.admob_inter3_id);
        Recorder none = new Recorder();
        ads.loadInterstitial1(activity, none);
        idle(100);
        assertEquals(Collections.singletonList("loaded false"), none.calls);
        Recorder released = new Recorder();
        // With nothing loaded the show releases the caller at once, before any idle, with finished
        // true.
        ads.showInterstitial(activity, released);
        assertEquals(Collections.singletonList("finished true"), released.calls);
    }

    @Test
    public void aShowThatCannotGoAheadStillReleasesTheCaller() {
        // A second show before the first runs finds the same ad, which has already been shown.
        ads.loadInterstitial1(activity, new Recorder());
        idle(100);
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Both shows are queued before the looper runs, so each must still get exactly one
        // finished true even though only one can display the ad.
        ads.showInterstitial(activity, first);
        ads.showInterstitial(activity, second);
        idle(1000);
        assertEquals(Collections.singletonList("finished true"), first.calls);
        assertEquals(Collections.singletonList("finished true"), second.calls);
        assertFalse(ProgressHudManager.INSTANCE.getHud().isShowing());
        Recorder splashFirst = new Recorder();
        Recorder splashSecond = new Recorder();
        ads.showSplashInterstitial(activity, splashFirst);
        ads.showSplashInterstitial(activity, splashSecond);
        idle(1000);
        assertEquals(Collections.singletonList("finished true"), splashFirst.calls);
        assertEquals(Collections.singletonList("finished true"), splashSecond.calls);

        // Offline: the reload that each show starts empties the cache before the show runs.
        NoFillActivity.emptyUnits.addAll(Arrays.asList(R.string.admob_splash_inter1_id, R.string.admob_inter2_id, R.string.admob_inter3_id));
        ads.loadInterstitial1(activity, new Recorder());
        idle(100);
        Recorder splashOffline = new Recorder();
        ads.showSplashInterstitial(activity, splashOffline);
        idle(1000);
        assertEquals(Collections.singletonList("finished true"), splashOffline.calls);
        // Unit 1 is emptied only after this load fills from it, so a loaded ad is cached while any
        // reload started by the show fails; the caller still gets one finished true and the HUD
        // ends hidden.
        ads.loadInterstitial1(activity, new Recorder());
        idle(100);
        NoFillActivity.emptyUnits.add(R.string.admob_inter1_id);
        Recorder offline = new Recorder();
        ads.showInterstitial(activity, offline);
        idle(1000);
        assertEquals(Collections.singletonList("finished true"), offline.calls);
        assertFalse(ProgressHudManager.INSTANCE.getHud().isShowing());
    }

    @Test
    public void premiumUsersAndAnUnstartedSdkGetNoAds() {
        // Premium: the banner adds no view, loading an interstitial fires no callback at all, and
        // showing still releases the caller with finished true.
        BaseApplication.instance.prefManager.setPurchased(true);
        LinearLayout layout = loadBanner();
        assertEquals(0, layout.getChildCount());
        Recorder load = new Recorder();
        ads.loadInterstitial1(activity, load);
        idle(100);
        assertTrue(load.calls.isEmpty());
        Recorder show = new Recorder();
        ads.showInterstitial(activity, show);
        assertEquals(Collections.singletonList("finished true"), show.calls);

        BaseApplication.instance.prefManager.setPurchased(false);
        // With the SDK marked not started the banner adds nothing and never calls back; results
        // stays empty, which also shows the premium banner load above never reported.
        BaseApplication.isSdkInitialized = false;
        assertEquals(0, loadBanner().getChildCount());
        assertTrue(results.isEmpty());
    }

    @Test
    public void progressHudKeepsItsFirstLabelUntilDismissed() {
        // A second show while the HUD is up keeps the first label; dismiss then hides it.
        ProgressHudManager.INSTANCE.show(activity, "Loading Ad ...");
        ProgressHudManager.INSTANCE.show(activity, "Other");
        assertEquals("Loading Ad ...", ProgressHudManager.INSTANCE.getHud().getLabel());
        ProgressHudManager.INSTANCE.dismiss();
        assertFalse(ProgressHudManager.INSTANCE.getHud().isShowing());
    }

    @Test
    public void appOpenAdTaskLoadsAndReportsOffMainThreadLoads() throws Exception {
        List<String> outcome = new ArrayList<>();
        AppStartAd.AdLoadCallback callback = new AppStartAd.AdLoadCallback() {
            @Override
            public void onAdLoaded(AppStartAd ad) {
                outcome.add("loaded " + ad.getAdUnitId());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                outcome.add("failed");
            }
        };
        // Run on the test thread, a non-empty unit loads and an empty unit fails, each reporting
        // once in call order.
        new AdLoadTask(activity, "unit-1", new RequestFactory(), 0, callback).run();
        new AdLoadTask(activity, "", new RequestFactory(), 0, callback).run();
        assertEquals(Arrays.asList("loaded unit-1", "failed"), outcome);

        // Run on another thread the task reports nothing, so the count stays 2, and instead logs
        // the load under the CrashReporter tag; join makes sure the thread is done before the
        // checks.
        Thread background = new Thread(new AdLoadTask(activity, "unit-1", new RequestFactory(), 0, callback));
        background.start();
        background.join();
        assertEquals(2, outcome.size());
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").stream().anyMatch(l -> "AppOpenAd.load".equals(l.msg)));
    }

    @Test
    public void billingMirrorsPurchasesIntoBothFlags() {
        Preferences prefs = BaseApplication.instance.prefManager;
        // An owned monthly_subscription after connect2 and an idle sets both isPurchased and
        // 30_days_unlocked; an empty list then clears both, so the sync clears flags as well as
        // setting them.
        BillingConnector.setOwnedPurchases(Collections.singletonList(new PurchaseInfo("monthly_subscription")));
        new BillingManager(activity, prefs, true, details -> { }).connect2();
        idle(100);
        assertTrue(prefs.isPurchased(false));
        assertTrue(prefs.getBoolean("30_days_unlocked"));

        BillingConnector.setOwnedPurchases(Collections.emptyList());
        new BillingManager(activity, prefs, true, details -> { }).connect2();
        idle(100);
        assertFalse(prefs.isPurchased(false));
        assertFalse(prefs.getBoolean("30_days_unlocked"));
    }

    @Test
    public void billingErrorsAreLoggedAndCancelOpensTheStore() {
        BillingManager manager = new BillingManager(activity, BaseApplication.instance.prefManager, true, details -> { });
        // Before connect2 no cancelBillingValue preference is written.
        manager.cancelMonthlySubscription(); // not connected yet: swallowed
        assertNull(activity.getSharedPreferences("PREF_NAME", 0).getString("cancelBillingValue", null));

        manager.connect2();
        // Once connected, cancelling opens an activity whose data names the yearly_subscription
        // product.
        manager.cancelYearlySubscription();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains("yearly_subscription"));

        manager.endConnection();
        // After endConnection the cancel only logs that the client is not ready.
        manager.cancelWeeklySubscription();
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(l -> l.msg.equals("onPurchasedProductsFetched: not ready")));
    }
}
