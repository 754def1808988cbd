/*
 * Two top-level helpers. One picks a subscription price from a details object: it takes the lowest
 * positive-priced phase of each offer, then the lowest of those, and logs and returns null when
 * there is no offer list or no paid phase. The other turns a single-value database read into a
 * suspending call.
 */
@file:JvmName("DatabaseExtensions")

package app.teltevan.core.utils.extensions

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import com.google.gson.Gson
import app.billing.i_2
import app.billing.j_2
import app.billing.k_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import xh.c_2

fun getSubsPrice(productDetails: k_2?): i_2? {
    val offerDetailsList: List<j_2?> = productDetails?.h
        ?: run {
            c_2.a.c("subscriptionOfferDetails = null, ProductDetails: ${Gson().toJson(productDetails)}")
            return null
        }

    // cheapest non-free pricing phase over all offers
    val priceInfoByOffers = offerDetailsList.mapNotNull { offer ->
        offer?.c?.a_2
            ?.filter { it.b > 0L }
            ?.minByOrNull { it.b }
    }

    // Example: offers whose phases cost [0, 4990000] and [2990000] give the candidates 4990000 and
    // 2990000, so the phase at 2990000 is returned.
    val subscriptionPrice = priceInfoByOffers.minByOrNull { it.b }
        ?: run {
            c_2.a.c("no subs price for ProductDetails:${offerDetailsList.joinToString { it?.c?.a_2.toString() }}")
            return null
        }
    return subscriptionPrice
}

/**
 * Suspends until the one-shot listener reports, then returns the snapshot or throws the
 * DatabaseError converted with toException.
 */
suspend fun Query.getValue(): DataSnapshot = suspendCoroutine { continuation ->
    addListenerForSingleValueEvent(
        DataSnapshotListener(
            { dataSnapshot ->
                continuation.resume(dataSnapshot as DataSnapshot)
            },
            { databaseError ->
                continuation.resumeWithException((databaseError as com.google.firebase.database.DatabaseError).toException())
            }
        )
    )
}
