package app.teltevan.core.service.modules

import android.app.Application
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.core.model.User
import app.teltevan.core.service.TrackingService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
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

/** A session's recorded file goes to the storage and becomes a recording; deleting frees it. */
@RunWith(RobolectricTestRunner::class)
class UploadAndDeleteTest {
	private val app: Application = RuntimeEnvironment.getApplication()
	private lateinit var uid: String
	private val sessions get() = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME)

	@Before
	fun signedInUserWithSession() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		sessions.child("s1").setValue(Session(id = "s1", userId = uid))
	}

	private fun idleUntil(done: () -> Boolean) {
		repeat(500) {
			shadowOf(Looper.getMainLooper()).idle()
			if (done()) return
			Thread.sleep(10)
		}
		throw AssertionError("timed out")
	}

	private fun recordings(): Map<String, Tracking> =
		sessions.child("s1").get().result.getValue(Session::class.java)!!.recordings.orEmpty()

	@Test
	fun aFinishedRecordingIsStoredAndBecomesARecordingOfTheSession() {
		val dir = FileUploader.uploadDir(app, "s1")
		val audio = File(dir, "1700000000000.wav").apply { writeBytes(byteArrayOf(1, 2, 3)) }
		File(dir, "1700000001000.wav.tmp").writeBytes(byteArrayOf(9)) // still being written

		val pass = FileUploader(app, dir, CoroutineScope(Dispatchers.IO)).upload()!!
		idleUntil { pass.isCompleted }

		val stored = File(app.filesDir, "firebase-storage/$uid/s1/1700000000000.wav")
		assertArrayEquals(byteArrayOf(1, 2, 3), stored.readBytes())
		assertFalse(audio.exists())
		assertTrue(File(dir, "1700000001000.wav.tmp").exists())
		val recording = recordings().values.single()
		assertEquals("audio", recording.type)
		assertEquals(1700000000000, recording.id)
		assertEquals("$uid/s1/1700000000000.wav", recording.file)
		assertTrue(recording.synced != null && recording.url!!.endsWith("1700000000000.wav"))
	}

	@Test
	fun deletingASessionsRecordingsDeletesTheirStoredFiles() {
		// Robolectric leaves the process name unset when the manifest has application meta-data; WorkManager
		// runs work only in the app's own (default) process.
		app.applicationInfo.processName = app.packageName
		if (!WorkManager.isInitialized()) WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
		val stored = File(app.filesDir, "firebase-storage/$uid/s1/1.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(7)) }
		sessions.child("s1").child(Session.RECORDINGS).push().setValue(Tracking(id = 1, type = "image", file = "$uid/s1/1.jpg"))
		sessions.child("s1").child(Session.RECORDINGS).push().setValue(Tracking(id = 2, type = "location", latitude = 1.0))
		val session = sessions.child("s1").get().result.getValue(Session::class.java)!!

		session.deleteRecordings()

		assertTrue(recordings().isEmpty())
		val work = { WorkManager.getInstance(app).getWorkInfosByTag(DeleteWorker::class.java.name).get() }
		idleUntil { work().all { it.state == WorkInfo.State.SUCCEEDED } }
		assertEquals(1, work().size)
		assertFalse(stored.exists())
	}

	@Test
	fun aSessionsAudioIsRecordedAndUploadedWhenItStops() {
		shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
		val intent = android.content.Intent(app, TrackingService::class.java)
		val controller = Robolectric.buildService(TrackingService::class.java, intent).create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idle()
		val sessionId = controller.get().session!!.id
		Thread.sleep(200)

		controller.destroy()

		idleUntil { FileUploader.uploadDir(app, sessionId).listFiles()!!.isEmpty() }
		idleUntil { sessions.child(sessionId).get().result.getValue(Session::class.java)!!.recordings != null }
		val audio = sessions.child(sessionId).get().result.getValue(Session::class.java)!!.recordings!!.values.single()
		assertEquals("audio", audio.type)
		val stored = File(app.filesDir, "firebase-storage/" + audio.file)
		assertEquals("RIFF", String(stored.readBytes().copyOf(4)))
	}
}
