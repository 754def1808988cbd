/*
 * Fills a column-scoped card body: a hint text chosen from the session state, an 8 dp spacer above
 * and below it, and then the action buttons wrapped in AnimatedVisibility. The hint lists the
 * contacts when any exist, with different wording depending on whether the session is already
 * shared. Once the session is shared, the buttons animate out. The received ColumnScope is handed
 * down so the nested content can align itself to the column end.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.nedze.R
import app.teltevan.ui.main.UserWithSessionState
import timber.log.Timber

private class EmergencySharingCardContent(
  private val userWithSession: UserWithSessionState,
  private val analytics: Analytics,
  private val sendNow: () -> Unit,
  private val startTracking: () -> Unit
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override operator fun invoke(scope: ColumnScope) {
    val text2: String
    Timber.tag("EmergencySharing")
    Spacer(
        modifier = Modifier.height(8.dp))
    if (userWithSession.hasEmergencyContacts) {
      // Emails come before phones in the list. For example, emails [a@x] and phones [123] give
      // "a@x, 123" with joinToString's default ", " separator.
      val contacts = userWithSession.sharingEmails + userWithSession.sharingPhones
      text2 = stringResource(
          if (userWithSession.isSessionShared) R.string.main_screen_emergency_sharing_hint_shared
          else R.string.main_screen_emergency_sharing_hint_filled,
          contacts.joinToString())
    } else {
      text2 = stringResource(R.string.main_screen_emergency_sharing_hint)
    }
    Text(
        text = text2,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp)
    Spacer(
        modifier = Modifier.height(8.dp))
    // Alignment.End needs `with(scope)` because align is a ColumnScope extension, and the caller
    // supplies the scope as a plain argument.
    scope.AnimatedVisibility(
        visible = userWithSession.isSessionShared.not(),
        modifier = with(scope) { Modifier.align(Alignment.End) },
        content = EmergencySharingExpandedContent(
            scope,
            userWithSession,
            analytics,
            sendNow,
            startTracking
        ))
  }
}
