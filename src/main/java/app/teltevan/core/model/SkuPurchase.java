package app.teltevan.core.model;

import android.os.Bundle;

import app.teltevan.core.billing.Sku;

/**
 * A product as the analytics events report it: the Sku (its list price) and the item bundle.
 */
public abstract class SkuPurchase {

    public final Sku price;
    public final Bundle item;

    protected SkuPurchase(Sku price, Bundle item) {
        this.price = price;
        this.item = item;
    }
}
