/*
 * Holds the purchase records taken from a PurchaseListBuilder, cast to zzu.
 */
package app.billing;

import billinglists.PurchaseListBuilder;

import com.google.android.gms.internal.play_billing.zzu;

public final class PurchaseList {
    public final zzu records;

    public PurchaseList(PurchaseListBuilder builder) {
        this.records = (zzu) builder.records;
    }

    /**
     * Casts the element at index 0 to PurchaseRecord and returns its signature.
     */
    public final String getFirstSignature() {
        return ((PurchaseRecord) this.records.get(0)).getSignature();
    }
}
