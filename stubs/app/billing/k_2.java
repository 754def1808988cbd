// Stands in for Play Billing's ProductDetails under its R8 name (app.billing.k_2), read from the real
// ProductDetails of billing 7.1.1: c = getProductId(), d = getProductType(), h = getSubscriptionOfferDetails()
// (null for one-time products), a() = getOneTimePurchaseOfferDetails(); e = the real object.
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public final class k_2 {
    public final transient ProductDetails e;
    public final String c;
    public final String d;
    public final ArrayList<j_2> h;

    public k_2(ProductDetails details) {
        this.e = details;
        this.c = details.getProductId();
        this.d = details.getProductType();
        if (details.getSubscriptionOfferDetails() != null) {
            this.h = new ArrayList<>();
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                this.h.add(new j_2(offer));
            }
        } else {
            this.h = null;
        }
    }

    public h7.h_2 a() {
        ProductDetails.OneTimePurchaseOfferDetails offer = e.getOneTimePurchaseOfferDetails();
        return offer != null ? new h7.h_2(offer) : null;
    }
}
