package app.teltevan.core.notification

/**
 * Notification channels and ids. Types that share a channel share its importance; every type has
 * its own id, so a type replaces only its own notification.
 */
object Const {
	object NotificationChannel {
		const val LOW = "channel_low"
		const val HIGH = "channel_high"
		const val MAXIMUM = "channel_maximum"
		const val GENERAL = "channel_general"
	}

	object NotificationId {
		const val LOW = 1
		const val HIGH_CUSTOM_START = 2
		const val HIGH_SAFETY_CHECK = 3
		const val MAXIMUM_FAKE_CALL = 4
		const val MAXIMUM_ANTI_THEFT = 5
		const val MAXIMUM_ANTI_THEFT_DONE = 6
		const val GENERAL = 7
	}
}
