package app.teltevan.core.service.modules

import android.content.Context
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.model.Session
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.model.User
import app.teltevan.core.model.UserSession
import app.teltevan.core.utils.AppHelper
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activates SOS for a session: a live session is shared on click, any other starts tracking
 * shared on start (activateSos). The emergency contacts get the message with the session's live
 * link: e-mails and server SMS go out from the server, which reads the sharing flags (server SMS
 * need an SMS balance above Sharing.MIN_BALANCE_TO_SEND_SMS); with "send SMS from this phone"
 * the phone sends them itself (SmsSender), which needs only the SEND_SMS permission.
 */
object SosManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    @JvmOverloads
    fun activate(
        context: Context,
        sessionId: String,
        by: TrackingStartedBy? = null,
        remoteStart: RemoteStart? = null
    ) {
        Timber.i("SOS activate, session: $sessionId, by: $by")
        val appContext = context.applicationContext
        scope.launch {
            try {
                activateSos(sessionId, appContext, by, remoteStart)
            } catch (e: Exception) {
                Timber.e(e, "SOS could not be activated")
            }
        }
    }

    /**
     * The user's running session now lists the contacts it is shared with, as a session started
     * shared does; the user's node changes, so the main screen reloads the user with the session.
     */
    suspend fun updateMainScreen(userId: String) {
        val userRef = FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(userId)
        val user = User.getUser(userRef) ?: return
        val session = user.session?.let { Session.fetchSession(it) } ?: return
        val startedAt = session.startedAt ?: return
        val sharing = session.settings.sharing
        UserSession(id = session.id).setStartedAt(userRef, startedAt, sharing.emails, sharing.phones)
    }

    /** Sends the SOS message by SMS from this phone when the user chose so and may send SMS. */
    fun notifySosActivated(context: Context, sessionId: String, sos: Sharing) {
        val phones = sos.phones
        if (!sos.sendSmsFromPhone || phones.isNullOrEmpty()) return
        // The balance does not count when the phone sends: only the SMS permission does.
        if (!sos.canShareViaSms(context, 0.0)) {
            Timber.w("SOS: no permission to send SMS from the phone")
            return
        }
        SmsSender.send(context, sessionId, phones, message(context, sessionId, sos))
    }

    /** The user's message followed by the session's live link. */
    fun message(context: Context, sessionId: String, sos: Sharing): String {
        val link = "https://${AppHelper.getTrackingHost(context)}/$sessionId"
        return if (sos.message.isNullOrBlank()) link else "${sos.message} $link"
    }
}
