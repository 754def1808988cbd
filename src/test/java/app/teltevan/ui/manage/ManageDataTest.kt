package app.teltevan.ui.manage

import android.content.ContentUris
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.nedze.R
import app.teltevan.core.billing.Sku
import app.teltevan.core.model.Payments
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.idleUntil
import app.teltevan.startMainScreen
import app.teltevan.ui.dialog.SubscribeDialogFragment
import app.teltevan.ui.main.MainActivity
import app.teltevan.ui.settings.PasswordSessionSettingsFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The "Manage data" tab: the user's sessions newest first with their days left; delete then Undo keeps a
 * session and its recordings, a delete alone frees them; Keep forever is for subscribers (a free user gets the paywall, and a purchase without Play ends
 * unpaid); a subscriber keeps a session, sets its password and exports it.
 */
@RunWith(RobolectricTestRunner::class)
class ManageDataTest {
    private val sessions = FirebaseDatabase.getInstance().reference.child("sessions")

    /** The signed-in user's id, loaded by the app at its start. */
    private fun signIn(): String {
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putString("user_id", uid).commit()
        return uid
    }

    private fun add(id: String, user: String, start: Long) = sessions.child(id).setValue(
        Session(id = id, userId = user, startedAt = start, stoppedAt = start + 60_000, recordings = mapOf("r" to Tracking(id = 1, type = "location", latitude = 52.1, longitude = 23.7))),
    )

    /** The app from its start, on the "Manage data" tab once it lists `count` sessions. */
    private fun openManageData(count: Int): Pair<MainActivity, ManageDataFragment> {
        val activity = startMainScreen()
        activity.binding.acMnNavBottomNav.selectedItemId = R.id.manage_data_fragment
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host(activity).childFragmentManager.primaryNavigationFragment as ManageDataFragment
        idleUntil("sessions listed") { fragment.binding.frMdRecyclerView.adapter!!.itemCount == count && runCatching { fragment.user }.isSuccess }
        return activity to fragment
    }

    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.ac_mn_nav_host_fragment) as NavHostFragment

    /** A choice of the session's menu, as a tap on it does. */
    private fun choose(fragment: ManageDataFragment, session: Session, item: Int) {
        val menu = PopupMenu(fragment.requireActivity(), fragment.requireView()).apply { menuInflater.inflate(R.menu.menu_edit_session, menu) }.menu
        SessionMenuListener(fragment.requireView(), session, fragment).onMenuItemClick(menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stored(id: String) = sessions.child(id).get().result.getValue(Session::class.java)!!

    @Test
    fun listsSessionsNewestFirstAndUndoKeepsADeletedOne() {
        val uid = signIn()
        add("s1", uid, System.currentTimeMillis() - 86_400_000)
        add("s2", uid, System.currentTimeMillis() - 3_600_000)
        add("s3", "u2", System.currentTimeMillis())

        val (activity, fragment) = openManageData(2)
        val rows = fragment.binding.frMdRecyclerView
        assertEquals(listOf("s2", "s1"), fragment.sessions.map { it.id })

        choose(fragment, fragment.sessions[0], R.id.mm_es_delete)
        assertEquals(listOf("s1"), fragment.sessions.map { it.id })
        assertEquals(1, rows.adapter!!.itemCount)

        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        idleUntil { rows.adapter!!.itemCount == 2 }
        assertEquals(listOf("s2", "s1"), fragment.sessions.map { it.id })
        assertNotNull(sessions.child("s2").child("recordings").get().result.value)

        // Kept 30 days from its start: the day-old session goes in 28 whole days; a delete left alone frees its recordings.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals("Deleted automatically in 28 days", (rows.findViewHolderForAdapterPosition(1) as SessionListAdapter.ViewHolder).expires.text.toString())
        choose(fragment, fragment.sessions[1], R.id.mm_es_delete)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(listOf("s2"), fragment.sessions.map { it.id })
        assertNull(sessions.child("s1").child("recordings").get().result.value)
    }

    @Test
    fun keepForeverAsksAFreeUserToSubscribeAndAPurchaseWithoutPlayLeavesHimFree() {
        add("s1", signIn(), System.currentTimeMillis() - 3_600_000)
        val (activity, fragment) = openManageData(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // billing connects 2 s after the start
        idleUntil("billing set up") { activity.billingRepository.billingSetupFinished }

        choose(fragment, fragment.sessions[0], R.id.mm_es_keep_forever)
        val paywall = host(activity).childFragmentManager.findFragmentByTag("SubscribeDialogFragment") as SubscribeDialogFragment
        assertEquals(activity.getString(R.string.popup_subscribe_amount_per_month, "$4.99"), paywall.binding.priceMonthly.text.toString())
        assertEquals(View.GONE, paywall.binding.subscribeYearly.visibility) // no yearly price without Play's product details
        assertFalse(stored("s1").keepForever)

        paywall.binding.subscribeMonthly.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.billing_service_unavailable), ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.user.payments.subscribed)
    }

    @Test
    fun aSubscriberKeepsASessionForeverSetsItsPasswordAndExportsItDecrypted() {
        val uid = signIn()
        add("s1", uid, System.currentTimeMillis() - 3_600_000)
        val (activity, fragment) = openManageData(1)
        Payments().setSubscribed(FirebaseDatabase.getInstance().reference.child("users").child(uid), Sku.SUBSCRIBE_MONTHLY.productId)
        idleUntil("subscribed") { fragment.user.payments.subscribed }

        choose(fragment, fragment.sessions[0], R.id.mm_es_keep_forever)
        assertNull(host(activity).childFragmentManager.findFragmentByTag("SubscribeDialogFragment"))
        idleUntil("kept") { stored("s1").keepForever }

        choose(fragment, fragment.sessions[0], R.id.mm_es_edit_password)
        val sheet = host(activity).childFragmentManager.findFragmentByTag(PasswordSessionSettingsFragment::class.java.name) as DialogFragment
        sheet.requireDialog().findViewById<EditText>(R.id.fr_ps_et_password)!!.apply { setText("secret") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil("password sheet closed") { !sheet.isAdded }
        idleUntil("hash stored") { stored("s1").settings.hash != null }
        idleUntil("password set") { fragment.sessions[0].settings.hash != null }
        val encrypted = stored("s1").recordings!!.getValue("r")
        assertNotNull(encrypted.encrypted)
        assertEquals(0.0, encrypted.latitude, 0.0)

        val out = ByteArrayOutputStream()
        for (id in 1..20) shadowOf(activity.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id.toLong()), out)
        choose(fragment, fragment.sessions[0], R.id.mm_es_download)
        fragment.dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // "No": the points without the files
        val points = { runCatching { JsonParser.parseString(out.toString(Charsets.UTF_8)).asJsonArray }.getOrNull() }
        idleUntil("exported") { points() != null }
        assertEquals(52.1, points()!![0].asJsonObject["latitude"].asDouble, 0.0)
    }
}
