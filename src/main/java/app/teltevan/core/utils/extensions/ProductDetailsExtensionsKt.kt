/*
 * Picks one pricing phase to show as a subscription's price and logs diagnostic details when the
 * offer data does not fit that pick. Phases with a positive price are scanned in order: the first
 * becomes the result, and any later phase whose formatted price differs clears the matching flag.
 * When the flag is cleared or nothing was picked, every offer is written to the log as JSON. The
 * return value is the same in both cases.
 */
package app.teltevan.core.utils.extensions

import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import yh.Log

/**
 * getSubsPrice
 * @param productDetails {@link ProductDetails}
 * @return {@link ProductDetails.PricingPhase} or null
 */
fun getSubsPrice(productDetails: ProductDetails?, ): ProductDetails.PricingPhase? {
    // Check subscription details
    var matching = true
    var lightPricePhase: ProductDetails.PricingPhase? = null
    // A null productDetails and a null offer list take the same path: an error is logged and null
    // is returned before any phase is looked at.
    val subscriptionOfferDetails = productDetails?.subscriptionOfferDetails ?: run {
        Log.error("subscriptionOfferDetails = null, ProductDetails: ${Gson().toJson(productDetails)}")
        return null
    }
    subscriptionOfferDetails.forEach { offerDetails ->
        // Only the pricing phases of the first offer are compared
        subscriptionOfferDetails.firstOrNull()?.pricingPhases?.pricingPhaseList?.filter {
            // Zero-priced phases, such as a free trial, are dropped, so they can neither become
            // the result nor clear the matching flag.
            it.priceAmountMicros > 0
        }?.forEach { pricingPhase ->
            if (lightPricePhase != null && lightPricePhase?.formattedPrice != pricingPhase.formattedPrice) {
                // Once set, lightPricePhase is never replaced. For phases priced "$1.99" and then
                // "$4.99", matching turns false and the "$1.99" phase is still returned.
                matching = false
            } else {
                lightPricePhase = pricingPhase
            }
        }
    }

    // Analyze ProductDetails
    if (!matching || lightPricePhase == null) {
        val offerDetails =
            subscriptionOfferDetails.joinToString { offerDetails ->
                val tagsString =
                    offerDetails.offerTags.joinToString()

                val pricePhasesString =
                    offerDetails.pricingPhases.pricingPhaseList.joinToString { pricingPhases ->
                        val formattedPrice = pricingPhases.formattedPrice
                        val priceAmountMicros = pricingPhases.priceAmountMicros
                        val priceCurrencyCode = pricingPhases.priceCurrencyCode
                        val billingPeriod = pricingPhases.billingPeriod
                        val billingCycleCount = pricingPhases.billingCycleCount
                        val recurrenceMode = pricingPhases.recurrenceMode

                        return@joinToString StringBuilder()
                            .append("formattedPrice: ").append(formattedPrice)
                            .append(", priceAmountMicros: ").append(priceAmountMicros)
                            .append(", priceCurrencyCode: ").append(priceCurrencyCode)
                            .append(", billingPeriod: ").append(billingPeriod)
                            .append(", billingCycleCount: ").append(billingCycleCount)
                            .append(", recurrenceMode: ").append(recurrenceMode).toString()
                    }

                return@joinToString Gson().toJson(offerDetails)
            }

        Log.error("wrong ProductDetails:$offerDetails")
    }

    return lightPricePhase
}
