/*
 * Stand-in for the Play billing connector library, which is not served here: only the members the
 * app calls. It sells nothing: it answers unpaid (no purchases unless a test sets them) and builds
 * product details from the ids it is asked for.
 */
package connector;

import java.util.List;

import enums.ProductType;
import models.BillingResponse;
import models.ProductDetails;
import models.PurchaseInfo;

public interface BillingEventListener {
    void onProductsFetched(List<? extends ProductDetails> productDetails);

    void onPurchasedProductsFetched(ProductType productType, List<PurchaseInfo> purchases);

    void onProductsPurchased(List<? extends PurchaseInfo> purchases);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
