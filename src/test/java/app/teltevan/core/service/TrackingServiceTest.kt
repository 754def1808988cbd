package app.teltevan.core.service

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.nedze.R
import app.teltevan.click
import app.teltevan.core.database.SessionListener
import app.teltevan.core.model.Email
import app.teltevan.core.model.LocationTracking
import app.teltevan.core.model.Session
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.User
import app.teltevan.core.notification.NotificationClickReceiver
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()
	private lateinit var uid: String

	@Before
	fun signedInUser() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		root().child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
	}

	private fun root() = FirebaseDatabase.getInstance().reference

	private fun sessionNode(id: String): DataSnapshot =
		root().child(Session.TABLE_NAME).child(id).get().result

	/** From the app's start: contacts saved earlier, a tap on Start tracks with the user's settings until Stop. */
	@Test
	fun aTapOnStartTracksALiveSessionWithTheUsersSettingsUntilStop() {
		val userRef = root().child(User.TABLE_NAME).child(uid)
		Sharing().setEmails(userRef, listOf(Email("a@b.c", true)))
		LocationTracking().setFrequency(userRef, 5)
		val activity = startMainScreen()
		val start = activity.getString(R.string.main_screen_start_tracking_button)
		activity.mainScreen().click(start)
		val intent = shadowOf(app).nextStartedService
		assertNotNull("no sharing setup sheet, the service starts", intent)
		val controller = Robolectric.buildService(TrackingService::class.java, intent).create().startCommand(0, 1)
		val service = controller.get()
		val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
		idleUntil("location requested") { locations.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }

		val session = sessionNode(service.session!!.id).getValue(Session::class.java)!!
		assertTrue(session.isLive)
		assertEquals(listOf("a@b.c"), session.settings.sharing.emails)
		assertEquals(5 * 60_000L, locations.getLocationRequests(LocationManager.GPS_PROVIDER).single().intervalMillis)
		locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.37 })
		val recordings = { (sessionNode(session.id).value as Map<*, *>)[Session.RECORDINGS] as Map<*, *>? }
		idleUntil("point kept") { recordings() != null }
		val point = recordings()!!.values.single() as Map<*, *>
		assertEquals(48.2, (point["latitude"] as Number).toDouble(), 1e-9)
		val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
		assertEquals(app.getString(R.string.notification_tracking), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
		assertTrue(shown.actions.isNotEmpty())

		activity.mainScreen().click(activity.getString(R.string.main_screen_stop_tracking_button))
		assertEquals(TrackingService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
		controller.destroy()
		assertNotNull(sessionNode(session.id).getValue(Session::class.java)!!.stoppedAt)
		idleUntil("Start shown again") { start in activity.mainScreen().texts() }
	}

	@Test
	fun theNotificationsStopEndsTheSession() {
		val controller = Robolectric.buildService(TrackingService::class.java).create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idle()
		val service = controller.get()
		val session = service.session!!
		assertTrue(TrackingService.isRunning.value)

		val stop = shadowOf(service).lastForegroundNotification.actions.first()
		NotificationClickReceiver().onReceive(app, shadowOf(stop.actionIntent).savedIntent)
		assertEquals(TrackingService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
		controller.destroy()

		assertFalse(TrackingService.isRunning.value)
		val stopped = sessionNode(session.id).getValue(Session::class.java)!!
		assertNotNull(stopped.stoppedAt)
		assertFalse(stopped.isLive)
	}

	@Test
	fun aStoppedSessionIsNotResumedButReplacedByANewOne() {
		val old = User(id = uid).generateNewSession()
		root().child(Session.TABLE_NAME).child(old.id).child(Session.STOPPED_AT).setValue(1L)

		val intent = Intent(app, TrackingService::class.java)
			.putExtra(TrackingService.EXTRA_SESSION_ID, old.id)
		val controller = Robolectric.buildService(TrackingService::class.java, intent).create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idle()

		val session = controller.get().session!!
		assertTrue(session.id != old.id)
		assertTrue(session.isLive)
		controller.destroy()
	}

	@Test
	fun aLiveSessionWithoutTheServiceIsStoppedAndReplaced() {
		val userRef = root().child(User.TABLE_NAME).child(uid)
		val stale = User(id = uid).generateNewSession()
		root().child(Session.TABLE_NAME).child(stale.id).child(Session.STARTED_AT).setValue(1L)
		val user = userRef.get().result.getValue(User::class.java)!!
		val snapshot = root().child(Session.TABLE_NAME).child(stale.id).get().result

		val sent = runBlocking {
			callbackFlow<Any?> {
				SessionListener(user, userRef, this).onDataChange(snapshot)
				awaitClose()
			}.first() as Session
		}

		assertNotNull(sent.stoppedAt)
		assertNotNull(sessionNode(stale.id).getValue(Session::class.java)!!.stoppedAt)
		val userSessions = (userRef.get().result.value as Map<*, *>)[User.SESSIONS] as Map<*, *>
		assertNotNull((userSessions[stale.id] as Map<*, *>)["stopped_at"])
		assertTrue(userRef.get().result.getValue(User::class.java)!!.session != stale.id)
	}
}
