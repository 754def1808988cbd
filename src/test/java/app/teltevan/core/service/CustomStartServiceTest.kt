package app.teltevan.core.service

import android.app.AlarmManager
import android.app.Application
import android.content.Context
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class CustomStartServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	private fun startedService(type: Class<*>) =
		generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }

	@Test
	fun theStartTimeActivatesSosForTheWaitingSession() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		val root = FirebaseDatabase.getInstance().reference
		root.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		val session = User(id = uid).generateNewSession()
		val sessionRef = root.child(Session.TABLE_NAME).child(session.id)
		sessionRef.child("settings").child("delay")
			.setValue(Delay(atTime = true, startTime = System.currentTimeMillis() + 120_000))
		ShadowAlarmManager.setCanScheduleExactAlarms(true)

		CustomStartService.start(app, session.id)
		val controller = Robolectric.buildService(CustomStartService::class.java, startedService(CustomStartService::class.java))
			.create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(CustomStartService.isRunning.value)
		val alarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
		val alarm = alarmManager.peekNextScheduledAlarm()!!
		assertTrue(alarm.triggerAtMs > System.currentTimeMillis())

		alarm.operation!!.send()
		shadowOf(Looper.getMainLooper()).idle()

		val started = startedService(TrackingService::class.java)
		assertEquals("CUSTOM_START_TIME", started.getStringExtra(TrackingService.EXTRA_STARTED_BY))
		val sharing = (sessionRef.child("settings").child("sharing").get().result.value as Map<*, *>)
		assertEquals(true, sharing["on_start"])
		controller.destroy()
		assertFalse(CustomStartService.isRunning.value)
	}
}
