/*
 * Reads one pricing phase of an offer from a JSON object into immutable fields, copying six keys
 * by the same names.
 */
package app.billing;

import org.json.JSONObject;

public final class PricingPhase {
    public final String billingPeriod;
    public final String priceCurrencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final int recurrenceMode;
    public final int billingCycleCount;

    /**
     * The opt getters don't throw on a missing key: a missing string becomes empty text and a
     * missing number becomes 0.
     */
    public PricingPhase(JSONObject object) {
        this.billingPeriod = object.optString("billingPeriod");
        this.priceCurrencyCode = object.optString("priceCurrencyCode");
        this.formattedPrice = object.optString("formattedPrice");
        this.priceAmountMicros = object.optLong("priceAmountMicros");
        this.recurrenceMode = object.optInt("recurrenceMode");
        this.billingCycleCount = object.optInt("billingCycleCount");
    }
}
