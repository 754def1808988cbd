/*
 * Builds the shared base for the app's ongoing, silent feature notifications, one per Type. On
 * Android O and later, init first creates the Type's channel if it is missing, then sets up one
 * NotificationCompat.Builder with the theme color, ongoing and alert-once flags, and a tap intent
 * that opens the main screen. Subclass init blocks run after this init, so they can add a title,
 * actions and icon to the builder. They post through notificationManager under notificationId.
 * Stop and SOS buttons send broadcasts to NotificationClickReceiver, and the intent action tells
 * the receiver which feature was pressed.
 */
package app.teltevan.core.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import app.nedze.R
import app.teltevan.core.model.RemoteStart
import extensions.getThemeColor

/**
 * showIndeterminateProgress only chooses the channel importance, and only when the channel is
 * created here; it does not change the builder.
 */
internal abstract class BaseNotification(
	@JvmField protected val context: Context,
	private val type: Type,
	showIndeterminateProgress: Boolean
) {
	/**
	 * Subclasses use this public manager to re-post the notification after each update.
	 */
	@JvmField val notificationManager =
		context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	/**
	 * Assigned once in init; subclasses change its settings but cannot replace it.
	 */
	@JvmField protected val builder: NotificationCompat.Builder

	val notificationId: Int get() = type.id

	/**
	 * Each read calls build() again, so the result reflects the builder at that moment; build2
	 * returns the same thing.
	 */
	val notification: Notification get() = builder.build()

	fun build2(): Notification = notification

	init {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channelId = type.channelId
			// Only a missing channel is created, so an existing channel keeps its first
			// importance. CUSTOM_START and SAFETY_CHECK share the HIGH channel, so whichever is
			// built first sets it.
			if (notificationManager.getNotificationChannel(channelId) == null) {
				NotificationChannel(
					channelId,
					context.getString(type.channelName),
					if (showIndeterminateProgress) {
						NotificationManager.IMPORTANCE_LOW
					} else {
						NotificationManager.IMPORTANCE_HIGH
					}
				).apply {
					setShowBadge(false)
					enableVibration(false)
					setSound(null, null)
					notificationManager.createNotificationChannel(this)
				}
			}
		}
		builder = NotificationCompat.Builder(context, type.channelId).apply {
			setAutoCancel(false)
			val colorPrimary = context.getThemeColor(R.attr.colorPrimary)
			color = colorPrimary
			// Priority only matters before Android O, where there are no channel importances.
			priority = NotificationCompat.PRIORITY_MIN
			// Alert-once keeps repeated notify calls from updateInfo from alerting again, and
			// ongoing stops the user from swiping the notification away.
			setOnlyAlertOnce(true)
			setOngoing(true)

			// The flags start a new task and clear the old one, which is needed because subclasses
			// pass the application context, not an Activity.
			val intent = Intent().setClassName(context, "app.teltevan.ui.main.MainActivity")
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
			setContentIntent(
				PendingIntent.getActivity(
					context,
					0,
					intent,
					PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
				)
			)
			setDefaults(Notification.DEFAULT_ALL)
			setSmallIcon(R.drawable.ic_notification_app)
		}
	}

	protected fun NotificationCompat.Builder.addStopAction(
		startToRestore: RemoteStart? = null,
		title: String? = null
	) {
		// An explicit title overrides the Type's stop string.
		val actionTitle = title ?: context.getString(type.stopAction)
		val intent = Intent(context, NotificationClickReceiver::class.java).apply {
			// The when covers every Type, so adding a Type fails to compile until it gets a branch
			// here.
			action = when (this@BaseNotification.type) {
				Type.TRACKING -> "ACTION_STOP_TRACKING"
				Type.CUSTOM_START -> "ACTION_STOP_CUSTOM_START"
				Type.SAFETY_CHECK -> "ACTION_STOP_SAFETY_CHECK"
				Type.FAKE_CALL -> "ACTION_STOP_FAKE_CALL"
				Type.GENERAL -> null
				Type.ANTI_THEFT_DONE -> null
				Type.ANTI_THEFT -> "ACTION_STOP_ANTI_THEFT"
			}
			putExtra(
				"EXTRA_REMOTE_START",
				startToRestore
			)
		}
		// The request code is 0 and FLAG_UPDATE_CURRENT is set. Intents that match by component
		// and action share one PendingIntent, and the latest extras, such as EXTRA_REMOTE_START,
		// replace the earlier ones.
		val pendingIntent =
			PendingIntent.getBroadcast(
				context,
				0,
				intent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			)
		addAction(
			NotificationCompat.Action(
				R.drawable.ic_stop_circle_24,
				actionTitle,
				pendingIntent
			)
		)
	}

	/**
	 * The caller picks the broadcast action, so SOS from different features reaches the receiver
	 * under different actions.
	 */
	protected fun NotificationCompat.Builder.addSosAction(action: String) {
		val actionTitle = context.getString(R.string.notification_sos)
		val intent = Intent(context, NotificationClickReceiver::class.java).apply {
			this.action = action
		}
		val pendingIntent =
			PendingIntent.getBroadcast(
				context,
				0,
				intent,
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			)
		addAction(
			NotificationCompat.Action(
				R.drawable.ic_sos_24,
				actionTitle,
				pendingIntent
			)
		)
	}

	/**
	 * Several Types share a channel, but each has its own id, so their notifications can be shown
	 * together.
	 */
	enum class Type(
		@StringRes val channelName: Int,
		val channelId: String,
		@StringRes val stopAction: Int,
		val id: Int
	) {
		TRACKING(
			channelName = R.string.notification_channel_low,
			channelId = Const.NotificationChannel.LOW,
			stopAction = R.string.notification_stop_tracking,
			id = Const.NotificationId.LOW
		),
		CUSTOM_START(
			channelName = R.string.notification_channel_high,
			channelId = Const.NotificationChannel.HIGH,
			stopAction = R.string.notification_stop_custom_start,
			id = Const.NotificationId.HIGH_CUSTOM_START
		),
		SAFETY_CHECK(
			channelName = R.string.notification_channel_high,
			channelId = Const.NotificationChannel.HIGH,
			stopAction = R.string.notification_stop_safety_check,
			id = Const.NotificationId.HIGH_SAFETY_CHECK
		),
		FAKE_CALL(
			channelName = R.string.notification_channel_maximum,
			channelId = Const.NotificationChannel.MAXIMUM,
			stopAction = R.string.notification_stop_fake_call,
			id = Const.NotificationId.MAXIMUM_FAKE_CALL
		),
		ANTI_THEFT(
			channelName = R.string.notification_channel_maximum,
			channelId = Const.NotificationChannel.MAXIMUM,
			stopAction = R.string.notification_stop_anti_theft,
			id = Const.NotificationId.MAXIMUM_ANTI_THEFT
		),
		/**
		 * A stopAction of 0 is not a string resource, and addStopAction gives these Types a null
		 * intent action.
		 */
		ANTI_THEFT_DONE(
			channelName = R.string.notification_channel_general,
			channelId = Const.NotificationChannel.GENERAL,
			stopAction = 0,
			id = Const.NotificationId.MAXIMUM_ANTI_THEFT_DONE
		),
		GENERAL(
			channelName = R.string.notification_channel_general,
			channelId = Const.NotificationChannel.GENERAL,
			stopAction = 0,
			id = Const.NotificationId.GENERAL
		)
	}

	companion object {
		// Mutable pending intents on Android 12+, where the mutability flag is required
		val PENDING_INTENT_FLAGS =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			} else {
				PendingIntent.FLAG_UPDATE_CURRENT
			}

		/**
		 * Returns the flags computed once in the companion.
		 */
		val pendingIntentFlags get() = PENDING_INTENT_FLAGS
	}
}
