/*
 * Pairs the yearly subscription SKU with a Bundle that describes it and passes both to
 * SkuPurchase.
 */
package app.teltevan.core.model;

import android.os.Bundle;

import app.teltevan.core.billing.Sku;

/**
 * Purchase event for a yearly subscription.
 */
public final class YearlySubscriptionEvent extends SkuPurchase {

    public YearlySubscriptionEvent() {
        super(Sku.SUBSCRIBE_YEARLY, bundleFor(Sku.SUBSCRIBE_YEARLY, "yearly_subscription", "subscription"));
    }

    /**
     * Static so it can run inside the super(...) argument, before the instance exists. The price
     * is the SKU's dollar amount stored as a double.
     */
    private static Bundle bundleFor(final Sku sku, final String itemName, final String category) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", sku.getProductId());
        bundle.putString("item_name", itemName);
        bundle.putString("item_category", category);
        bundle.putDouble("price", sku.getDollars());
        return bundle;
    }
}
