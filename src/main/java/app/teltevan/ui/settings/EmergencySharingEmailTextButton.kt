/*
 * Supplies a RowScope composable lambda that shows the same email string as the receiverless email
 * label.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nedze.R

internal val EmergencySharingEmailTextButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.screen_share_settings_email))
}
