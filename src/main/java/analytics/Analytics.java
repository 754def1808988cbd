/*
 * Sends the app's analytics events to Firebase Analytics, building a parameter Bundle for each
 * kind of event. The constructor gets one shared FirebaseAnalytics instance, creating it under a
 * lock on first use, and every logging method writes through it. The commerce methods share one
 * shape: currency, value and a one-element items array. logPurchase also adds the store order id
 * and a second event chosen by purchase type. The only mutable state is trackingStartMillis, which
 * a start_tracking event sets and a later stop_tracking event on the same object reads.
 */
package analytics;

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

public class Analytics {

    /**
     * Set once in the constructor to the shared instance; every event in this class is logged
     * through it.
     */
    public final FirebaseAnalytics firebaseAnalytics;

    public Analytics() {
        // The shared instance is checked without the lock and again inside it, so concurrent
        // constructors create it at most once and later constructions skip the lock.
        FirebaseAnalytics instance = yc.a.a;
        if (yc.a.a == null) {
            synchronized (yc.a.b) {
                if (yc.a.a == null) {
                    h_2 app = h_2.e();
                    app.b();
                    // Reached only on the first construction; every later Analytics object gets
                    // this same instance.
                    yc.a.a = FirebaseAnalytics.getInstance(app.a_2);
                }
            }
        }
        // Read again after the block so that a value set by another thread is picked up too.
        FirebaseAnalytics current = yc.a.a;
        d_2.f(current);
        this.firebaseAnalytics = current;
    }

    /**
     * Logs begin_checkout with the purchase's dollar price in USD and its item bundle as the only
     * entry of items.
     */
    public final void logBeginCheckout(SkuPurchase event) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putDouble("value", event.price.getDollars());
        bundle.putParcelableArray("items", new Bundle[]{event.item});
        this.firebaseAnalytics.logEvent("begin_checkout", bundle);
    }

    /**
     * The event name is the screen's value, an underscore and the event, e.g. value "x" with event
     * "tap" gives "x_tap"; no parameters are sent.
     */
    public final void logScreenEvent(AnalyticsScreen screen, String event) {
        d_2.i(screen, "screen");
        d_2.i(event, "event");
        String key = screen.getValue() + "_" + event;
        this.firebaseAnalytics.logEvent(key, null);
    }

    /**
     * Parameters come from trackingExtras, so only a stop_tracking after a start_tracking carries
     * any; calling this with start_tracking also records the start time.
     */
    public final void logEvent(String event) {
        d_2.i(event, "event");
        this.firebaseAnalytics.logEvent(event, trackingExtras(event));
    }

    /**
     * Uses screen_name and screen_class, the parameter names Firebase reads for screen_view
     * events.
     */
    public final void logScreenView(String screenName, String screenClassName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClassName);
        this.firebaseAnalytics.logEvent("screen_view", bundle);
    }

    /**
     * Logs up to two events for one completed purchase: purchase, priced from the store's product
     * details, then, for a monthly, yearly or SMS package purchase, a type-specific event priced
     * in USD from the SkuPurchase. Any other SkuPurchase type logs only purchase.
     */
    public final void logPurchase(m_2 purchase, k_2 productDetails, SkuPurchase skuPurchase) {
        Bundle bundle = new Bundle();
        String orderId = purchase.c.optString("orderId");
        // An empty or missing orderId becomes null, so no transaction_id is sent rather than an
        // empty one.
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        if (orderId != null) {
            d_2.f(orderId);
            bundle.putString("transaction_id", orderId);
        }
        // Only the product types "inapp" and "subs" add currency and value; any other type, or a
        // null price, leaves both out while items is still sent.
        String productType = productDetails.d;
        if (d_2.c(productType, "inapp")) {
            h7.h_2 priceInfo = productDetails.a();
            if (priceInfo != null) {
                bundle.putString("currency", priceInfo.b);
                // The price field is divided by one million, e.g. 4990000 gives 4.99.
                bundle.putDouble("value", priceInfo.a / 1000000.0);
            }
        } else if (d_2.c(productType, "subs")) {
            // Subscription prices come from DatabaseExtensions.getSubsPrice and are scaled by one
            // million the same way.
            i_2 subsPrice = DatabaseExtensions.getSubsPrice(productDetails);
            if (subsPrice != null) {
                bundle.putString("currency", subsPrice.c);
                bundle.putDouble("value", subsPrice.b / 1000000.0);
            }
        }
        bundle.putParcelableArray("items", new Bundle[]{skuPurchase.item});
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        firebaseAnalytics.logEvent("purchase", bundle);
        // A separate bundle, so the second event carries only the USD dollar price and not the
        // store currency, order id or items.
        Bundle bundle2 = new Bundle();
        bundle2.putString("currency", "USD");
        bundle2.putDouble("value", skuPurchase.price.getDollars());
        if (skuPurchase instanceof MonthlySubscriptionEvent) {
            firebaseAnalytics.logEvent("subscribe_monthly", bundle2);
        } else if (skuPurchase instanceof YearlySubscriptionEvent) {
            firebaseAnalytics.logEvent("subscribe_yearly", bundle2);
        } else if (skuPurchase instanceof SmsPackageEvent) {
            firebaseAnalytics.logEvent("sms_package_2", bundle2);
        }
    }

    /**
     * Same parameters as logBeginCheckout, sent as view_item.
     */
    public final void logViewItem(SkuPurchase event) {
        Bundle bundle = new Bundle();
        bundle.putString("currency", "USD");
        bundle.putDouble("value", event.price.getDollars());
        bundle.putParcelableArray("items", new Bundle[]{event.item});
        this.firebaseAnalytics.logEvent("view_item", bundle);
    }

    // Members the callers use under other names (the Kotlin twin app.teltevan.core.analytics.Analytics
    // and the call sites of the feature cards, services and billing).

    public Long trackingStartMillis;

    /** A "stop_tracking" event carries the milliseconds since the last "start_tracking", if any. */
    private Bundle trackingExtras(String event) {
        // Each start_tracking overwrites the start time, and nothing clears it, so a second
        // stop_tracking measures from the same start.
        if ("start_tracking".equals(event)) {
            this.trackingStartMillis = System.currentTimeMillis();
        }
        Bundle extras = null;
        // A stop with no earlier start on this object sends no duration. Example: start at 1000 ms
        // and stop at 4500 ms give tracking_duration 3500.
        if ("stop_tracking".equals(event) && this.trackingStartMillis != null) {
            extras = new Bundle();
            extras.putLong("tracking_duration", System.currentTimeMillis() - this.trackingStartMillis);
        }
        // Null for every other event, which logEvent passes on as no parameters.
        return extras;
    }

    /** A screen's event, e.g. HOME with "fake_call_setup" logs "home_fake_call_setup". */
    public final void logEvent(AnalyticsScreen screen, String event) {
        logScreenEvent(screen, event);
    }

    /**
     * Alias of logEvent(String), including its side effect on the tracking start time.
     */
    public final void track(String event) {
        logEvent(event);
    }

    public final void trackScreen(String screenName, String screenClassName) {
        logScreenView(screenName, screenClassName);
    }

    public final void logSubscription(m_2 purchase, k_2 productDetails, SkuPurchase skuPurchase) {
        // Alias of logPurchase, so a subscription logs the same events as any other purchase.
        logPurchase(purchase, productDetails, skuPurchase);
    }

    /** The country the user picked in the emergency numbers card. */
    public final void emergencyNumbersCountrySelected(String countryCode) {
        // The chosen code is sent as country_code; a null code is put into the bundle as is.
        Bundle bundle = new Bundle();
        bundle.putString("country_code", countryCode);
        this.firebaseAnalytics.logEvent("emergency_numbers_country_selected", bundle);
    }

    /** A click listener that logs its event on each click; subclasses add what the click does. */
    public static class OnClickListener implements android.view.View.OnClickListener {
        /**
         * The event logged on every click, fixed at construction.
         */
        private final String event;

        public OnClickListener(String event) {
            this.event = event;
        }

        @Override
        public void onClick(android.view.View v) {
            // Each click builds a new Analytics, so a stop_tracking click never sees the start
            // time recorded by an earlier click and sends no duration.
            new Analytics().logEvent(this.event);
        }
    }
}
