package app.teltevan.ui.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.nedze.R
import app.teltevan.idleUntil
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main screen from the app's start (J1, J26): a new free user sees the cards and the plain title;
 * "Start tracking" before the emergency contacts are set up opens their setup sheet instead.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun SemanticsNode.texts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun SemanticsNode.find(test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(this)) this else children.firstNotNullOfOrNull { it.find(test) }

    @Test
    fun aNewUserSeesTheCardsAndIsAskedToSetUpSharingBeforeTracking() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.settings_fragment)!!.isEnabled }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val root = ((fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val shown = root.texts()
        for (card in listOf(
            R.string.main_screen_emergency_numbers, R.string.main_screen_anti_theft, R.string.main_screen_safety_check,
            R.string.main_screen_emergency_sharing, R.string.main_screen_remote_start, R.string.main_screen_custom_start,
            R.string.main_screen_fake_call,
        )) assertTrue(activity.getString(card), activity.getString(card) in shown)
        assertEquals(activity.getString(R.string.app_name), activity.supportActionBar?.title)

        val start = activity.getString(R.string.main_screen_start_tracking_button)
        val button = root.find { SemanticsActions.OnClick in it.config && start in it.texts() }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(EmergencySharingSettingsFragment::class.java.name) != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(EmergencySharingSettingsFragment::class.java.name))
    }
}
