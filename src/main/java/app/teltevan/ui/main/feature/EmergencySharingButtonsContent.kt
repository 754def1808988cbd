/*
 * Renders the emergency sharing buttons: a setup button that is always shown and, only when the
 * user can activate SOS, a second button that sends the location now or starts tracking. Each
 * button's click handler is a function object built from the constructor arguments.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.teltevan.ui.main.UserWithSessionState
import extensions.findActivity

private class EmergencySharingButtonsContent(
  private val userWithSession: UserWithSessionState,
  private val analytics: Analytics,
  private val sendNow: () -> Unit,
  private val startTracking: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    // The activity is passed on as a nullable value; the setup action ignores clicks when it is
    // null.
    val activity = LocalContext.current.findActivity()
    TextButton(
        onClick = EmergencySharingSetupAction(activity, analytics),
        content = EmergencySharingButtonLabels.setup
    )
    if (userWithSession.canActivateSos) {

      // Keyed on all four arguments, so recomposition reuses the same action object until one of
      // them changes.
      val setupAlert = remember(userWithSession, analytics, sendNow, startTracking) {
        EmergencySharingSendOrStartAction(
            userWithSession,
            analytics,
            sendNow,
            startTracking
        )
      }

      TextButton(
          onClick = setupAlert,
          content = EmergencySharingButtonLabels.sendOrStart
      )
    }
  }
}
