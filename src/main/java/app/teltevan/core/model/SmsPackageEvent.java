/*
 * Pairs the SMS package SKU with a Bundle that describes it as a one-time product and passes both
 * to SkuPurchase.
 */
package app.teltevan.core.model;

import android.os.Bundle;

import app.teltevan.core.billing.Sku;

/**
 * Purchase event for the SMS package.
 */
public final class SmsPackageEvent extends SkuPurchase {

    public SmsPackageEvent() {
        super(Sku.SMS_2, bundleFor(Sku.SMS_2, "sms_package_2", "one-time product"));
    }

    /**
     * Static so it can be called inside the super(...) argument before the instance exists. The
     * price is the SKU's dollar value.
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
