package app.teltevan.ui.main.feature

import android.content.Intent
import app.nedze.R
import app.teltevan.click
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.Preferences

/** The emergency numbers card from the app's start: the chosen country's numbers, a change of country, a tap dials. */
@RunWith(RobolectricTestRunner::class)
class EmergencyNumbersCardTest {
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
