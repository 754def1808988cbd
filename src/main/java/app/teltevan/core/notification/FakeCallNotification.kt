/*
 * Shows the ongoing fake-call notification with a stop action but no SOS action. updateInfo lists
 * the active triggers from a FakeCall, plus an optional start time, and re-posts the notification
 * on the builder from the base class.
 */
package app.teltevan.core.notification

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.nedze.R
import app.teltevan.core.model.FakeCall
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class FakeCallNotification(context: Context) :
	BaseNotification(
		context.applicationContext,
		Type.FAKE_CALL,
		false
	) {

	init {
		builder.setContentTitle(context.getString(R.string.main_screen_fake_call))
		builder.addStopAction()
		builder.setSmallIcon(R.drawable.ic_notification_fake_call)
	}

	/**
	 * The start time comes in as its own nullable Date, not from FakeCall. It is formatted as
	 * 24-hour HH:mm:ss in the default locale, while the custom-start notification uses DateUtils.
	 */
	fun updateInfo(fakeCall: FakeCall, delayDate: Date?) = with(builder) {
		val infoItems = mutableListOf<String>()
		delayDate?.let { date ->
			val text = context.getString(R.string.screen_fake_call_notification_start_time)
				.lowercase()
			infoItems.add("$text: ${SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)}")
			// The countdown targets the same date shown in the text, but only on API 24 and later;
			// a chronometer set earlier stays on the reused builder.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				setChronometerCountDown(true)
				setUsesChronometer(true)
				setWhen(date.time)
			}
		}
		if (fakeCall.onShake) {
			val text = context.getString(R.string.screen_fake_call_settings_on_shake)
				.lowercase()
			infoItems.add(text)
		}
		if (fakeCall.onScreenOn) {
			val text = context.getString(R.string.screen_fake_call_settings_on_screen_on)
				.lowercase()
			infoItems.add(text)
		}
		if (fakeCall.onUnlock) {
			val text = context.getString(R.string.screen_fake_call_settings_on_unlock)
				.lowercase()
			infoItems.add(text)
		}
		if (fakeCall.activeLocations.isNotEmpty()) {
			val text = context.getString(R.string.screen_fake_call_notification_in_location)
				.lowercase()
			val locations = fakeCall.activeLocations.joinToString(
				"\n",
				transform = { location -> location.displayName }
			)
			infoItems.add("$text\n$locations")
		}
		// For example, triggers on shake and on unlock with no date give "On shake, on unlock."
		// Locations follow their label on separate lines.
		val text = infoItems.joinToString().replaceFirstChar { it.uppercase() } + '.'
		setContentText(text)
		setStyle(NotificationCompat.BigTextStyle().bigText(text))
		// Re-posting under the fixed FAKE_CALL id replaces the earlier notification, and
		// alert-once keeps it silent.
		notificationManager.notify(notificationId, notification)
	}
}
