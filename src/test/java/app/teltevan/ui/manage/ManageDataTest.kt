package app.teltevan.ui.manage

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.NavHostFragment
import app.nedze.R
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.core.security.CryptoTest
import app.teltevan.ui.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The "Manage data" tab (J4): the user's sessions newest first; delete then Undo keeps a session and its recordings. */
@RunWith(RobolectricTestRunner::class)
class ManageDataTest {
    /** The sessions stream runs off the main thread: wait for it, running the main looper. */
    private fun settle(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun listsSessionsNewestFirstAndUndoKeepsADeletedOne() {
        val app = RuntimeEnvironment.getApplication()
        CryptoTest.FakeAndroidKeyStore.install() // the encrypted prefs' key store
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
        app.getSharedPreferences("preferences", 0).edit().putString("user_id", uid).commit() // the loaded user's id
        val sessions = FirebaseDatabase.getInstance().reference.child("sessions")
        fun add(id: String, user: String, start: Long) = sessions.child(id).setValue(
            Session(id = id, userId = user, startedAt = start, stoppedAt = start + 60_000, recordings = mapOf("r" to Tracking(id = 1, type = "location"))),
        )
        add("s1", uid, System.currentTimeMillis() - 86_400_000)
        add("s2", uid, System.currentTimeMillis() - 3_600_000)
        add("s3", "u2", System.currentTimeMillis())

        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.setup().get()
        activity.binding.acMnNavBottomNav.selectedItemId = R.id.manage_data_fragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.ac_mn_nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as ManageDataFragment
        val rows = fragment.binding.frMdRecyclerView
        settle { rows.adapter!!.itemCount == 2 }
        assertEquals(listOf("s2", "s1"), fragment.sessions.map { it.id })

        val session = fragment.sessions[0]
        val menu = PopupMenu(activity, fragment.requireView()).apply { menuInflater.inflate(R.menu.menu_edit_session, menu) }.menu
        SessionMenuListener(fragment.requireView(), session, fragment).onMenuItemClick(menu.findItem(R.id.mm_es_delete))
        settle { false }
        assertEquals(listOf("s1"), fragment.sessions.map { it.id })
        assertEquals(1, rows.adapter!!.itemCount)

        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        settle { rows.adapter!!.itemCount == 2 }
        assertEquals(listOf("s2", "s1"), fragment.sessions.map { it.id })
        assertNotNull(sessions.child("s2").child("recordings").get().result.value)
    }
}
