/*
 * Handles a tap on the anti-theft setup button: the session's readyForTracking flag goes to
 * trackingSetupCompleted, and a false result ends the action before anything is logged or shown.
 */
package app.teltevan.ui.main.feature

import androidx.fragment.app.FragmentActivity

import app.teltevan.core.analytics.Analytics
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.ui.anti_theft.AntiTheftSettingsFragment
import app.teltevan.ui.main.UserWithSessionState

private class SetupAction(
    private val trackingSetupCompleted: (Boolean) -> Boolean,
    private val userWithSession: UserWithSessionState,
    private val analytics: Analytics,
    private val activity: FragmentActivity?
) : () -> Unit {
    override fun invoke() {
        if (!trackingSetupCompleted(userWithSession.readyForTracking)) {
            return
        }

        analytics.logEvent(AnalyticsScreen.HOME, "anti_theft_setup")
        // With no activity, the setup event is still logged but no settings screen opens.
        activity?.let {
            AntiTheftSettingsFragment.show(it.supportFragmentManager)
        }
    }
}
