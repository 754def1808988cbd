/*
 * Row-scoped composable lambda for button content that renders one Text holding the
 * remote_start_history string resource.
 */
package app.teltevan.ui.remote

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nedze.R

val HistoryButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.remote_start_history)
    )
}
