package app.teltevan.core.service

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Vibrator
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.teltevan.click
import app.teltevan.find
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import app.teltevan.ui.fake_call.FakeCallSettingsFragment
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
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FakeCallServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	private fun startedService(type: Class<*>) =
		generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == type.name }

	private fun FakeCallActivity.screen() =
		((findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

	@Before
	fun firebase() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
	}

	/** From the app's start: Setup saves "Mom" after 15 s, Start arms the alarm, it rings; reject ends it, no answer is a missed call. */
	@Test
	fun aCallAfter15sFromTheMainScreenRingsThenIsMissed() {
		ShadowAlarmManager.setCanScheduleExactAlarms(true)
		ShadowSettings.setCanDrawOverlays(true)
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
		val activity = startMainScreen()
		activity.mainScreen().click(activity.getString(R.string.main_screen_fake_call))
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		activity.mainScreen().click(activity.getString(R.string.button_setup_fake_call).uppercase())
		shadowOf(Looper.getMainLooper()).idle()
		val sheet = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
			.childFragmentManager.findFragmentByTag(FakeCallSettingsFragment::class.java.name) as FakeCallSettingsFragment
		val form = ((sheet.dialogView as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
		form.find { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Mom"))
		form.click(activity.getString(R.string.screen_fake_call_settings_after_15sec))
		shadowOf(Looper.getMainLooper()).idle()
		sheet.dismiss()
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

		activity.mainScreen().click(activity.getString(R.string.button_start_fake_call).uppercase())
		val service = Robolectric.buildService(FakeCallService::class.java, startedService(FakeCallService::class.java)).create().startCommand(0, 1)
		assertTrue(FakeCallService.isRunning.value)
		val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
		val alarm = alarms.peekNextScheduledAlarm()!!
		assertEquals(15_000.0, (alarm.triggerAtMs - System.currentTimeMillis()).toDouble(), 1_000.0)
		alarms.fireAlarm(alarm) // as the system does at its time (the shadow's auto-schedule reads RTC times as elapsed)
		shadowOf(Looper.getMainLooper()).idle()
		val callIntent = shadowOf(app).nextStartedActivity
		assertEquals(FakeCallActivity::class.java.name, callIntent.component!!.className)
		assertEquals(FakeCallService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
		service.destroy()
		assertFalse(FakeCallService.isRunning.value)

		val ringing = Robolectric.buildActivity(FakeCallActivity::class.java, callIntent).setup()
		val call = ringing.get()
		assertTrue("Mom" in call.screen().texts())
		assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
		val reject = activity.getString(R.string.screen_fake_call_reject_call)
		call.screen().find { SemanticsActions.OnClick in it.config && it.find { n -> reject in n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() } != null }!!
			.config[SemanticsActions.OnClick].action!!()
		assertTrue(call.isFinishing)
		ringing.pause().stop().destroy()
		val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
		val missedCalls = { notifications.allNotifications.count { it.extras.getCharSequence("android.title") == app.getString(R.string.screen_fake_call_notification_missed_call) } }
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
		assertEquals(0, missedCalls()) // a rejected call is not a missed one

		val missed = Robolectric.buildActivity(FakeCallActivity::class.java, callIntent).setup().get()
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
		assertTrue(missed.isFinishing)
		assertEquals(1, missedCalls())
	}

	/** A shake (above 2.7 g) rings the call; a lighter move does not. */
	@Test
	fun aShakeRingsTheCall() {
		val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
		val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
		sensors.addSensor(accelerometer)
		FakeCallService.start(app, FakeCall(callerName = "Boss", instantly = false, onShake = true))
		val service = Robolectric.buildService(FakeCallService::class.java, startedService(FakeCallService::class.java)).create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(3f, 0f, 20f)).setTimestamp(1).build())
		assertTrue(shadowOf(app).nextStartedActivity == null) // a move below 2.7 g is no shake
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 30f)).setTimestamp(2).build())
		assertEquals(FakeCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
		service.destroy()
	}
}
