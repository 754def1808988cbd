package app.teltevan.ui.main

import app.nedze.R
import app.teltevan.click
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main screen from the app's start: a new free user sees the cards and the plain title;
 * "Start tracking" before the emergency contacts are set up opens their setup sheet instead.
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

}
