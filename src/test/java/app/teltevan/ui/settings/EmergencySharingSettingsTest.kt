package app.teltevan.ui.settings

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.nedze.R
import app.teltevan.click
import app.teltevan.fields
import app.teltevan.idleUntil
import app.teltevan.texts
import app.teltevan.type
import app.teltevan.value
import app.teltevan.ui.main.MainActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.Preferences

/**
 * Emergency contacts (setup sheet): a stored contact shows as a chip, and tapping it removes it for the user;
 * the message keeps the template and at most 160 characters; a local phone number is read for the device's
 * country; at most five e-mails and three phones.
 */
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

        // Closed, the sheet no longer listens: a contact added later does not reach it.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        sharing.child("emails").setValue(listOf("d@e.f"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = EmergencySharingSettingsFragment::class.java.getDeclaredField("emailContacts").apply { isAccessible = true }
        assertEquals(listOf<String>(), shown.get(sheet))
    }

    @Test
    fun theMessageKeepsItsTemplateAndTheContactsTheirLimits() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { Preferences(activity).getUserId() != null }
        val sharing = Firebase.database.reference.child("users").child(Preferences(activity).getUserId()!!).child("settings").child("sharing")
        sharing.child("emails").setValue((1..5).map { "c$it@b.c" })
        sharing.child("phones").setValue(listOf("+12125551231", "+12125551232"))
        EmergencySharingSettingsFragment.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<EmergencySharingSettingsFragment>().single()
        fun form() = ((sheet.dialogView as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun tap(text: String) { form().click(text); shadowOf(Looper.getMainLooper()).idle() }
        fun enter(text: String) { form().fields()[1].type(text); shadowOf(Looper.getMainLooper()).idle() }

        val template = activity.getString(R.string.screen_share_settings_message_template)
        form().fields()[0].type("Help")
        form().fields()[0].type(template + "x".repeat(161 - template.length))
        assertEquals(template, form().fields()[0].value)

        tap(activity.getString(R.string.screen_share_settings_sms))
        enter("(212) 555-1233")
        tap(activity.getString(R.string.button_add))
        idleUntil { sharing.child("phones").get().result.childrenCount == 3L }
        tap(activity.getString(R.string.screen_share_settings_sms))
        enter("+12125551234")
        tap(activity.getString(R.string.button_add))
        val full = activity.getString(R.string.screen_share_settings_sms_email_limit_reached)
        assertTrue(full in form().texts())
        tap(activity.getString(R.string.button_cancel))
        tap(activity.getString(R.string.screen_share_settings_email))
        enter("f@b.c")
        tap(activity.getString(R.string.button_add))
        assertTrue(full in form().texts())
        assertEquals(5L, sharing.child("emails").get().result.childrenCount)
    }
}
