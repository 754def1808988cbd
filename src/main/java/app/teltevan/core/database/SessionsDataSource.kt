/*
 * Streams sessions as a Flow of lists from a value listener on a query built from the sessions
 * reference and prefs.userId. emitSessions maps a snapshot's children to Session objects and sends
 * them into the producer channel.
 */
package app.teltevan.core.database

import app.teltevan.core.model.Session
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger

class SessionsDataSource(private val prefs: Prefs) {

    fun getSessionStream(): Flow<List<Session>> = callbackFlow {
        val ref = android.support.v4.media.a.q("sessions")

        val listener = SessionsListener(this)

        Logger.tree.d("Start listening for sessions updates in $this")
        val query = ref
            .e()
            .d(prefs.userId)
        query.addValueEventListener(listener)

        awaitClose {
            Logger.tree.d("Stop listening for sessions updates in $this")
            query.removeEventListener(listener)
        }
    }
}

internal fun CoroutineScope.emitSessions(
    dataSnapshot: DataSnapshot,
    channel: ProducerScope<List<Session>>,
) {
    // Throws CancellationException once the scope is inactive, so late snapshots are not mapped.
    ensureActive()

    val sessions = dataSnapshot
        .children
        .map { it.getValue(Session::class.java)!! }

    channel
        .trySendBlocking(sessions)
        .onFailure { Logger.tree.e(it) }
}
