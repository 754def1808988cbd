package app.teltevan.core.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The background job BillingRepository.queryPurchases starts: reads the subscriptions the user
 * owns, then the SMS packs not yet consumed, and hands each list to processPurchases.
 */
final class BillingRepository$queryPurchases$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final BillingRepository repository;

    BillingRepository$queryPurchases$1(BillingRepository repository, Continuation<?> completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        query(BillingClient.ProductType.SUBS, () -> query(BillingClient.ProductType.INAPP, null));
        return Unit.INSTANCE;
    }

    private void query(String productType, Runnable next) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        repository.billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            // An empty pack list is skipped: processPurchases would read it as "no subscription".
            if (BillingRepository.isResponseOk(repository, new h7.f_2(billingResult))
                    && (BillingClient.ProductType.SUBS.equals(productType) || !purchases.isEmpty())) {
                repository.processPurchases(app.billing.o_2.wrap(purchases));
            }
            if (next != null) {
                next.run();
            }
        });
    }
}
