/*
 * Exposes the stopped_at child of one session under the sessions path as a cold Flow of nullable
 * LocalDateTime. Each collector gets its own value listener, which is removed when collection
 * ends.
 */
package app.teltevan.core.database

import java.time.LocalDateTime
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger

class SessionStoppedDataSource {

    fun getSessionStoppedAtCallbackStream(sessionId: String): Flow<LocalDateTime?> = callbackFlow {
        val ref = android.support.v4.media.a.q("sessions")
            .child(sessionId)
            .child("stopped_at")

        // The listener is handed this producer scope, and the flow's values go through that scope.
        val listener = SessionStoppedListener(this)

        Logger.tree.d("Start listening for session $sessionId stopped updates in $this")
        ref.addValueEventListener(listener)

        // callbackFlow throws if its block returns without awaitClose, and this block detaches the
        // listener on cancel.
        awaitClose {
            Logger.tree.d("Stop listening for session $sessionId stopped updates in $this")
            ref.removeEventListener(listener)
        }
    }
}
