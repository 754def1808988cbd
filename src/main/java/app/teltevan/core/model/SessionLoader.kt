/*
 * Reads one session from the realtime database at sessions/<sessionId>, timing the read with a
 * performance trace named get_session and logging the result as JSON. Any exception, from the read
 * or the mapping, makes it return null.
 */
package app.teltevan.core.model

import app.teltevan.core.utils.extensions.awaitSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import logging.Logger

class SessionLoader {

    suspend fun fetchSession(sessionId: String): Session? {
        return try {
            // init trace
            val trace = FirebasePerformance.getInstance().newTrace("get_session")
            trace.start()

            val db = FirebaseDatabase.getInstance().reference.child("sessions").child(sessionId)
            val snapshot = db.awaitSnapshot()
            // getValue gives null when the node is absent, so a missing session also yields null.
            val session = snapshot.getValue(Session::class.java)

            trace.stop()
            Logger.log("get session directly: ${Gson().toJson(session)}")

            session
        } catch (e: Exception) {
            null
        }
    }
}
