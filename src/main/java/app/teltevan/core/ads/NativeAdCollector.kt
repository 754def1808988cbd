/*
 * Repeatedly loads a native ad from the receiver, emits it to the collector, then waits 60 seconds
 * before loading the next, until an exception ends the loop.
 */
package app.teltevan.core.ads

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import xh.c_2

suspend fun NativeAdDataSource.collectNativeAds(collector: FlowCollector<Any>) {
    c_2.a.l("create native ad flow")
    try {
        while (true) {
            val adData = suspendCoroutineUninterceptedOrReturn<Any> { NativeAdDataSource.loadNativeAd(this, it) }
            collector.emit(adData)
            delay(60 * 1000)
        }
    } catch (e: Exception) {
        // Cancellation ends the loop without reporting, other exceptions go to c_2.a.g, and either
        // way the function returns normally.
        if (e !is CancellationException) {
            c_2.a.g(e)
        }
    }
}
