/*
 * Carries the product details and offer token from a ProductDetailsParamsBuilder, casting each
 * builder field to its declared type.
 */
package app.billing;

import billingutil.ProductDetailsParamsBuilder;

public final class PurchaseFlowParams {
    public final ProductDetails productDetails;
    public final String offerToken;

    public PurchaseFlowParams(ProductDetailsParamsBuilder builder) {
        this.productDetails = (ProductDetails) builder.productDetails;
        this.offerToken = (String) builder.offerToken;
    }
}
