/*
 * Shows the ongoing notification for a pending custom start, with an SOS action and a stop action.
 * updateInfo rewrites the text from a Delay and re-posts it, reusing the builder from the base
 * class.
 */
package app.teltevan.core.notification

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import app.nedze.R
import app.teltevan.core.model.Delay

/**
 * Uses the application context, so the tap intent's new-task flag is needed.
 */
internal class CustomStartNotification(context: Context, ) :
	BaseNotification(
		context.applicationContext,
		Type.CUSTOM_START,
		false
	) {

	init {
		builder.setContentTitle(context.getString(R.string.screen_share_settings_custom_sos_activation))
		// Actions appear in the order they are added, so SOS comes before stop.
		builder.addSosAction("ACTION_SOS_FROM_CUSTOM_START")
		builder.addStopAction()
		builder.setSmallIcon(R.drawable.ic_notification_clock)
	}

	/**
	 * Settings persist on the reused builder, so a chronometer set by an earlier call with a
	 * scheduled time stays on when scheduledTime is later null.
	 */
	fun updateInfo(delay: Delay) = with(builder) {
		val infoItems = mutableListOf<String>()
		delay.scheduledTime?.let { date ->
			val text = context.getString(R.string.screen_custom_start_settings_start_time)
				.lowercase()
			infoItems.add("$text: ${DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_TIME)}")
			// Countdown chronometer needs API 24; older devices get only the text time.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				setChronometerCountDown(true)
				setUsesChronometer(true)
				setWhen(date.time)
			}
		}
		if (delay.onShake) {
			val text = context.getString(R.string.screen_custom_start_settings_start_on_shake)
				.lowercase()
			infoItems.add(text)
		}
		if (delay.activeLocations.isNotEmpty()) {
			val text = context.getString(R.string.screen_custom_start_settings_start_in_location)
				.lowercase()
			val locations = delay.activeLocations.joinToString(
				"\n",
				transform = { location -> location.displayName }
			)
			infoItems.add("$text\n$locations")
		}
		// Items are joined with ", ", the first letter is capitalized and a period is added. For
		// example, "start time: 14:30" and "on shake" become "Start time: 14:30, on shake." An
		// empty Delay gives just ".".
		val text = infoItems.joinToString().replaceFirstChar { it.uppercase() } + '.'
		setContentText(text)
		setStyle(NotificationCompat.BigTextStyle().bigText(text))
		// Posting under the same id replaces the previous text.
		notificationManager.notify(notificationId, notification)
	}
}
