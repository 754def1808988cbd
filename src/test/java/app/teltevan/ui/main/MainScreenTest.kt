package app.teltevan.ui.main

import app.nedze.R
import app.teltevan.click
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.Preferences

/**
 * The main screen from the app's start (J1, J26): a new free user sees the cards and the plain title;
 * "Start tracking" before the emergency contacts are set up opens their setup sheet instead;
 * the emergency numbers card (J16) shows the chosen country's numbers and dials them.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun aNewUserSeesTheCardsAndIsAskedToSetUpSharingBeforeTracking() {
        val activity = startMainScreen()
        val root = activity.mainScreen()
        val shown = root.texts()
        for (card in listOf(
            R.string.main_screen_emergency_numbers, R.string.main_screen_anti_theft, R.string.main_screen_safety_check,
            R.string.main_screen_emergency_sharing, R.string.main_screen_remote_start, R.string.main_screen_custom_start,
            R.string.main_screen_fake_call,
        )) assertTrue(activity.getString(card), activity.getString(card) in shown)
        assertEquals(activity.getString(R.string.app_name), activity.supportActionBar?.title)

        root.click(activity.getString(R.string.main_screen_start_tracking_button))
        idleUntil { activity.supportFragmentManager.findFragmentByTag(EmergencySharingSettingsFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(EmergencySharingSettingsFragment::class.java.name))
    }

    @Test
    fun theEmergencyNumbersCardShowsTheChosenCountrysNumbersAndDialsThem() {
        val activity = startMainScreen()
        activity.mainScreen().click(activity.getString(R.string.main_screen_emergency_numbers))
        idleUntil("numbers shown") { " 911" in activity.mainScreen().texts() }
        assertTrue("United States" in activity.mainScreen().texts())

        activity.mainScreen().click("United States")
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        list.performItemClick(list, (0 until list.adapter.count).first { list.adapter.getItem(it) == "Germany" }, 0)
        idleUntil("Germany's numbers") { "Police 110" in activity.mainScreen().texts() }
        assertEquals("DE", Preferences(activity).emergencyNumbersCountryCode)

        activity.mainScreen().click("Police 110")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:110", intent.data.toString())
    }
}
