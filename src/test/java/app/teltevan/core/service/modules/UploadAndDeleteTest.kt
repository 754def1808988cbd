package app.teltevan.core.service.modules

import android.app.Application
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.teltevan.core.model.Session
import app.teltevan.core.service.TrackingService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.navigation.fragment.NavHostFragment
import app.nedze.R
import app.teltevan.click
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.texts
import app.teltevan.startMainScreen
import app.teltevan.ui.manage.ManageDataFragment
import java.time.Duration

/** A session's recorded file goes to the storage and becomes a recording; deleting the session frees it. */
@RunWith(RobolectricTestRunner::class)
class UploadAndDeleteTest {
	private val app: Application = RuntimeEnvironment.getApplication()
	private val sessions get() = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME)

	/** From the app's start: a session's audio is queued, uploaded and recorded; deleting the session in Manage data deletes its stored file. */
	@Test
	fun aSessionsRecordingIsUploadedAndDeletingTheSessionDeletesIt() {
		// Robolectric leaves the process name unset when the manifest has application meta-data; WorkManager
		// runs work only in the app's own (default) process.
		app.applicationInfo.processName = app.packageName
		shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
		val activity = startMainScreen()
		activity.mainScreen().click(activity.getString(R.string.main_screen_start_tracking_button))
		val controller = Robolectric.buildService(TrackingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
		idleUntil("session started") { controller.get().session != null }
		val sessionId = controller.get().session!!.id
		Thread.sleep(200)
		val stop = activity.getString(R.string.main_screen_stop_tracking_button)
		idleUntil("stop button") { stop in activity.mainScreen().texts() }
		activity.mainScreen().click(stop)
		controller.destroy()

		fun session() = sessions.child(sessionId).get().result.getValue(Session::class.java)
		idleUntil("audio recorded") { FileUploader.uploadDir(app, sessionId).listFiles()!!.isEmpty() && session()!!.recordings != null }
		val audio = session()!!.recordings!!.values.single()
		assertEquals("audio", audio.type)
		assertTrue(audio.file!!.startsWith("${FirebaseAuth.getInstance().currentUser!!.uid}/$sessionId/"))
		val stored = File(app.filesDir, "firebase-storage/" + audio.file)
		assertEquals("RIFF", String(stored.readBytes().copyOf(4)))

		activity.binding.acMnNavBottomNav.selectedItemId = R.id.manage_data_fragment
		val host = activity.supportFragmentManager.findFragmentById(R.id.ac_mn_nav_host_fragment) as NavHostFragment
		idleUntil("history listed") { (host.childFragmentManager.primaryNavigationFragment as? ManageDataFragment)?.sessions?.any { it.id == sessionId } == true }
		val fragment = host.childFragmentManager.primaryNavigationFragment as ManageDataFragment
		val rows = fragment.binding.frMdRecyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
		val row = fragment.sessions.indexOfFirst { it.id == sessionId }
		rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.it_sl_iv_more)!!.performClick()
		val popup = shadowOf(app).latestPopupWindow.contentView!!
		val list = popup as? ListView ?: popup.findViewById<ListView>(android.R.id.list)!!
		val delete = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == R.id.mm_es_delete }
		list.performItemClick(null, delete, 0)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

		assertFalse(sessions.child(sessionId).get().result.exists())
		val work = { WorkManager.getInstance(app).getWorkInfosByTag(DeleteWorker::class.java.name).get() }
		// The stored file goes to DeleteWorker, which deletes it.
		idleUntil("file deleted") { work().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
		assertFalse(stored.exists())
	}
}
