/*
 * Wraps a call to EmergencySharing as a composable lambda object that holds its five arguments.
 * The arguments are forwarded with startTracking before sendNow, the reverse of the order the
 * sibling classes use.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics
import androidx.compose.runtime.Composable
import app.teltevan.ui.main.UserWithSessionState
import preferences.Preferences

/** Runs EmergencySharing again with the same arguments when its scope recomposes. */
private class EmergencySharingScreenContent(
  private val prefs: Preferences,
  private val analytics: Analytics,
  private val userWithSession: UserWithSessionState,
  private val startTracking: () -> Unit,
  private val sendNow: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    EmergencySharing(
        prefs,
        analytics,
        userWithSession,
        startTracking,
        sendNow
    )
  }
}
