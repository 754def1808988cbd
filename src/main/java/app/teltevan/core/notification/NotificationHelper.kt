package app.teltevan.core.notification

import android.content.Context
import app.teltevan.core.model.Session

/** The tracking notification as the screens update it: showSession shows a session's sharing state. */
class NotificationHelper private constructor(private val notification: TrackingNotification) {

    fun showSession(session: Session, addSosAction: Boolean) =
        notification.updateEmergencyAccessVisibility(session, addSosAction)

    companion object {
        fun get(context: Context, addSosAction: Boolean) =
            NotificationHelper(TrackingNotification.getInstance(context, addSosAction))
    }
}
