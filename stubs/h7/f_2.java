// Stands in for Play Billing's BillingResult under its R8 name (h7.f_2) in BillingRepository:
// a_2 = getResponseCode(), b = getDebugMessage(), read from the real BillingResult of billing 7.1.1.
package h7;

import com.android.billingclient.api.BillingResult;

public final class f_2 {
    public final int a_2;
    public final String b;

    public f_2(BillingResult result) {
        this.a_2 = result.getResponseCode();
        this.b = result.getDebugMessage();
    }
}
