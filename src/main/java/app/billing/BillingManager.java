/*
 * Wraps a billing connector for one activity. connect2 builds the connector with four subscription
 * ids taken from string resources. Its event listener copies purchase state into Preferences as
 * the purchased flag plus the "30_days_unlocked" boolean. Fetched product details go one by one to
 * the BillingListener unless enabled is true, and purchases reported through onProductsPurchased
 * also restart the app from SplashActivity. subscribe and the cancel methods reuse the stored
 * connector, so connect2 must run before them; endConnection releases it.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.SplashActivity;
import com.jaltanex.workout.fat.burn.workout.billing.SubscriptionActivity;

import app.ads.Preferences;

import java.util.ArrayList;
import java.util.List;

import connector.BillingConnector;
import connector.BillingEventListener;

import enums.ErrorType;
import enums.ProductType;

import kotlin.jvm.internal.Intrinsics;

import models.BillingResponse;
import models.ProductDetails;
import models.PurchaseInfo;

public final class BillingManager {
    /**
     * Used to read string resources, show the toast, launch SplashActivity or
     * SubscriptionActivity, and as the host passed to subscribe and unsubscribe.
     */
    private final Activity activity;
    /**
     * Null until connect2 runs; read by subscribe, the cancel methods and endConnection.
     */
    private BillingConnector billingConnector;
    /**
     * When true, onProductsFetched ignores every fetched list, empty or not, so neither the
     * listener nor the toast is reached.
     */
    private boolean enabled;
    /**
     * Gets one onSkuDetailsFetched call for each product in a fetched list.
     */
    private BillingListener listeners;
    /**
     * Holds the purchase flags written by the listener and the cancelBillingValue string written
     * by the cancel methods.
     */
    private Preferences pref;
    /**
     * Recreated on every connect2 call and filled in weekly, monthly, quarterly, yearly order.
     */
    private ArrayList<String> subscriptionIds;
    /**
     * Log tag for the startup logs in connect2 and the info logs in onBillingError; the other
     * callbacks pass the same text as a literal.
     */
    private String tag;

    /**
     * Each checkNotNullParameter call throws if its argument is null, so a manager never holds a
     * null activity, preferences or listener.
     */
    public BillingManager(Activity activity, Preferences preferences, boolean enabled, BillingListener billingListener) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(preferences, "pref");
        Intrinsics.checkNotNullParameter(billingListener, "mListeners");
        this.activity = activity;
        this.pref = preferences;
        this.enabled = enabled;
        this.listeners = billingListener;
        this.tag = "BillingManager";
    }

    /**
     * Starts SplashActivity first, then finishAffinity closes this activity and the ones below it
     * in the task that share its affinity, so the app comes back up from the splash screen.
     */
    private final void restartApp() {
        this.activity.startActivity(new Intent(this.activity, SplashActivity.class));
        this.activity.finishAffinity();
        this.activity.finish();
    }

    /**
     * Logs the stored purchase flags, then builds and connects a new connector and attaches the
     * listener. Calling it again replaces both the id list and the stored connector reference.
     */
    public final void connect2() {
        String str = this.tag;
        Preferences preferences = this.pref;
        Log.i(str, "onProductsPurchased: " + preferences.isPurchased(false));
        String str2 = this.tag;
        Log.i(str2, "onProductsPurchased: " + this.pref.getBoolean("30_days_unlocked"));
        this.subscriptionIds = new ArrayList<>();
        // The list was created on the line above, so this branch runs on every call and adds all
        // four ids.
        if (this.subscriptionIds.isEmpty()) {
            ArrayList<String> weeklyIds = this.subscriptionIds;
            if (weeklyIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionIds");
                weeklyIds = null;
            }
            weeklyIds.add(this.activity.getString(R.string.weekly_sub));
            ArrayList<String> monthlyIds = this.subscriptionIds;
            if (monthlyIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionIds");
                monthlyIds = null;
            }
            monthlyIds.add(this.activity.getString(R.string.monthly_sub));
            ArrayList<String> quarterlyIds = this.subscriptionIds;
            if (quarterlyIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionIds");
                quarterlyIds = null;
            }
            quarterlyIds.add(this.activity.getString(R.string.quarterly_sub));
            ArrayList<String> yearlyIds = this.subscriptionIds;
            if (yearlyIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionIds");
                yearlyIds = null;
            }
            yearlyIds.add(this.activity.getString(R.string.yearly_sub));
        }
        ArrayList<String> arrayList = this.subscriptionIds;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionIds");
            arrayList = null;
        }
        // The key string and the four ids come from string resources, and the builder chain ends
        // with connect(). The result is stored in billingConnector before the listener is
        // attached, so later callbacks and method calls use the same instance.
        BillingConnector connector = new BillingConnector(this.activity, this.activity.getString(R.string.billing_hash_key)).setSubscriptionIds(arrayList).autoAcknowledge().autoConsume().enableLogging().connect();
        Intrinsics.checkNotNullExpressionValue(connector, "BillingConnector(context…()\n            .connect()");
        this.billingConnector = connector;
        if (connector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingConnector");
            connector = null;
        }
        // The anonymous listener reaches the manager's pref, enabled, listeners, tag and
        // restartApp through BillingManager.this.
        connector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                // Only checks the argument for null; nothing else is done on acknowledgement.
                Intrinsics.checkNotNullParameter(purchase, "purchase");
            }

            @Override
            public void onProductsPurchased(List<? extends PurchaseInfo> list) {
                Intrinsics.checkNotNullParameter(list, "purchases");
                // An empty list clears the purchased state and sets "30_days_unlocked" to false. A
                // list with at least one purchase sets both flags to true, whichever products it
                // holds.
                if (list.isEmpty()) {
                    BillingManager.this.pref.clearPurchased();
                    BillingManager.this.pref.putBoolean("30_days_unlocked", false);
                } else {
                    BillingManager.this.pref.setPurchased(true);
                    BillingManager.this.pref.putBoolean("30_days_unlocked", true);
                }
                // Runs after both branches, so even an empty result relaunches the app from
                // SplashActivity.
                BillingManager.this.restartApp();
            }

            @Override
            public void onPurchaseConsumed(PurchaseInfo purchase) {
                // Consumption is ignored beyond the null check.
                Intrinsics.checkNotNullParameter(purchase, "purchase");
            }

            @Override
            public void onProductsFetched(List<? extends ProductDetails> list) {
                Intrinsics.checkNotNullParameter(list, "skuDetails");
                // With enabled true the method does nothing. Otherwise an empty list shows a short
                // toast (duration 0 is Toast.LENGTH_SHORT), and a list of n products makes n
                // listener calls, each followed by a log of the full size n.
                if (!BillingManager.this.enabled) {
                    if (list.isEmpty()) {
                        Toast.makeText(BillingManager.this.activity, "No Data Found!", 0).show();
                        return;
                    }
                    for (ProductDetails productDetails : list) {
                        BillingManager.this.listeners.onSkuDetailsFetched(productDetails);
                        Log.i("BillingManager", "onProductsFetched: " + list.size());
                    }
                }
            }

            @Override
            public void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> list) {
                Intrinsics.checkNotNullParameter(productType, "productType");
                Intrinsics.checkNotNullParameter(list, "purchases");
                // Same flag rules as onProductsPurchased but with no restart, so fetching existing
                // purchases only updates Preferences. productType does not change the outcome.
                if (list.isEmpty()) {
                    BillingManager.this.pref.clearPurchased();
                    BillingManager.this.pref.putBoolean("30_days_unlocked", false);
                    return;
                }
                BillingManager.this.pref.setPurchased(true);
                BillingManager.this.pref.putBoolean("30_days_unlocked", true);
            }

            @Override
            public void onBillingError(BillingConnector billingConnector, BillingResponse response) {
                Intrinsics.checkNotNullParameter(billingConnector, "billingConnector");
                Intrinsics.checkNotNullParameter(response, "response");
                // The debug message and response code are logged for every error before the type
                // is looked at.
                Log.e("BillingManager", "onBillingError: " + response.getDebugMessage());
                Log.e("BillingManager", "onBillingError: " + response.getResponseCode());
                ErrorType errorType = response.getErrorType();
                // A null error type ends the handling after those two logs.
                if (errorType == null) {
                    return;
                }
                String logTag;
                String message;
                // Each listed type picks a fixed message that is logged at info level under the
                // manager's tag; any other type returns without a further log.
                switch (errorType) {
                    case CLIENT_NOT_READY:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: not ready";
                        break;
                    case CLIENT_DISCONNECTED:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: CLIENT_DISCONNECTED";
                        break;
                    case CONSUME_ERROR:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: CONSUME_ERROR";
                        break;
                    case CONSUME_WARNING:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: CONSUME_WARNING";
                        break;
                    case ACKNOWLEDGE_ERROR:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: ACKNOWLEDGE_ERROR";
                        break;
                    case ERROR:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: ERROR";
                        break;
                    case BILLING_ERROR:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: BILLING_ERROR";
                        break;
                    case USER_CANCELED:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: USER_CANCELED";
                        break;
                    case SERVICE_UNAVAILABLE:
                        logTag = BillingManager.this.tag;
                        message = "onPurchasedProductsFetched: SERVICE_UNAVAILABLE";
                        break;
                    default:
                        return;
                }
                Log.i(logTag, message);
            }
        });
    }

    /**
     * Releases the connector only if connect2 has created one; otherwise the method does nothing.
     */
    public final void endConnection() {
        BillingConnector connector = this.billingConnector;
        if (connector != null) {
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingConnector");
                connector = null;
            }
            connector.release();
        }
    }

    /**
     * If connect2 has not run, the uninitialized-property exception is caught here and only
     * printed. "cancelBillingValue" is written only after the unsubscribe call returns without throwing.
     */
    public final void cancelMonthlySubscription() {
        try {
            BillingConnector connector = this.billingConnector;
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingConnector");
                connector = null;
            }
            Activity activity = this.activity;
            connector.unsubscribe(activity, activity.getString(R.string.monthly_sub));
            this.pref.putString("cancelBillingValue", "monthlySubscription");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the monthly method: an exception is printed and swallowed, and the preference
     * is written only if unsubscribe returns normally.
     */
    public final void cancelQuarterlySubscription() {
        try {
            BillingConnector connector = this.billingConnector;
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingConnector");
                connector = null;
            }
            Activity activity = this.activity;
            connector.unsubscribe(activity, activity.getString(R.string.quarterly_sub));
            this.pref.putString("cancelBillingValue", "quarterlySubscription");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Buys the subscription through the connector; the result arrives through the listener set in
     * connect2. Same rule as the cancel methods: an exception is printed and swallowed.
     */
    public final void subscribe(String productId) {
        try {
            BillingConnector connector = this.billingConnector;
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingConnector");
                connector = null;
            }
            connector.subscribe(this.activity, productId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens SubscriptionActivity; a failure to start it is printed and swallowed.
     */
    public final void openSubscriptions() {
        try {
            this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the monthly method: an exception is printed and swallowed, and the preference
     * is written only if unsubscribe returns normally.
     */
    public final void cancelWeeklySubscription() {
        try {
            BillingConnector connector = this.billingConnector;
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingConnector");
                connector = null;
            }
            Activity activity = this.activity;
            connector.unsubscribe(activity, activity.getString(R.string.weekly_sub));
            this.pref.putString("cancelBillingValue", "weeklySubscription");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as the monthly method: an exception is printed and swallowed, and the preference
     * is written only if unsubscribe returns normally.
     */
    public final void cancelYearlySubscription() {
        try {
            BillingConnector connector = this.billingConnector;
            if (connector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingConnector");
                connector = null;
            }
            Activity activity = this.activity;
            connector.unsubscribe(activity, activity.getString(R.string.yearly_sub));
            this.pref.putString("cancelBillingValue", "yearlySubscription");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
