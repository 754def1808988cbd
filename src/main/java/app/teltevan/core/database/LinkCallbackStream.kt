/*
 * Watches the "links" child named by linkId with a listener that is given this producer, and
 * removes the listener once the channel closes.
 */
package app.teltevan.core.database

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger

internal suspend fun ProducerScope<Any>.linkCallbackStream(linkId: String) {
    val databaseRef = android.support.v4.media.a.q("links").child(linkId)
    val listener = LinkListener(this)
    Logger.info("Start listening for link $linkId started updates in $this")
    databaseRef.addValueEventListener(listener)
    awaitClose {
        Logger.info("Stop listening for link $linkId started updates in $this")
        databaseRef.removeEventListener(listener)
    }
}
