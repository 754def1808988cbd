// Stands in for Play Billing's PurchasesUpdatedListener under its R8 name (app.billing.o_2): the real
// listener, whose onPurchasesUpdated hands the result and the purchases on to R8's e(h7.f_2, List of m_2).
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public interface o_2 extends PurchasesUpdatedListener {

    void e(h7.f_2 billingResult, List list);

    @Override
    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        e(new h7.f_2(billingResult), purchases == null ? null : wrap(purchases));
    }

    static List<m_2> wrap(List<Purchase> purchases) {
        List<m_2> list = new ArrayList<>(purchases.size());
        for (Purchase purchase : purchases) {
            try {
                list.add(new m_2(purchase.getOriginalJson(), purchase.getSignature()));
            } catch (JSONException ex) {
                xh.c_2.a.d(ex);
            }
        }
        return list;
    }
}
