package app.teltevan.core.fcm

import android.app.Application
import android.os.Looper
import androidx.core.content.IntentCompat
import app.teltevan.core.model.Link
import app.teltevan.core.model.LinkSession
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.model.User
import app.teltevan.core.service.TrackingService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	@Test
	fun aWatchersEmergencyTrackingRequestStartsTrackingOnTheOwnersPhone() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val root = FirebaseDatabase.getInstance().reference
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		root.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		val session = User(id = uid).generateNewSession()

		// The watcher's side, as RemoteStartFragment.startSession writes it.
		val linkRef = root.child(Link.TABLE_NAME).push()
		linkRef.setValue(Link(linkRef.key!!, userId = uid, isEmergencyTracking = true))
		val linkSessionRef = linkRef.child(LinkSession.TABLE_NAME).push()
		linkSessionRef.setValue(LinkSession(id = linkSessionRef.key!!, type = "emergency_tracking"))

		val push = RemoteMessage.Builder("owner").setData(mapOf(
			FcmService.LINK_ID to linkRef.key!!, FcmService.SESSION_ID to linkSessionRef.key!!, FcmService.TYPE to "emergency_tracking",
		)).build()
		Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(push)
		shadowOf(Looper.getMainLooper()).idle()

		val started = generateSequence { shadowOf(app).nextStartedService }
			.first { it.component?.className == TrackingService::class.java.name }
		assertEquals(session.id, started.getStringExtra(TrackingService.EXTRA_SESSION_ID))
		assertEquals(TrackingStartedBy.REMOTE_EMERGENCY_TRACKING.name, started.getStringExtra(TrackingService.EXTRA_STARTED_BY))
		assertEquals(RemoteStart(linkRef.key!!, linkSessionRef.key!!),
			IntentCompat.getParcelableExtra(started, TrackingService.EXTRA_REMOTE_START, RemoteStart::class.java))
		val answered = linkSessionRef.get().result.getValue(LinkSession::class.java)!!
		assertNotNull(answered.pushReceivedAt)
		assertNotNull(answered.trackingStartedAt)
	}
}
