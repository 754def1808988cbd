/*
 * Turns on SOS for a session: a session that is not live gets the on-start flag and a tracking
 * start, while a live one gets the click flag, a screen and notification refresh and an activation
 * notice.
 */
package app.teltevan.core.service.modules

import android.content.Context
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.model.Session
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.notification.TrackingNotification
import app.teltevan.core.service.TrackingService
import database.FirebaseProvider

internal suspend fun activateSos(
    sessionId: String,
    context: Context,
    trackingStartedBy: TrackingStartedBy?,
    remoteStart: RemoteStart?
) {
    val sessionsRef = FirebaseProvider.getDatabase().a().k("sessions")
    val sessionRef = sessionsRef.k(sessionId)
    // An unknown session id returns before any flag is written.
    val session = Session.fetchSession(sessionId) ?: return
    val sos = session.settings.sharing

    if (!session.isLive) {
        sos.setOnStart(sessionRef, true)
        TrackingService.start(
            context,
            session.id,
            trackingStartedBy ?: TrackingStartedBy.MANUAL_UNKNOWN,
            remoteStart
        )
        // This return skips the click flag and notices for a session that is not live yet.
        return
    }

    // This point is reached only for a live session.
    sos.setOnClick(sessionRef, true)
    SosManager.updateMainScreen(session.userId)
    TrackingNotification
        .getInstance(context, false)
        .updateEmergencyAccessVisibility(session, false)
    SosManager.notifySosActivated(context, sessionId, sos)
}
