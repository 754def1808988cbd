/*
 * Click handler for the setup button: it logs a home-screen analytics event and opens the
 * emergency sharing settings fragment.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.ui.settings.EmergencySharingSettingsFragment

private class EmergencySharingSetupAction(
  private val activity: FragmentActivity?,
  private val analytics: Analytics
) : () -> Unit {
  override fun invoke() {
    // With no activity, the click does nothing: no event is logged and no fragment is shown.
    val activity = this.activity ?: return
    analytics.logEvent(AnalyticsScreen.HOME, "emergency_sharing_setup")
    EmergencySharingSettingsFragment.show(activity.supportFragmentManager)
  }
}
