package app.teltevan.core.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.model.TrackingStartedBy
import timber.log.Timber

/**
 * Starts and stops TrackingService, and remembers the session it runs, so that a session that
 * was running when the device shut down is taken up again after the reboot.
 */
class TrackingServiceHelper {

	/** After a reboot: starts tracking again when a session was running, otherwise does nothing. */
	fun start(context: Context) {
		val sessionId = runningSessionId(context) ?: return
		val startedBy = prefs(context).getString(KEY_STARTED_BY, null)
			?.let { TrackingStartedBy.valueOf(it) } ?: TrackingStartedBy.MANUAL
		Timber.i("resume tracking of session $sessionId")
		start(context, sessionId, startedBy)
	}

	/** Starts tracking the session, or a new one for a null id; sos shares it on start. */
	@JvmOverloads
	fun start(
		context: Context,
		sessionId: String?,
		startedBy: TrackingStartedBy,
		remoteStart: RemoteStart? = null,
		sos: Boolean = false
	) {
		val intent = Intent(context, TrackingService::class.java)
			.putExtra(TrackingService.EXTRA_SESSION_ID, sessionId)
			.putExtra(TrackingService.EXTRA_STARTED_BY, startedBy.name)
			.putExtra(TrackingService.EXTRA_REMOTE_START, remoteStart)
			.putExtra(TrackingService.EXTRA_SOS, sos)
		ContextCompat.startForegroundService(context, intent)
	}

	fun stop(context: Context) {
		context.stopService(Intent(context, TrackingService::class.java))
	}

	fun runningSessionId(context: Context): String? = prefs(context).getString(KEY_SESSION_ID, null)

	internal fun setRunningSession(context: Context, sessionId: String?, startedBy: TrackingStartedBy?) {
		prefs(context).edit()
			.putString(KEY_SESSION_ID, sessionId)
			.putString(KEY_STARTED_BY, startedBy?.name)
			.apply()
	}

	private fun prefs(context: Context) =
		context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

	private companion object {
		const val PREFS = "tracking_service"
		const val KEY_SESSION_ID = "running_session_id"
		const val KEY_STARTED_BY = "running_started_by"
	}
}
