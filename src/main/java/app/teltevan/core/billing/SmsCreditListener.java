package app.teltevan.core.billing;

import app.billing.k_2;
import app.billing.m_2;
import app.teltevan.core.model.SmsPackageEvent;
import app.teltevan.core.model.User;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.firebase.database.DatabaseReference;

import xh.c_2;

/**
 * Consume callback of an SMS pack: only a consumed pack credits the user, with the pack's dollars
 * (Sku.SMS_2) added to the SMS balance and to the SMS spending. A failed consume credits nothing
 * and forgets the order, so the next purchases query tries it again.
 */
public final class SmsCreditListener implements ConsumeResponseListener {

    private final User user;
    private final DatabaseReference userRef;
    private final BillingRepository repository;
    private final m_2 purchase;
    private final String orderId;

    public SmsCreditListener(User user, DatabaseReference userRef, BillingRepository repository, m_2 purchase, String orderId) {
        this.user = user;
        this.userRef = userRef;
        this.repository = repository;
        this.purchase = purchase;
        this.orderId = orderId;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (!BillingRepository.isResponseOk(repository, new h7.f_2(billingResult))) {
            c_2.a.f("consume failed for " + orderId + ": " + billingResult.getResponseCode());
            repository.processedOrderIds.remove(orderId);
            return;
        }
        double dollars = Sku.SMS_2.getDollars() * purchase.getQuantity();
        user.getPayments().addSmsCredit(userRef, dollars);
        c_2.a.f("SMS credit " + dollars + " for " + orderId);
        for (Object item : repository.productDetailsList) {
            k_2 details = (k_2) item;
            if (purchase.a().contains(details.c)) {
                repository.analytics.logPurchase(purchase, details, new SmsPackageEvent());
            }
        }
    }
}
