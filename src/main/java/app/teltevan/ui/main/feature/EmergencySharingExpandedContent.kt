/*
 * Content lambda for the card's AnimatedVisibility that lays the emergency buttons out in a flow
 * row, so they wrap onto new lines when space is narrow. Two scopes meet here: the stored
 * ColumnScope supplies column alignment, and AnimatedVisibility passes in its own scope.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.teltevan.ui.main.UserWithSessionState
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

private class EmergencySharingExpandedContent(
  private val scope: ColumnScope,
  private val userWithSession: UserWithSessionState,
  private val analytics: Analytics,
  private val sendNow: () -> Unit,
  private val startTracking: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
  @Composable
  override operator fun invoke(
    scope: AnimatedVisibilityScope,
  ) {
    FlowRow(
        modifier = with(this.scope) { Modifier.align(Alignment.End) },
        mainAxisAlignment = MainAxisAlignment.End,
        content = EmergencySharingButtonsContent(userWithSession, analytics, sendNow, startTracking))
  }
}
