package app.teltevan.ui.main.feature

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.telephony.SmsManager
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import app.nedze.R
import app.teltevan.click
import app.teltevan.core.model.Session
import app.teltevan.core.model.Sharing
import app.teltevan.core.service.TrackingService
import app.teltevan.fields
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import app.teltevan.type
import app.teltevan.value
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Emergency sharing from the app's start: on the card's setup sheet the user writes the
 * message, adds two e-mails and a phone (a malformed one is refused) and sends SMS from the phone;
 * "Start emergency sharing" then tracks a session shared with them, the phone texts the message and
 * the live link, the SMS status is stored, and the card and the notification show SOS.
 */
@RunWith(RobolectricTestRunner::class)
class EmergencySharingTest {
    @Test
    fun contactsSetOnTheSheetGetTheSosMessageOnceSharingStarts() {
        val activity = startMainScreen()
        shadowOf(activity.application).grantPermissions(Manifest.permission.SEND_SMS)
        activity.mainScreen().click(activity.getString(R.string.main_screen_emergency_sharing))
        idleUntil { activity.getString(R.string.main_screen_emergency_sharing_hint) in activity.mainScreen().texts() }
        activity.mainScreen().click(activity.getString(R.string.main_screen_setup))
        val tag = EmergencySharingSettingsFragment::class.java.name
        idleUntil("sheet") { (activity.supportFragmentManager.findFragmentByTag(tag) as? EmergencySharingSettingsFragment)?.dialogView != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as EmergencySharingSettingsFragment
        fun form() = ((sheet.dialogView as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

        val template = activity.getString(R.string.screen_share_settings_message_template)
        idleUntil("message") { form().fields().firstOrNull()?.value == template }
        form().fields()[0].type("$template Help me at the lake")
        for (email in listOf("anna@example.com", "ben@example.com")) {
            form().click(activity.getString(R.string.screen_share_settings_email)); idle()
            form().fields()[1].type(email); idle()
            form().click(activity.getString(R.string.button_add))
            idleUntil(email) { email in form().texts() }
        }
        form().click(activity.getString(R.string.screen_share_settings_sms)); idle()
        form().fields()[1].type("12ab"); idle()
        form().click(activity.getString(R.string.button_add)); idle()
        assertTrue(activity.getString(R.string.screen_share_settings_emergency_phone_error) in form().texts())
        form().fields()[1].type("+12125551234"); idle()
        form().click(activity.getString(R.string.button_add))
        val sendFromPhone = activity.getString(R.string.screen_share_settings_send_sms_from_phone)
        idleUntil("phone") { sendFromPhone in form().texts() }
        form().click(sendFromPhone); idle()
        sheet.dismiss()

        val start = activity.getString(R.string.main_screen_start_emergency_sharing)
        idleUntil("set up") { start in activity.mainScreen().texts() }
        activity.mainScreen().click(start)
        val intent = shadowOf(activity.application).nextStartedService
        assertEquals(TrackingService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(TrackingService::class.java, intent).create().startCommand(0, 1).get()
        idleUntil("sms") { shadowOf(SmsManager.getDefault()).lastSentTextMessageParams != null }

        val session = service.session!!
        val sms = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
        assertEquals("+1 212-555-1234", sms.destinationAddress)
        assertEquals("Help me at the lake https://teltevan.example/${session.id}", sms.text)
        sms.sentIntent.send(activity, Activity.RESULT_OK, null)
        val sharing = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(session.id).child("settings").child("sharing")
        idleUntil("status") { sharing.child("sms_status").get().result.value != null }
        val record = sharing.get().result.getValue(Sharing::class.java)!!
        assertEquals("Help me at the lake", record.message)
        assertEquals(setOf("anna@example.com", "ben@example.com"), record.emails!!.toSet())
        assertEquals(listOf("+1 212-555-1234"), record.phones)
        assertEquals("sent", record.smsStatus!!.values.single().status)

        val shared = activity.getString(R.string.main_screen_emergency_sharing_hint_shared, "").trimEnd()
        idleUntil("card") { activity.mainScreen().texts().any { it.startsWith(shared) } }
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals(activity.getString(R.string.notification_sos), shadowOf(notification).contentTitle)
    }
}
