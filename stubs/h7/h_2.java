// Stands in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails under its R8 name (h7.h_2):
// a = getPriceAmountMicros(), b = getPriceCurrencyCode(), c = getFormattedPrice(), read from the real one.
package h7;

import com.android.billingclient.api.ProductDetails;

public final class h_2 {
    public final long a;
    public final String b;
    public final String c;

    public h_2(ProductDetails.OneTimePurchaseOfferDetails details) {
        this.a = details.getPriceAmountMicros();
        this.b = details.getPriceCurrencyCode();
        this.c = details.getFormattedPrice();
    }
}
