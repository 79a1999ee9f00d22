/*
 * Stand-in for the Play billing connector library, which is not served here: only the members the
 * app calls. It sells nothing: it answers unpaid (no purchases unless a test sets them) and builds
 * product details from the ids it is asked for.
 */
package models;

import enums.ProductType;

public final class ProductDetails {
    private final String productId;
    private final ProductType productType;

    public ProductDetails(String productId, ProductType productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public ProductType getProductType() {
        return productType;
    }
}
