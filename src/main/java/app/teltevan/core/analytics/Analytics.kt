/*
 * Builds event names and Bundle parameters and passes them to firebaseAnalytics.a. All Analytics
 * objects share one FirebaseAnalytics instance, held in a_2.a and created lazily under a lock.
 * logEvent pairs start_tracking with stop_tracking through trackingStartMillis, and trackScreen
 * builds a screen_view. trackPurchase passes a purchase event, plus a second USD-priced event for
 * two product types.
 */
package app.teltevan.core.analytics

import android.os.Bundle
import app.teltevan.core.model.PurchaseProduct
import app.teltevan.core.utils.extensions.getSubsPrice
import com.google.firebase.analytics.FirebaseAnalytics
import dd.a_2
import dd.b_2
import e5.j_2
import e5.m_2

class Analytics {
    val firebaseAnalytics: FirebaseAnalytics
    /**
     * Set only by start_tracking; while it is null, stop_tracking passes null extras.
     */
    var trackingStartMillis: Long? = null

    init {
        // shared FirebaseAnalytics instance, created once
        if (a_2.a == null) {
            // The inner check stops two threads that both passed the outer check from each
            // creating an instance.
            synchronized(a_2.b) {
                if (a_2.a == null) {
                    val app = xc.d_2.e()
                    app.b()
                    a_2.a = FirebaseAnalytics.getInstance(app.a)
                }
            }
        }
        firebaseAnalytics = a_2.a!!
    }

    fun logEvent(event: String) {
        if (event == "start_tracking") {
            trackingStartMillis = System.currentTimeMillis()
        }
        var extras: Bundle? = null
        if (event == "stop_tracking") {
            trackingStartMillis?.let {
                // Elapsed milliseconds: a start at 10000 and a stop at 13500 give 3500.
                val trackingDuration = System.currentTimeMillis() - it
                extras = Bundle().apply {
                    putLong("tracking_duration", trackingDuration)
                }
            }
        }
        firebaseAnalytics.a(extras, event)
    }

    fun trackScreen(screenName: String, screenClass: String) {
        val params = b_2()
        params.a.putString("screen_name", screenName)
        params.a.putString("screen_class", screenClass)
        firebaseAnalytics.a(params.a, "screen_view")
    }

    fun trackPurchase(purchase: m_2, details: j_2, product: PurchaseProduct) {
        val params = b_2()
        val orderId = purchase.c.optString("orderId")
        params.a.putString("transaction_id", orderId)
        if (details.d == "inapp") {
            details.a()?.apply {
                params.a.putString("currency", b)
                // Divided by 1,000,000, so 4990000 becomes 4.99; a details.d other than inapp or
                // subs adds neither currency nor amount.
                params.a(a.toDouble() / 1000000)
            }
        } else if (details.d == "subs") {
            details.getSubsPrice()?.apply {
                params.a.putString("currency", c)
                params.a(b.toDouble() / 1000000)
            }
        }
        params.b(product.analyticsItem)
        firebaseAnalytics.a(params.a, "purchase")
        // The follow-up events use product.price.dollars with currency fixed to USD, whatever
        // currency was read from details; other product types get only the purchase event.
        val addPriceParams = { eventParams: b_2 ->
            eventParams.a.putString("currency", "USD")
            eventParams.a(product.price.dollars)
        }
        if (product is PurchaseProduct.Subscription) {
            val eventParams = b_2()
            addPriceParams(eventParams)
            firebaseAnalytics.a(eventParams.a, "subscribe")
        } else if (product is PurchaseProduct.SmsPackage) {
            val eventParams = b_2()
            addPriceParams(eventParams)
            firebaseAnalytics.a(eventParams.a, "sms_package_2")
        }
    }
}
