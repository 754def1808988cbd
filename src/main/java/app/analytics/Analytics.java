package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import app.teltevan.core.analytics.AnalyticsScreen;
import app.teltevan.core.model.MonthlySubscriptionEvent;
import app.teltevan.core.model.SkuPurchase;
import app.teltevan.core.model.SmsPackageEvent;
import app.teltevan.core.model.YearlySubscriptionEvent;
import app.teltevan.core.utils.extensions.DatabaseExtensions;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.i_2;
import app.billing.k_2;
import app.billing.m_2;

import rg.d_2;

import sc.h_2;

/**
 * Logs app events, screen views and purchases to Firebase Analytics.
 */
public final class Analytics {

    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * The field is checked again after taking the lock, so a thread that waited does not assign it
     * a second time.
     */
    public Analytics() {
        FirebaseAnalytics instance = yc.a.a;
        if (yc.a.a == null) {
            synchronized (yc.a.b) {
                if (yc.a.a == null) {
                    h_2 app = h_2.e();
                    app.b();
                    yc.a.a = FirebaseAnalytics.getInstance(app.a_2);
                }
            }
        }
        FirebaseAnalytics current = yc.a.a;
        d_2.f(current);
        this.firebaseAnalytics = current;
    }

    public final void logBeginCheckout(SkuPurchase event) {
        Bundle bundle = new Bundle();
        // Checkout and view_item events always report USD and the price in dollars, whatever the
        // store currency.
        bundle.putString("currency", "USD");
        bundle.putDouble("value", event.price.getDollars());
        bundle.putParcelableArray("items", new Bundle[]{event.item});
        this.firebaseAnalytics.a(bundle, "begin_checkout");
    }

    public final void logScreenEvent(AnalyticsScreen screen, String event) {
        d_2.i(screen, "screen");
        d_2.i(event, "event");
        // For example, screen value "home" with event "open" logs "home_open".
        String key = screen.getValue() + "_" + event;
        this.firebaseAnalytics.a(null, key);
    }

    public final void logEvent(String event) {
        d_2.i(event, "event");
        this.firebaseAnalytics.a(null, event);
    }

    public final void logScreenView(String screenName, String screenClassName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClassName);
        this.firebaseAnalytics.a(bundle, "screen_view");
    }

    public final void logPurchase(m_2 purchase, k_2 productDetails, SkuPurchase skuPurchase) {
        Bundle bundle = new Bundle();
        String orderId = purchase.c.optString("orderId");
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        d_2.f(orderId);
        bundle.putString("transaction_id", orderId);
        String productType = productDetails.d;
        // Only "inapp" and "subs" products add currency and value. Other types, or a missing
        // price, log the purchase without them.
        if (d_2.c(productType, "inapp")) {
            h7.h_2 priceInfo = productDetails.a();
            if (priceInfo != null) {
                bundle.putString("currency", priceInfo.b);
                // The amount is divided by 1,000,000, so 4990000 becomes 4.99.
                bundle.putDouble("value", priceInfo.a / 1000000.0);
            }
        } else if (d_2.c(productType, "subs")) {
            i_2 subsPrice = DatabaseExtensions.getSubsPrice(productDetails);
            if (subsPrice != null) {
                bundle.putString("currency", subsPrice.c);
                bundle.putDouble("value", subsPrice.b / 1000000.0);
            }
        }
        bundle.putParcelableArray("items", new Bundle[]{skuPurchase.item});
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        firebaseAnalytics.a(bundle, "purchase");
        // A second event follows with the USD price. Its name depends on the SkuPurchase subclass;
        // other kinds log only "purchase".
        Bundle bundle2 = new Bundle();
        bundle2.putString("currency", "USD");
        bundle2.putDouble("value", skuPurchase.price.getDollars());
        if (skuPurchase instanceof MonthlySubscriptionEvent) {
            firebaseAnalytics.a(bundle2, "subscribe_monthly");
        } else if (skuPurchase instanceof YearlySubscriptionEvent) {
            firebaseAnalytics.a(bundle2, "subscribe_yearly");
        } else if (skuPurchase instanceof SmsPackageEvent) {
            firebaseAnalytics.a(bundle2, "sms_package_2");
        }
    }

    public final void logViewItem(SkuPurchase event) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putDouble("value", event.price.getDollars());
        bundle.putParcelableArray("items", new Bundle[]{event.item});
        this.firebaseAnalytics.a(bundle, "view_item");
    }
}
