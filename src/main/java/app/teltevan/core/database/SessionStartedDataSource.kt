/*
 * Exposes the started_at child of one session under the sessions path as a cold Flow of nullable
 * LocalDateTime. Each collector gets its own value listener, which is removed when collection
 * ends.
 */
package app.teltevan.core.database

import java.time.LocalDateTime
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger

class SessionStartedDataSource {

    fun getSessionStartedAtCallbackStream(sessionId: String): Flow<LocalDateTime?> = callbackFlow {
        val ref = android.support.v4.media.a.q("sessions")
            .child(sessionId)
            .child("started_at")

        // The listener is handed this producer scope, and the flow's values go through that scope.
        val listener = SessionStartedListener(this)

        Logger.tree.d("Start listening for session $sessionId started updates in $this")
        ref.addValueEventListener(listener)

        // awaitClose suspends until the collector cancels, so the listener stays attached for
        // exactly that span.
        awaitClose {
            Logger.tree.d("Stop listening for session $sessionId started updates in $this")
            ref.removeEventListener(listener)
        }
    }
}
