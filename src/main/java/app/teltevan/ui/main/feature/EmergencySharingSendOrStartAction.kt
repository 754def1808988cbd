package app.teltevan.ui.main.feature

import analytics.Analytics
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.ui.main.UserWithSessionState

/**
 * Either the current location is sent once (while a session is live) or full tracking and
 * sharing is activated.
 */
private class EmergencySharingSendOrStartAction(
  private val userWithSession: UserWithSessionState,
  private val analytics: Analytics,
  private val sendNow: () -> Unit,
  private val startTracking: () -> Unit
) : () -> Unit {
  override fun invoke() {
    // A live session gets a one-off location send; otherwise tracking is started instead, never
    // both.
    if (userWithSession.isSessionLive) {
      analytics.logEvent(AnalyticsScreen.HOME, "emergency_sharing_send_now")
      sendNow()
    } else {
      analytics.logEvent(AnalyticsScreen.HOME, "emergency_sharing_start")
      startTracking()
    }
  }
}
