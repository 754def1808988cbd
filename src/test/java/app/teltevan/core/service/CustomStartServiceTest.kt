package app.teltevan.core.service

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import app.nedze.R
import app.teltevan.click
import app.teltevan.core.model.Delay
import app.teltevan.core.model.Location as Place
import app.teltevan.core.model.Session
import app.teltevan.core.model.User
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import app.teltevan.ui.settings.CustomStartSettingsFragment
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSensor
import preferences.Preferences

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

	/** The innermost node holding both texts: a card, once it is expanded. */
	private fun SemanticsNode.card(title: String, hint: String): SemanticsNode =
		children.firstOrNull { title in it.texts() && hint in it.texts() }?.card(title, hint) ?: this

	private fun notificationText() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
		.lastOrNull()?.extras?.getCharSequence("android.text")?.toString().orEmpty()

	/**
	 * From the app's start: the custom start card's sheet sets a start time and activates; the notification
	 * lists it. Deactivate on the card disarms it; activated again, its alarm starts SOS by the start time.
	 */
	@Test
	fun fromTheMainScreenAStartTimeIsArmedAndItsAlarmActivatesSos() {
		ShadowAlarmManager.setCanScheduleExactAlarms(true)
		val activity = startMainScreen()
		// Set up earlier: an emergency contact.
		FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(Preferences(activity).getUserId()!!)
			.child("settings").child("sharing").child("emails").setValue(listOf("a@b.c"))
		val title = activity.getString(R.string.main_screen_custom_start)
		val hint = activity.getString(R.string.main_screen_custom_start_hint)
		activity.mainScreen().click(title)
		idleUntil("card expanded") { hint in activity.mainScreen().texts() }
		activity.mainScreen().card(title, hint).click(activity.getString(R.string.main_screen_custom_start_setup_tooltip))
		lateinit var sheet: CustomStartSettingsFragment
		idleUntil("sheet shown") {
			(activity.supportFragmentManager.findFragmentByTag(CustomStartSettingsFragment::class.java.name) as CustomStartSettingsFragment?)
				?.also { sheet = it }?.isResumed == true
		}
		fun sheet() = ((sheet.dialogView as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
		sheet().click(activity.getString(R.string.screen_fake_call_settings_set_time))
		idleUntil("time picker") { sheet.childFragmentManager.findFragmentByTag("MaterialTimePicker")?.isResumed == true }
		(sheet.childFragmentManager.findFragmentByTag("MaterialTimePicker") as MaterialTimePicker).requireDialog()
			.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
		idleUntil("activate shown") { activity.getString(R.string.screen_share_settings_activate) in sheet().texts() }
		sheet().click(activity.getString(R.string.screen_share_settings_activate))
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

		var service = Robolectric.buildService(CustomStartService::class.java, startedService(CustomStartService::class.java)).create().startCommand(0, 1)
		val startTime = activity.getString(R.string.screen_custom_start_settings_start_time).lowercase()
		idleUntil("notification lists the start time") { notificationText().contains(startTime, ignoreCase = true) }
		val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
		assertTrue(alarms.peekNextScheduledAlarm()!!.triggerAtMs > System.currentTimeMillis())

		val stop = activity.getString(R.string.main_screen_custom_start_stop_tooltip)
		idleUntil("deactivate shown") { stop in activity.mainScreen().card(title, hint).texts() }
		activity.mainScreen().card(title, hint).click(stop)
		assertEquals(CustomStartService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
		service.destroy()
		assertFalse(CustomStartService.isRunning.value)
		assertEquals(null, alarms.peekNextScheduledAlarm())

		val activate = activity.getString(R.string.main_screen_custom_start_start_tooltip)
		idleUntil("activate shown") { activate in activity.mainScreen().card(title, hint).texts() }
		activity.mainScreen().card(title, hint).click(activate)
		service = Robolectric.buildService(CustomStartService::class.java, startedService(CustomStartService::class.java)).create().startCommand(0, 1)
		idleUntil("alarm armed") { alarms.peekNextScheduledAlarm() != null }
		alarms.peekNextScheduledAlarm()!!.operation!!.send()
		var sos: Intent? = null
		idleUntil("SOS started") {
			sos = sos ?: shadowOf(app).nextStartedService?.takeIf { it.component?.className == TrackingService::class.java.name }
			sos != null
		}
		assertEquals("CUSTOM_START_TIME", sos!!.getStringExtra(TrackingService.EXTRA_STARTED_BY))
		service.destroy()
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

		// Carrying the phone (below 2.7 g) is no shake.
		controller.get().shakeListener.onSensorChanged(
			SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 9.8f, 15f)).build()
		)
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == TrackingService::class.java.name })
		controller.get().shakeListener.onSensorChanged(
			SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 40f)).build()
		)
		shadowOf(Looper.getMainLooper()).idle()

		assertEquals("SHAKE", startedService(TrackingService::class.java).getStringExtra(TrackingService.EXTRA_STARTED_BY))
	}

	@Test
	fun aPassedStartTimeWaitsForTomorrowAndTheSessionGoingLiveEndsTheWait() {
		ShadowAlarmManager.setCanScheduleExactAlarms(true)
		val now = System.currentTimeMillis()
		val (sessionId, controller) = waitFor(Delay(atTime = true, startTime = now - 3_600_000))
		val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
		assertTrue(alarm.triggerAtMs in now + 22 * 3_600_000..now + 24 * 3_600_000)

		FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(sessionId).child("started_at").setValue(now)
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(shadowOf(controller.get()).isStoppedBySelf)
	}

	@Test
	fun enteringAChosenPlaceActivatesSosByLocation() {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
		val home = Place(1.0, 2.0, "Home")
		val (_, controller) = waitFor(Delay(locations = listOf(home), selectedLocations = listOf(home.id)))
		assertTrue(notificationText().contains("Home"))
		val geofences = controller.get().geofencePendingIntent!!

		// Play services' events: an error starts nothing, the place's fence entered starts SOS.
		geofences.send(app, 0, Intent().putExtra("gms_error_code", GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE))
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == TrackingService::class.java.name })
		val fence = Geofence.Builder().setRequestId("home").setCircularRegion(1.0, 2.0, 100f)
			.setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build() as Parcelable
		val bytes = Parcel.obtain().run { fence.writeToParcel(this, 0); marshall().also { recycle() } }
		geofences.send(app, 0, Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
			.putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
		shadowOf(Looper.getMainLooper()).idle()
		assertEquals("CUSTOM_START_LOCATION", startedService(TrackingService::class.java).getStringExtra(TrackingService.EXTRA_STARTED_BY))
	}
}
