// Stands in for Play Billing's ProductDetails.PricingPhase under its R8 name (app.billing.i_2):
// a = getFormattedPrice(), b = getPriceAmountMicros(), c = getPriceCurrencyCode(), read from the real one.
package app.billing;

import com.android.billingclient.api.ProductDetails;

public final class i_2 {
    public final String a;
    public final long b;
    public final String c;

    public i_2(ProductDetails.PricingPhase phase) {
        this.a = phase.getFormattedPrice();
        this.b = phase.getPriceAmountMicros();
        this.c = phase.getPriceCurrencyCode();
    }
}
