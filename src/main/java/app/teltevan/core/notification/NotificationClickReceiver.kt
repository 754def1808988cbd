package app.teltevan.core.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.service.TrackingService
import timber.log.Timber

/**
 * Handles the Stop and SOS actions of every notification (BaseNotification.addStopAction and
 * addSosAction): Stop ends the feature the notification belongs to; SOS shares the running
 * tracking session, or starts tracking shared.
 */
class NotificationClickReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		Timber.i("NotificationClickReceiver, action: ${intent.action}")
		when (intent.action) {
			"ACTION_STOP_TRACKING" -> TrackingService.stop(context)
			"ACTION_STOP_CUSTOM_START" -> stopService(context, "CustomStartService")
			"ACTION_STOP_SAFETY_CHECK" -> stopService(context, "SafetyCheckService")
			"ACTION_STOP_FAKE_CALL" -> stopService(context, "FakeCallService")
			"ACTION_STOP_ANTI_THEFT" -> stopService(context, "AntiTheftService")
			"ACTION_SOS" -> sos(context, TrackingStartedBy.MANUAL)
			"ACTION_SOS_FROM_CUSTOM_START" -> {
				stopService(context, "CustomStartService")
				sos(context, TrackingStartedBy.SHAKE)
			}
		}
	}

	private fun sos(context: Context, startedBy: TrackingStartedBy) {
		val service = TrackingService.instance
		if (service?.session != null) {
			service.activateSos()
		} else {
			TrackingService.serviceHelper.start(context, null, startedBy, null, sos = true)
		}
	}

	/** The feature services are named, so that this receiver does not need them compiled in. */
	private fun stopService(context: Context, name: String) {
		context.stopService(Intent().setClassName(context, "app.teltevan.core.service.$name"))
	}
}
