/*
 * Feeds the emergency number map into a producer channel. A map the data source already holds is
 * sent alone. Otherwise a "loading_numbers" performance trace starts, and a listener watches the
 * "emergency_numbers" reference until the channel closes; the listener is given the trace, the
 * data source and this producer.
 */
package app.teltevan.core.database

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import logging.Logger

internal suspend fun ProducerScope<Any>.emergencyNumbersStream(dataSource: EmergencyNumbersDataSource) {
    // Already loaded numbers are emitted once and the stream ends without listening
    val countryToNumbers = dataSource.countryToNumbers
    if (countryToNumbers != null) {
        trySendBlocking(countryToNumbers).onFailure { Logger.error(it) }
        close()
        return
    }
    val loadingTrace = Firebase.performance.newTrace("loading_numbers")
    loadingTrace.start()
    val databaseRef = android.support.v4.media.a.q("emergency_numbers")
    val listener = EmergencyNumbersListener(loadingTrace, dataSource, this)
    Logger.info("Start listening for emergency numbers updates in $this")
    databaseRef.addValueEventListener(listener)
    // Suspends until the collector cancels or the channel closes, which keeps the listener
    // attached; the block then detaches it.
    awaitClose {
        Logger.info("Stop listening for emergency numbers  in $this")
        databaseRef.removeEventListener(listener)
    }
}
