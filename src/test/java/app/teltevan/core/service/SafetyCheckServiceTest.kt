package app.teltevan.core.service

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import app.nedze.R
import app.teltevan.click
import app.teltevan.core.model.Session
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import app.teltevan.ui.main.MainActivity
import app.teltevan.ui.safety_check.SafetyCheckActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSettings
import preferences.Preferences
import java.time.Duration

/**
 * Safety check from the app's start: the card's check-in time schedules the alarm; at it the alarm
 * screen opens; Postpone schedules the picked time; no answer starts emergency sharing.
 */
@RunWith(RobolectricTestRunner::class)
class SafetyCheckServiceTest {
    /** Firebase Sessions' service gets a binder: with none, its client throws on a Firebase thread and Crashlytics exits the JVM. */
    @Before fun sessionsService() = shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        android.content.ComponentName("app.nedze", "com.google.firebase.sessions.SessionLifecycleService"), android.os.Messenger(android.os.Handler(Looper.getMainLooper())).binder)

    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun started(name: String) = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == name }

    /** The service as the system runs it on its start request; its alarm is the next scheduled one. */
    private fun runService() = Robolectric.buildService(SafetyCheckService::class.java, started(SafetyCheckService::class.java.name)).create().startCommand(0, 1)

    private fun checkIsOn() = notifications.allNotifications.any { shadowOf(it).contentTitle == app.getString(R.string.notification_safety_check_is_on) }

    /** The alarm clock goes off: the service stops itself (the system then destroys it) and opens the alarm screen. */
    private fun fireAlarm(service: ServiceController<SafetyCheckService>): ActivityController<SafetyCheckActivity> {
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertFalse(SafetyCheckService.running || checkIsOn())
        val screen = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == SafetyCheckActivity::class.java.name }
        return Robolectric.buildActivity(SafetyCheckActivity::class.java, screen).setup()
    }

    /** The user confirms the time picker's suggestion. */
    private fun FragmentActivity.pickSuggestedTime() {
        shadowOf(Looper.getMainLooper()).idle()
        val picker = supportFragmentManager.findFragmentByTag("MaterialTimePicker") as MaterialTimePicker
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SafetyCheckActivity.click(text: Int) =
        ((findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode.click(getString(text))

    /** From the app's start, with an emergency contact set up earlier for the current session: the card's check-in time is picked. */
    private fun checkInFromTheCard(): Pair<MainActivity, String> {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = startMainScreen()
        val root = FirebaseDatabase.getInstance().reference
        val sessionId = root.child("users").child(Preferences(activity).getUserId()!!).child("session").get().result.value as String
        root.child(Session.TABLE_NAME).child(sessionId).child("settings").child("sharing").child("emails").setValue(listOf("a@b.c"))
        activity.mainScreen().click(activity.getString(R.string.main_screen_safety_check))
        val select = activity.getString(R.string.main_screen_safety_check_select_check_in_time)
        idleUntil("check-in button") { select in activity.mainScreen().texts() }
        activity.mainScreen().click(select)
        activity.pickSuggestedTime()
        return activity to sessionId
    }

    @Test
    fun aCheckInFromTheCardIsPostponedAndUnansweredStartsEmergencySharing() {
        // The card's check-in time: the service runs with its notification and the alarm is set for the time.
        val (activity, sessionId) = checkInFromTheCard()
        var service = runService()
        assertTrue(SafetyCheckService.running && checkIsOn())
        assertEquals(SafetyCheckService.checkInTime, alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        // At the time the alarm screen opens, and the card, with no check-in left, offers a new one; Postpone schedules the picked time.
        var screen = fireAlarm(service)
        val select = activity.getString(R.string.main_screen_safety_check_select_check_in_time)
        idleUntil("the card offers a new check-in") { select in activity.mainScreen().texts() }
        screen.get().click(R.string.safety_check_postpone)
        screen.get().pickSuggestedTime()
        service = runService()
        assertEquals(SafetyCheckService.checkInTime, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        screen.destroy()

        // Nobody answers the next alarm within the 60 s countdown: emergency sharing starts.
        screen = fireAlarm(service)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        val tracking = started(TrackingService::class.java.name)
        assertEquals(sessionId, tracking.getStringExtra(TrackingService.EXTRA_SESSION_ID))
        assertEquals(TrackingStartedBy.SAFETY_CHECK.name, tracking.getStringExtra(TrackingService.EXTRA_STARTED_BY))
        val sharing = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(sessionId).get().result.getValue(Session::class.java)!!.settings.sharing
        assertTrue(sharing.onStart)
    }

    /** Tapping the card's running check-in stops it, and the card offers a new one. */
    @Test
    fun theCardStopsARunningCheckInAndOffersANewOne() {
        val (activity, _) = checkInFromTheCard()
        val select = activity.getString(R.string.main_screen_safety_check_select_check_in_time)
        val running = activity.mainScreen().texts().single { it.startsWith("Check-in at") }
        activity.mainScreen().click(running)
        idleUntil("a new check-in offered") { select in activity.mainScreen().texts() }
        assertEquals(SafetyCheckService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    /** A check-in set while one runs replaces it: only the new time's alarm is left. */
    @Test
    fun aNewCheckInReplacesTheRunningOnesAlarm() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val later = System.currentTimeMillis() + 120_000
        SafetyCheckService.start(app, "again", later - 60_000, null)
        val service = runService()
        SafetyCheckService.start(app, "again", later, null)
        service.withIntent(started(SafetyCheckService::class.java.name)).startCommand(0, 2)
        assertEquals(listOf(later), alarms.scheduledAlarms.map { it.triggerAtTime })
        service.destroy()
    }

    /** The alarm comes at most 5 whole minutes late: later, the check ends without the screen. */
    @Test
    fun anAlarmFiveMinutesLateOpensNoScreen() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        for ((late, opens) in listOf(4 * 60_000L + 30_000 to true, 5 * 60_000L to false)) {
            SafetyCheckService.start(app, "late", System.currentTimeMillis() - late, null)
            val service = runService()
            alarms.peekNextScheduledAlarm()!!.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
            assertEquals(opens, shadowOf(app).nextStartedActivity?.component?.className == SafetyCheckActivity::class.java.name)
            service.destroy()
        }
    }

    /** Without exact alarms the user is sent to their setting and nothing is scheduled (the custom start and fake call wait on the same Alarm). */
    @Test
    fun withoutExactAlarmsTheUserIsSentToTheSetting() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        SafetyCheckService.start(app, "denied", System.currentTimeMillis() + 60_000, null)
        val service = runService()
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertNull(alarms.peekNextScheduledAlarm())
        service.destroy()
    }

    /** The countdown runs 60 s; "I am OK", or a screen left before then (sound and timer stop), starts nothing. */
    @Test
    fun theCountdownRunsSixtySecondsUnlessAnsweredOrLeft() {
        SafetyCheckActivity.start(app, "countdown", null)
        val intent = shadowOf(app).nextStartedActivity
        var screen = Robolectric.buildActivity(SafetyCheckActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertFalse(screen.get().isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.get().isFinishing)

        screen = Robolectric.buildActivity(SafetyCheckActivity::class.java, intent).setup()
        screen.get().click(R.string.safety_check_im_ok)
        assertTrue(screen.get().isFinishing)
        screen.destroy()
        screen = Robolectric.buildActivity(SafetyCheckActivity::class.java, intent).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(screen.get().isFinishing)
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
    }
}
