package app.teltevan.core.service

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.os.Looper
import android.os.Vibrator
import app.nedze.R
import app.teltevan.core.model.FakeCall
import app.teltevan.ui.fake_call.FakeCallActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FakeCallServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	private fun startedService(type: Class<*>) =
		generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }

	@Test
	fun aCallAfter15sRingsThenIsMissed() {
		// Firebase's session client binds its own service; Robolectric hands it a null binder, and its message then kills the JVM
		shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Binder())
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		ShadowAlarmManager.setCanScheduleExactAlarms(true)
		FakeCallService.start(app, FakeCall(callerName = "Mom", instantly = false, after15s = true))
		val service = Robolectric.buildService(FakeCallService::class.java, startedService(FakeCallService::class.java))
			.create().startCommand(0, 1)
		assertTrue(FakeCallService.isRunning.value)
		val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
		assertEquals(15_000.0, (alarm.triggerAtMs - System.currentTimeMillis()).toDouble(), 1_000.0)

		alarm.operation!!.send()
		shadowOf(Looper.getMainLooper()).idle()
		val callIntent = shadowOf(app).nextStartedActivity
		assertEquals(FakeCallActivity::class.java.name, callIntent.component!!.className)
		service.destroy()
		assertFalse(FakeCallService.isRunning.value)

		val call = Robolectric.buildActivity(FakeCallActivity::class.java, callIntent).setup()
		assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
		assertTrue(call.get().isFinishing)
		val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
		assertTrue(notifications.any { it.extras.getCharSequence("android.title") == app.getString(R.string.screen_fake_call_notification_missed_call) })
	}
}
