package app.teltevan.core.service

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import app.teltevan.core.model.Delay
import app.teltevan.core.model.Session
import app.teltevan.core.model.User
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class CustomStartServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	private fun startedService(type: Class<*>) =
		generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }

	/** A session waiting with the given delay, and custom start started for it. */
	private fun waitFor(delay: Delay): Pair<String, ServiceController<CustomStartService>> {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		val root = FirebaseDatabase.getInstance().reference
		root.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		val session = User(id = uid).generateNewSession()
		root.child(Session.TABLE_NAME).child(session.id).child("settings").child("delay").setValue(delay)
		CustomStartService.start(app, session.id)
		val controller = Robolectric.buildService(CustomStartService::class.java, startedService(CustomStartService::class.java))
			.create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idle()
		return session.id to controller
	}

	@Test
	fun theStartTimeActivatesSosForTheWaitingSession() {
		ShadowAlarmManager.setCanScheduleExactAlarms(true)
		val (sessionId, controller) = waitFor(Delay(atTime = true, startTime = System.currentTimeMillis() + 120_000))
		assertTrue(CustomStartService.isRunning.value)
		val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
		val alarm = alarmManager.peekNextScheduledAlarm()!!
		assertTrue(alarm.triggerAtMs > System.currentTimeMillis())

		alarm.operation!!.send()
		shadowOf(Looper.getMainLooper()).idle()

		val started = startedService(TrackingService::class.java)
		assertEquals("CUSTOM_START_TIME", started.getStringExtra(TrackingService.EXTRA_STARTED_BY))
		val sharing = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(sessionId)
			.child("settings").child("sharing").get().result.value as Map<*, *>
		assertEquals(true, sharing["on_start"])
		controller.destroy()
		assertFalse(CustomStartService.isRunning.value)
	}

	@Test
	fun aShakeActivatesSosAndTheNotificationListsIt() {
		val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
		shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(accelerometer)
		val (_, controller) = waitFor(Delay(onShake = true))
		val text = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
			.extras.getCharSequence("android.text").toString()
		assertTrue(text, text.contains("shake"))

		controller.get().shakeListener.onSensorChanged(
			SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 40f)).build()
		)
		shadowOf(Looper.getMainLooper()).idle()

		assertEquals("SHAKE", startedService(TrackingService::class.java).getStringExtra(TrackingService.EXTRA_STARTED_BY))
	}
}
