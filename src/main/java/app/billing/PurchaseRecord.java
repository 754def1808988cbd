/*
 * Holds one purchase's JSON text and signature taken from a PurchaseRecordBuilder, with a getter
 * for the signature.
 */
package app.billing;

import billingutil.PurchaseRecordBuilder;

public final class PurchaseRecord {
    public final String originalJson;
    public final String signature;

    public PurchaseRecord(PurchaseRecordBuilder record) {
        this.originalJson = (String) record.originalJson;
        this.signature = (String) record.signature;
    }

    public final String getSignature() {
        return this.signature;
    }
}
