/*
 * Robolectric checks for the first screen's buttons, covering what each tap starts, the rating
 * dialog, the exit prompt, the stored consent flag and the subscription list. Each test builds the
 * screen through open(), taps views by id and reads the started intent through nextActivity(),
 * which takes intents off the shadow's queue in order. Owned purchases are set on BillingConnector
 * for the whole run, so tearDown empties them after every test.
 */
package com.jaltanex.workout.fat.burn.workout;

import static com.jaltanex.workout.fat.burn.workout.LaunchFlowTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.billing.SubscriptionActivity;
import com.jaltanex.workout.fat.burn.workout.introServey.SurveyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.ads.Preferences;
import connector.BillingConnector;
import models.PurchaseInfo;

@RunWith(RobolectricTestRunner.class)
public class PrimaryScreenTest {

    /**
     * setup() takes the activity through create, start and resume, and the idle that follows lets
     * work posted during start-up run before a test taps anything.
     */
    private static PrimaryStartScreenActivity open() {
        PrimaryStartScreenActivity activity = Robolectric.buildActivity(PrimaryStartScreenActivity.class).setup().get();
        idle(1);
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next start. An
     * explicit intent gives its class name, and any other intent gives "action data", so store
     * links can be matched by prefix.
     */
    private static String nextActivity(PrimaryStartScreenActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    @Test
    public void okOpensTheSurveyOnFirstLaunchAndHomeAfter() {
        PrimaryStartScreenActivity activity = open();
        activity.findViewById(R.id.btn_primayStart_ok).performClick();
        assertEquals(SurveyActivity.class.getName(), nextActivity(activity));
        activity.findViewById(R.id.btn_primayStart_ok).performClick();
        assertEquals(StartActivity.class.getName(), nextActivity(activity));

        // A fresh instance still goes home, which shows the first-launch mark is stored outside
        // the activity.
        PrimaryStartScreenActivity again = open();
        again.findViewById(R.id.btn_primayStart_ok).performClick();
        assertEquals(StartActivity.class.getName(), nextActivity(again));
    }

    @Test
    public void moreAppsAndRemoveAdsOpenTheirScreens() {
        PrimaryStartScreenActivity activity = open();
        activity.findViewById(R.id.moreapps_image_btn).performClick();
        assertTrue(nextActivity(activity).startsWith("android.intent.action.VIEW https://play.google.com/store/apps/dev"));
        activity.findViewById(R.id.btn_secondryStart_removeAds).performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextActivity(activity));
    }

    /**
     * Star views are counted from zero, so 3 stars taps child 2. With zero stars, tapping the
     * third star twice leaves none chosen, which is how a user clears a choice.
     */
    private static void rate(androidx.appcompat.app.AlertDialog dialog, int stars) {
        ViewGroup bar = dialog.findViewById(R.id.rating_bar);
        if (stars > 0) {
            bar.getChildAt(stars - 1).performClick();
        } else { // choose a star, then tap it again: no stars
            bar.getChildAt(2).performClick();
            bar.getChildAt(2).performClick();
        }
        dialog.findViewById(R.id.submit_button).performClick();
        idle(1);
    }

    @Test
    public void rateUsHasThreeOutcomes() {
        PrimaryStartScreenActivity activity = open();
        activity.findViewById(R.id.btn_secondryStart_rateUs).performClick();
        // The rating dialog is the appcompat AlertDialog, while the exit prompt further on is the
        // platform one.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();

        // With no stars the submit is refused by a toast and the dialog stays open for another
        // try.
        rate(dialog, 0);
        assertEquals("Kindly choose from 1 - 5 stars", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Three stars are thanked and close the dialog without sending the user to the store.
        rate(dialog, 3);
        assertEquals("Thank you for rating us", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second rate-us view opens the same dialog, and five stars send the user to the
        // store's details page.
        activity.findViewById(R.id.rate_us_image_btn).performClick();
        androidx.appcompat.app.AlertDialog second = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        rate(second, 5);
        assertTrue(nextActivity(activity).startsWith("android.intent.action.VIEW https://play.google.com/store/apps/details"));
        assertFalse(second.isShowing());
    }

    @Test
    public void backAsksBeforeExiting() {
        PrimaryStartScreenActivity activity = open();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentIsAskedAndStoredOnceObtained() {
        open();
        idle(2);
        Context app = RuntimeEnvironment.getApplication();
        // After open and two more idle calls, ConsentValue is true in PREF_NAME.
        assertTrue(app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getBoolean("ConsentValue", false));
    }

    @After
    public void tearDown() {
        // Without this, the owned purchase set in the subscription test would stay on the static
        // connector for later tests.
        BillingConnector.setOwnedPurchases(Collections.emptyList());
    }

    @Test
    public void subscriptionsListTheFourProductsAndATapBuysOnlyWhatTheStoreHolds() {
        PrimaryStartScreenActivity primary = open();
        primary.findViewById(R.id.btn_secondryStart_removeAds).performClick();
        // The subscription screen is built from the intent the first screen started, so it gets
        // the same extras a real tap would give it.
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class,
                shadowOf(primary).getNextStartedActivity()).setup().get();
        idle(1);
        ViewGroup list = activity.findViewById(R.id.subscription_list);
        assertEquals(5, list.getChildCount()); // the title and four products
        assertEquals(activity.getString(R.string.weekly_sub), ((android.widget.TextView) list.getChildAt(1)).getText().toString());
        assertEquals(activity.getString(R.string.yearly_sub), ((android.widget.TextView) list.getChildAt(4)).getText().toString());

        Preferences prefs = BaseApplication.instance.prefManager;
        // Child 2 is the monthly product, since child 0 is the title and children 1 to 4 run from
        // weekly to yearly.
        list.getChildAt(2).performClick(); // monthly, unpaid
        // While the store owns nothing, the tap ends in a BILLING_ERROR log, sets no purchase flag
        // and starts no screen.
        assertTrue(ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(l -> l.msg.equals("onPurchasedProductsFetched: BILLING_ERROR")));
        assertFalse(prefs.isPurchased(false));
        assertFalse(prefs.getBoolean("30_days_unlocked"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the store holds the monthly product, the same tap marks the app purchased, unlocks
        // the 30-day flag and restarts at SplashActivity.
        BillingConnector.setOwnedPurchases(Collections.singletonList(new PurchaseInfo(activity.getString(R.string.monthly_sub))));
        list.getChildAt(2).performClick();
        assertTrue(prefs.isPurchased(false));
        assertTrue(prefs.getBoolean("30_days_unlocked"));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
