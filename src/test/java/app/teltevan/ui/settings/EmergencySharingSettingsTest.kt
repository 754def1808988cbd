package app.teltevan.ui.settings

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.teltevan.idleUntil
import app.teltevan.ui.main.MainActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.Preferences

/** Emergency contacts (setup sheet): a stored contact shows as a chip, and tapping it removes it for the user. */
@RunWith(RobolectricTestRunner::class)
class EmergencySharingSettingsTest {
    private fun texts(node: SemanticsNode, out: MutableMap<String, SemanticsNode>) {
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.let { out[it.joinToString("") { t -> t.text }] = node }
        node.children.forEach { texts(it, out) }
    }

    @Test
    fun aContactShowsAndItsChipRemovesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The user signs in and loads off the main thread; its id is stored once it has loaded.
        idleUntil { Preferences(activity).getUserId() != null }
        val uid = Preferences(activity).getUserId()!!
        val sharing = Firebase.database.reference.child("users").child(uid).child("settings").child("sharing")
        sharing.child("emails").setValue(listOf("a@b.c"))

        val sheet = EmergencySharingSettingsFragment()
        sheet.show(activity.supportFragmentManager, "sharing")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = (sheet.dialogView as ViewGroup).getChildAt(0) as ViewRootForTest
        val nodes = mutableMapOf<String, SemanticsNode>()
        texts(root.semanticsOwner.rootSemanticsNode, nodes)
        var chip = nodes["a@b.c"]
        assertNotNull(chip)
        while (!chip!!.config.contains(SemanticsActions.OnClick)) chip = chip.parent
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        var emails: Any? = "unread"
        sharing.child("emails").get().addOnSuccessListener { s: DataSnapshot -> emails = s.value }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, emails)
    }
}
