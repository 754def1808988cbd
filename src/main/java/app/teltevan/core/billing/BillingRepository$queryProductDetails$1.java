package app.teltevan.core.billing;

import app.billing.i_2;
import app.billing.k_2;
import app.teltevan.core.utils.extensions.DatabaseExtensions;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import xh.c_2;

/**
 * The background job BillingRepository.d starts once setup succeeded: loads the details of the two
 * plans, then of the SMS pack, keeps them in productDetailsList with the plans' prices for the
 * paywall, and then checks the purchases the user already owns.
 */
final class BillingRepository$queryProductDetails$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final BillingRepository repository;

    BillingRepository$queryProductDetails$1(BillingRepository repository, Continuation<?> completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        List<k_2> details = new ArrayList<>();
        query(BillingClient.ProductType.SUBS, details, () ->
                query(BillingClient.ProductType.INAPP, details, () -> {
                    repository.productDetailsList = details;
                    repository.queryPurchases();
                }));
        return Unit.INSTANCE;
    }

    private void query(String productType, List<k_2> details, Runnable next) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Sku sku : Sku.values()) {
            if (sku.getProductType().equals(productType)) {
                products.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku.getProductId()).setProductType(productType).build());
            }
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        repository.billingClient.queryProductDetailsAsync(params, (billingResult, list) -> {
            if (BillingRepository.isResponseOk(repository, new h7.f_2(billingResult))) {
                for (ProductDetails productDetails : list) {
                    k_2 item = new k_2(productDetails);
                    details.add(item);
                    setPrice(item);
                }
            }
            c_2.a.f("product details " + productType + ": " + details.size());
            next.run();
        });
    }

    /** The paywall shows each plan's lowest paid price. */
    private static void setPrice(k_2 details) {
        i_2 price = "subs".equals(details.d) ? DatabaseExtensions.getSubsPrice(details) : null;
        if (price == null) {
            return;
        }
        BillingRepository.currencyCode = price.c;
        if (Sku.SUBSCRIBE_MONTHLY.getProductId().equals(details.c)) {
            BillingRepository.monthlyPrice = price.a;
            BillingRepository.monthlyPriceMicros = price.b;
        } else if (Sku.SUBSCRIBE_YEARLY.getProductId().equals(details.c)) {
            BillingRepository.pendingSkuCache = price.a;
            BillingRepository.yearlyPriceMicros = price.b;
        }
    }
}
