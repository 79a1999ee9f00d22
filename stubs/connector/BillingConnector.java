/*
 * Stand-in for the Play billing connector library, which is not served here: only the members the
 * app calls. It sells nothing: it answers unpaid (no purchases unless a test sets them) and builds
 * product details from the ids it is asked for.
 */
package connector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import enums.ErrorType;
import enums.ProductType;
import models.BillingResponse;
import models.ProductDetails;
import models.PurchaseInfo;

public class BillingConnector {
    /** What the store reports as owned: nothing, unless a test's own call sets it. */
    private static final List<PurchaseInfo> owned = new ArrayList<>();

    private final Context context;
    private final List<String> subscriptionIds = new ArrayList<>();
    private BillingEventListener listener;
    private boolean connected;

    public BillingConnector(Context context, String base64Key) {
        // The key is ignored here; the library checks purchase signatures against it.
        this.context = context.getApplicationContext();
    }

    /** For tests only: the purchases the store will report from now on. */
    public static void setOwnedPurchases(List<PurchaseInfo> purchases) {
        owned.clear();
        owned.addAll(purchases);
    }

    public BillingConnector setSubscriptionIds(List<String> ids) {
        subscriptionIds.clear();
        subscriptionIds.addAll(ids);
        return this;
    }

    /**
     * These three switches do nothing here, where the library turns on auto-acknowledging,
     * auto-consuming and logging.
     */
    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    /** Connects, then reports the subscriptions' details and the owned purchases. */
    public BillingConnector connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connected || listener == null) {
                return;
            }
            List<ProductDetails> details = new ArrayList<>();
            for (String id : subscriptionIds) {
                details.add(new ProductDetails(id));
            }
            listener.onProductsFetched(details);
            listener.onPurchasedProductsFetched(ProductType.SUBS, new ArrayList<>(owned));
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    /**
     * Buys the subscription. Nothing is sold here: only a product the store already holds as owned
     * (a test's own setOwnedPurchases) is reported purchased; any other answers a billing error.
     */
    public void subscribe(Activity activity, String productId) {
        for (PurchaseInfo purchase : owned) {
            if (purchase.getProductId().equals(productId)) {
                listener.onProductsPurchased(Collections.singletonList(purchase));
                return;
            }
        }
        listener.onBillingError(this, new BillingResponse(ErrorType.BILLING_ERROR, "Billing unavailable: nothing is sold", 3));
    }

    /** Opens the store's subscription page for the product, where the user can cancel it. */
    public void unsubscribe(Activity activity, String productId) {
        if (!connected) {
            if (listener != null) {
                listener.onBillingError(this, new BillingResponse(ErrorType.CLIENT_NOT_READY, "Not connected", -1));
            }
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + context.getPackageName())));
    }

    public void release() {
        // Only clears the flag, so a connect report still queued on the main thread is dropped;
        // the library also ends its billing client connection.
        connected = false;
    }
}
