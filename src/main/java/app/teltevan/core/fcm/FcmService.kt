package app.teltevan.core.fcm

import android.content.Intent
import androidx.core.content.ContextCompat
import app.teltevan.core.model.LinkSession
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.model.User
import app.teltevan.core.service.TrackingService
import app.teltevan.core.utils.extensions.DateUtils2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The owner's side of a remote start: the push a watcher's request sends to this phone carries the
 * link and its link session (data "link_id", "session_id", "type"). The push is acknowledged on the
 * link session (push_received_at); a "safety_check" opens the safety check now, an
 * "emergency_tracking" starts tracking. Both hand the remote start on, so the answer is written
 * back to the link. A new token is stored on the user, where pushes are addressed.
 */
class FcmService : FirebaseMessagingService() {

	override fun onNewToken(token: String) {
		val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
		FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(uid)
			.child(User.FCM_TOKEN).setValue(token)
	}

	override fun onMessageReceived(message: RemoteMessage) {
		val data = message.data
		val linkId = data[LINK_ID] ?: return
		val linkSessionId = data[SESSION_ID] ?: return
		val type = data[TYPE] ?: LinkSession().type
		Timber.i("remote start push: link $linkId, session $linkSessionId, type $type")
		CoroutineScope(Dispatchers.Main).launch {
			try {
				remoteStart(RemoteStart(linkId, linkSessionId), type)
			} catch (e: Exception) {
				Timber.e(e, "remote start failed")
			}
		}
	}

	private suspend fun remoteStart(remoteStart: RemoteStart, type: String) {
		val root = FirebaseDatabase.getInstance().reference
		val linkSessionRef = root.child("links").child(remoteStart.linkId)
			.child(LinkSession.TABLE_NAME).child(remoteStart.sessionId)
		linkSessionRef.child(LinkSession.PUSH_RECEIVED).setValue(DateUtils2.currentTime())
		val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
		val user = User.getUser(root.child(User.TABLE_NAME).child(uid)) ?: return
		when (type) {
			"emergency_tracking" -> {
				linkSessionRef.child(LinkSession.TRACKING_STARTED_AT).setValue(DateUtils2.currentTime())
				TrackingService.start(this, user.session, TrackingStartedBy.REMOTE_EMERGENCY_TRACKING, remoteStart)
			}
			else -> {
				// The safety check service is named, as NotificationClickReceiver names it, with
				// the extras SafetyCheckService.start puts: the check-in is now.
				val sessionId = user.session ?: user.generateNewSession().id
				val intent = Intent().setClassName(this, "app.teltevan.core.service.SafetyCheckService")
					.putExtra("INTENT_SESSION_ID", sessionId)
					.putExtra("INTENT_CHECK_IN_TIME", System.currentTimeMillis())
					.putExtra("INTENT_REMOTE_START", remoteStart)
				ContextCompat.startForegroundService(this, intent)
			}
		}
	}

	companion object {
		const val LINK_ID = "link_id"
		const val SESSION_ID = "session_id"
		const val TYPE = "type"
	}
}
