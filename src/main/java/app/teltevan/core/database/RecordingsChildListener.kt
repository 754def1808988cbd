/*
 * Turns Firebase child events under a recordings node into a stream of whole Session snapshots.
 * sessionRef is a holder shared with the code that created the listener; it holds the latest
 * session. Each add or remove builds a changed copy, stores it back in the holder and pushes it
 * into the channel. A cancel closes the channel with the error.
 */
package app.teltevan.core.database

import app.teltevan.core.log.Logger
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlin.jvm.internal.Ref

/**
 * Events are ignored while the holder is empty or the session has no recordings map.
 */
class RecordingsChildListener(
    private val sessionRef: Ref.ObjectRef<Session?>,
    private val channel: SendChannel<Session>,
) : ChildEventListener {

    override fun onCancelled(error: DatabaseError) {
        val exception = error.toException()
        Logger.tree.error(exception)
        channel.close(exception)
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        //not implemented
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // Children already in the held map are skipped, so a child that is reported again does not
        // emit a duplicate session.
        if (sessionRef.element?.recordings?.keys?.contains(snapshot.key) == true) return
        // Throws if the child cannot be read as a Tracking.
        val value = snapshot.getValue(Tracking::class.java)!!
        Logger.tree.debug("onChildAdded: $value")
        val session = sessionRef.element?.copy() ?: return
        val recordings = session.recordings ?: return
        // Changes go into copy() and a new map, not into the held map.
        session.recordings = recordings.toMutableMap().apply { put(snapshot.key!!, value) }
        sessionRef.element = session
        // trySendBlocking blocks the calling thread while the channel is full. Failures, such as a
        // closed channel, are only logged.
        channel.trySendBlocking(session)
            .onFailure { Logger.tree.error(it) }
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        Logger.tree.debug("onChildMoved: ${snapshot.key}")
    }

    /**
     * Removing a key that is not in the map still stores and sends a session.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {
        Logger.tree.debug("onChildRemoved: ${snapshot.key}")
        val session = sessionRef.element?.copy() ?: return
        val recordings = session.recordings ?: return
        session.recordings = recordings.toMutableMap().apply { remove(snapshot.key!!) }
        sessionRef.element = session
        channel.trySendBlocking(session)
            .onFailure { Logger.tree.error(it) }
    }
}
