/*
 * Fetches the session by id and, only when it and its sharing settings exist, records the phone's
 * SMS status through addSmsStatus with a reference made from "sessions" and the id.
 */
package app.teltevan.core.service.modules

import android.support.v4.media.a
import app.teltevan.core.model.Session

internal suspend fun saveSmsStatus(
    sessionId: String,
    phone: String,
    smsStatusType: String
) {
    val session = Session.fetchSession(sessionId)

    // A missing session skips the write without any error or log.
    session
        ?.settings
        ?.sharing
        ?.let { sharing ->
            val sessionsRef = a.q("sessions")
            val sessionRef = sessionsRef.k(sessionId)
            sharing.addSmsStatus(sessionRef, phone, smsStatusType)
        }
}
