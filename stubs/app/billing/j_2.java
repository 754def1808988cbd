// Stands in for Play Billing's ProductDetails.SubscriptionOfferDetails under its R8 name (app.billing.j_2):
// b = getOfferToken(), c = getPricingPhases() (its a_2 = getPricingPhaseList()), read from the real one.
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final String b;
    public final Phases c;

    public j_2(ProductDetails.SubscriptionOfferDetails offer) {
        this.b = offer.getOfferToken();
        this.c = new Phases(offer.getPricingPhases());
    }

    /** ProductDetails.PricingPhases: a_2 = getPricingPhaseList(). */
    public static final class Phases {
        public final List<i_2> a_2 = new ArrayList<>();

        Phases(ProductDetails.PricingPhases phases) {
            for (ProductDetails.PricingPhase phase : phases.getPricingPhaseList()) {
                a_2.add(new i_2(phase));
            }
        }
    }
}
