// Stands in for Play Billing's BillingClientStateListener under its R8 name (app.billing.d_2): the real
// listener, whose onBillingSetupFinished hands the result on to R8's d(h7.f_2).
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public interface d_2 extends BillingClientStateListener {

    void d(h7.f_2 billingResult);

    @Override
    default void onBillingSetupFinished(BillingResult billingResult) {
        d(new h7.f_2(billingResult));
    }
}
