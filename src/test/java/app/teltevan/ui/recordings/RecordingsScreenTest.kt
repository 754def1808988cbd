package app.teltevan.ui.recordings

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.nedze.R
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.idleUntil
import app.teltevan.startMainScreen
import app.teltevan.ui.gallery.GalleryActivity
import app.teltevan.ui.manage.ManageDataFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Recordings from the app's start: a stopped session's photo, audio and points newest first; the photo opens the gallery; delete then Undo keeps it. */
@RunWith(RobolectricTestRunner::class)
class RecordingsScreenTest {
    @Test
    fun aStoppedSessionsRecordingsOpenFromTheHistory() {
        val activity = startMainScreen()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val photo = Tracking(id = 3_000L, type = "image", url = "https://files.example/p.jpg", file = java.io.File(activity.filesDir, "p.jpg").apply { writeText("jpg") }.path)
        val sessionRef = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child("r1")
        sessionRef.setValue(Session(id = "r1", userId = uid, startedAt = System.currentTimeMillis() - 60_000, stoppedAt = System.currentTimeMillis(),
            recordings = mapOf("a" to Tracking(id = 1_000L, type = "location", latitude = 52.1, longitude = 23.7),
                "b" to photo, "c" to Tracking(id = 2_000L, type = "audio", file = "a.m4a"))))

        activity.binding.acMnNavBottomNav.selectedItemId = R.id.manage_data_fragment
        val host = activity.supportFragmentManager.findFragmentById(R.id.ac_mn_nav_host_fragment) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        idleUntil("history listed") { (shown() as? ManageDataFragment)?.binding?.frMdRecyclerView?.adapter?.itemCount == 1 }
        val rows = (shown() as ManageDataFragment).binding.frMdRecyclerView
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        idleUntil("recordings listed") { (shown() as? RecordingsFragment)?.isLoaded == true }
        val fragment = shown() as RecordingsFragment
        assertEquals(listOf("image", "audio", "location"), fragment.recordings.map { it.type })
        val list: RecyclerView = fragment.binding!!.frReRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GalleryActivity::class.java.name, opened.component!!.className)

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, opened).setup().get()
        idleUntil("gallery on the photo") { gallery.items?.getOrNull(gallery.binding.viewPager.currentItem)?.id == 3_000L }
        gallery.deleteShown()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2L, sessionRef.child(Session.RECORDINGS).get().result.childrenCount)
        gallery.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(3L, sessionRef.child(Session.RECORDINGS).get().result.childrenCount)
        assert(java.io.File(photo.file!!).exists())
    }
}
