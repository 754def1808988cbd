package app.teltevan.ui.remote

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.nedze.R
import app.teltevan.click
import app.teltevan.core.fcm.FcmService
import app.teltevan.core.model.Link
import app.teltevan.core.service.SafetyCheckService
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import app.teltevan.ui.main.MainActivity
import app.teltevan.ui.safety_check.SafetyCheckActivity
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import preferences.Preferences

/** Remote start: the owner's link, the watcher's requests, the owner's answers. */
@RunWith(RobolectricTestRunner::class)
class RemoteStartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun View.compose(): SemanticsNode = ((this as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    private inline fun <reified T : Fragment> MainActivity.shown(): T? = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    private fun watch(linkId: String): RemoteStartFragment {
        val watcher = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.getString(R.string.site)}/r/$linkId"))).setup().get()
        idleUntil { watcher.shown<RemoteStartFragment>()?.view != null }
        return watcher.shown()!!
    }

    private fun RemoteStartFragment.shown() = requireView().compose().texts()

    private fun link(id: String) = FirebaseDatabase.getInstance().reference.child(Link.TABLE_NAME).child(id).get().result.getValue(Link::class.java)!!

    @Test
    fun aWatchersSafetyCheckOpensOnTheOwnersPhoneAndItsAnswerShowsInTheWatchersHistory() {
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The owner creates a link (emergency tracking allowed) and shares it.
        val owner = startMainScreen()
        owner.mainScreen().click(owner.getString(R.string.main_screen_remote_start))
        idleUntil { owner.getString(R.string.button_create_link) in owner.mainScreen().texts() }
        owner.mainScreen().click(owner.getString(R.string.button_create_link))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { owner.getString(R.string.button_share) in owner.mainScreen().texts() }
        owner.mainScreen().click(owner.getString(R.string.button_share))
        val linkId = Preferences(app).remoteLink!!
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("https://${app.getString(R.string.site)}/r/$linkId", shared)
        assertTrue(link(linkId).isEmergencyTracking)

        // On the owner's phone its own link opens outside; the watcher's phone opens it and asks for a safety check.
        owner.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(shared)))
        assertEquals(Uri.parse(shared), shadowOf(app).nextStartedActivity.data)
        Preferences(app).remoteLink = null
        val screen = watch(linkId)
        idleUntil { app.getString(R.string.remote_start_safety_check) in screen.shown() }
        screen.requireView().compose().click(app.getString(R.string.remote_start_safety_check))
        idleUntil { link(linkId).session != null }

        // The push the request sends reaches the owner's messaging service; the check-in is now.
        val push = RemoteMessage.Builder("owner").setData(mapOf(
            FcmService.LINK_ID to linkId, FcmService.SESSION_ID to link(linkId).session!!, FcmService.TYPE to "safety_check",
        )).build()
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(push)
        var started: Intent? = null
        idleUntil { started = started ?: shadowOf(app).nextStartedService?.takeIf { it.component?.className == SafetyCheckService::class.java.name }; started != null }
        val service = Robolectric.buildService(SafetyCheckService::class.java, started).create().startCommand(0, 1)
        shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val check = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SafetyCheckActivity::class.java.name }
        service.destroy()

        // The owner's phone shows the remote safety check; the owner answers "I am OK".
        val answer = Robolectric.buildActivity(SafetyCheckActivity::class.java, check).setup()
        val shown = answer.get().findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) }.compose()
        assertTrue(app.getString(R.string.safety_check_remote_safety_check) in shown.texts())
        shown.click(app.getString(R.string.safety_check_im_ok))
        answer.pause().stop().destroy()

        // The watcher's screen and the owner's History list the answer; the link is ready for the next request.
        val imOk = app.getString(R.string.remote_start_safety_check_im_ok, "").trim()
        idleUntil("I am OK shown") { screen.shown().any { imOk in it } }
        assertEquals(null, link(linkId).session)
        owner.mainScreen().click(owner.getString(R.string.button_history))
        idleUntil("I am OK in History") { owner.shown<RemoteStartHistoryFragment>()?.view?.compose()?.texts().orEmpty().any { imOk in it } }
    }

    @Test
    fun aRequestCanBeCancelledUntilThePhoneGetsItAndThenStopped() {
        val linkRef = FirebaseDatabase.getInstance().reference.child(Link.TABLE_NAME).push()
        linkRef.setValue(Link(linkRef.key!!, userId = "owner"))
        val screen = watch(linkRef.key!!)
        val safetyCheck = app.getString(R.string.remote_start_safety_check)
        idleUntil { safetyCheck in screen.shown() }
        // A link for safety checks only offers no emergency tracking.
        assertFalse(app.getString(R.string.remote_start_emergency_tracking) in screen.shown())

        screen.requireView().compose().click(safetyCheck)
        val cancel = app.getString(R.string.remote_start_cancel_remote_start)
        idleUntil { cancel in screen.shown() }

        // The owner's phone gets the push: the request can now only be stopped, once.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("owner").setData(mapOf(
            FcmService.LINK_ID to linkRef.key!!, FcmService.SESSION_ID to link(linkRef.key!!).session!!)).build())
        val stop = app.getString(R.string.remote_start_stop_tracking)
        idleUntil { stop in screen.shown() }
        screen.requireView().compose().click(stop)
        idleUntil { stop !in screen.shown() }
        assertNotNull(link(linkRef.key!!).sessionStopAt)
    }
}
