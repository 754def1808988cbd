package app.teltevan.core.service

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import app.nedze.R
import app.teltevan.core.model.AntiTheft
import app.teltevan.core.model.User
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AntiTheftServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	@Test
	fun removingThePhoneFromTheChargerRaisesTheAlarm() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		val session = User(id = uid).generateNewSession()

		AntiTheftService.start(app, AntiTheft(onPowerDisconnected = true, vibrate = true), session)
		val controller = Robolectric.buildService(AntiTheftService::class.java,
			generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == AntiTheftService::class.java.name }).create().startCommand(0, 1)
		assertTrue(AntiTheftService.isRunning.value)

		app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
		shadowOf(Looper.getMainLooper()).idle()

		assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)
		val text = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
			.allNotifications.joinToString { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
		assertTrue(text, text.contains(app.getString(R.string.screen_anti_theft_settings_started_by_remove_from_charger)))
		controller.destroy()
		assertTrue(!AntiTheftService.isRunning.value)
	}
}
