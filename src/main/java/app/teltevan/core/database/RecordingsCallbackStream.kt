/*
 * Sends a session once and then follows changes to its recordings. The session is fetched once. If
 * none is found, a Session built from the id alone is sent and the stream ends. Otherwise the
 * session is sent, and a child listener watches "sessions/<id>/recordings" until the channel
 * closes; the listener shares currentSession.
 */
package app.teltevan.core.database

import app.teltevan.core.model.Session
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import logging.Logger

internal suspend fun ProducerScope<Any>.recordingsCallbackStream(sessionId: String) {
    // Shared with the listener, which updates the session as recordings change
    val currentSession = Ref.ObjectRef<Session?>()
    currentSession.element = Session.fetchSession(sessionId)
    val session = currentSession.element
    if (session == null) {
        trySendBlocking(Session(sessionId)).onFailure { Logger.error(it) }
        close()
        return
    } else if (session.recordings == null) {
        // The session is the same object held in currentSession, so both the sent value and the
        // listener's copy see a non-null recordings map.
        session.recordings = hashMapOf()
    }
    trySendBlocking(session).onFailure { Logger.error(it) }
    val databaseRef = android.support.v4.media.a.q("sessions").child(sessionId).child("recordings")
    val recordingsListener = RecordingsChildListener(currentSession, this)
    Logger.info("Start listening for recordings updates in session $sessionId in $this")
    databaseRef.addChildEventListener(recordingsListener)
    awaitClose {
        Logger.info("Stop listening for recordings updates in session $sessionId in $this")
        databaseRef.removeEventListener(recordingsListener)
    }
}
