/*
 * Row-scoped label lambda that renders one Text with the remote_start_history string, the same
 * output as HistoryButtonText.
 */
package app.teltevan.ui.remote

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nedze.R

val HistoryOutlinedButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.remote_start_history)
    )
}
