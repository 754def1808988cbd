package app.teltevan.core.service.modules

import android.app.Application
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.core.model.User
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.teltevan.idleUntil

/** FileUploader's queue: a finished file is stored and becomes a recording of its session; a file still being written waits. */
@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {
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
}
