package app.teltevan.core.service

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FakeCallServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	private fun startedService(type: Class<*>) =
		generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }

	@Before
	fun firebase() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
	}

	@Test
	fun aCallAfter15sRingsThenIsMissed() {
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

	@Test
	fun aShakeRingsTheCall() {
		val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
		val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
		sensors.addSensor(accelerometer)
		FakeCallService.start(app, FakeCall(callerName = "Boss", instantly = false, onShake = true))
		Robolectric.buildService(FakeCallService::class.java, startedService(FakeCallService::class.java)).create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		assertTrue(shadowOf(app).nextStartedActivity == null)
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 30f)).setTimestamp(1).build())
		assertEquals(FakeCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
	}
}
