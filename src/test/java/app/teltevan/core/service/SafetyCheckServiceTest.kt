package app.teltevan.core.service

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import app.teltevan.core.model.Session
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.model.User
import app.teltevan.ui.safety_check.SafetyCheckActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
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
class SafetyCheckServiceTest {
    /** Firebase Sessions' service gets a binder: with none, its client throws on a Firebase thread and Crashlytics exits the JVM. */
    @org.junit.Before fun sessionsService() = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        android.content.ComponentName("app.nedze", "com.google.firebase.sessions.SessionLifecycleService"), android.os.Messenger(android.os.Handler(android.os.Looper.getMainLooper())).binder)

	private val app: Application = RuntimeEnvironment.getApplication()

	@Test
	fun aCheckInNotConfirmedInTimeStartsEmergencySharing() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val root = FirebaseDatabase.getInstance().reference
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		root.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		val session = User(id = uid).generateNewSession()

		ShadowAlarmManager.setCanScheduleExactAlarms(true)
		SafetyCheckService.start(app, session.id, System.currentTimeMillis() + 1000, null)
		val service = Robolectric.buildService(SafetyCheckService::class.java,
			generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SafetyCheckService::class.java.name })
			.create().startCommand(0, 1)
		assertTrue(SafetyCheckService.running)

		// The check-in time comes: the alarm clock goes off and the safety check screen opens.
		val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
		alarm.operation!!.send()
		shadowOf(Looper.getMainLooper()).idle()
		val screen = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SafetyCheckActivity::class.java.name }
		assertEquals(session.id, screen.getStringExtra("INTENT_SESSION_ID"))
		service.destroy()

		// Nobody answers within the 60 s countdown: emergency sharing starts.
		val activity = Robolectric.buildActivity(SafetyCheckActivity::class.java, screen).setup()
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
		assertTrue(activity.get().isFinishing)
		activity.destroy()
		shadowOf(Looper.getMainLooper()).idle()

		val tracking = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == TrackingService::class.java.name }
		assertEquals(session.id, tracking.getStringExtra(TrackingService.EXTRA_SESSION_ID))
		assertEquals(TrackingStartedBy.SAFETY_CHECK.name, tracking.getStringExtra(TrackingService.EXTRA_STARTED_BY))
		val sharing = root.child(Session.TABLE_NAME).child(session.id).get().result.getValue(Session::class.java)!!.settings.sharing
		assertTrue(sharing.onStart)
	}
}
