package app.teltevan.core.model

import com.google.firebase.database.DatabaseReference

/** Writes recordings of a session (sessions/<id>/recordings/<tracking id>). */
object RecordingStore {
    /** Writes a deleted recording back under its session, as the undo of a delete. */
    @JvmStatic
    fun restore(sessionRef: DatabaseReference, tracking: Tracking) {
        sessionRef.child("recordings").child(tracking.id.toString()).setValue(tracking)
    }
}
