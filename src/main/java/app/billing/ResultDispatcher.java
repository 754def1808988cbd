/*
 * Turns billing callbacks into result objects and passes each one to the channel through W.
 * Product details produce a ProductDetailsResult, and purchases produce a PurchasesResult.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

import runtime.Intrinsics;

public final class ResultDispatcher {
    /**
     * Declared as n_2 but set only from an o_2 constructor argument, which is why the send methods
     * can cast it back.
     */
    public final kotlinx.coroutines.n_2 channel;

    public ResultDispatcher(kotlinx.coroutines.o_2 channel) {
        this.channel = channel;
    }

    public final void sendProductDetailsResult(BillingResult billingResult, ArrayList productDetailsList) {
        Intrinsics.h(billingResult, "billingResult");
        ProductDetailsResult result = new ProductDetailsResult(billingResult, productDetailsList);
        ((kotlinx.coroutines.o_2)this.channel).W(result);
    }

    public final void sendPurchasesResult(BillingResult billingResult, List purchases) {
        Intrinsics.h(billingResult, "billingResult");
        Intrinsics.h(purchases, "purchases");
        PurchasesResult result = new PurchasesResult(billingResult, purchases);
        ((kotlinx.coroutines.o_2)this.channel).W(result);
    }
}
