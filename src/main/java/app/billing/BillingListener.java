/*
 * Callback that receives fetched product details, one call per product.
 */
package app.billing;

import models.ProductDetails;

public interface BillingListener {
    void onSkuDetailsFetched(ProductDetails productDetail);
}
