/*
 * Supplies a stored composable lambda that renders the localized cancel label as one Text.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nedze.R

/**
 * Its receiver fits RowScope content slots.
 */
internal val EmergencySharingCancelTextButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_cancel))
}
