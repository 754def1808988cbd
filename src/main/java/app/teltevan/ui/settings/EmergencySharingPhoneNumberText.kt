/*
 * Supplies a composable lambda with no receiver that shows the localized phone number label as one
 * Text.
 */
package app.teltevan.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nedze.R

internal val EmergencySharingPhoneNumberText: @Composable () -> Unit = {
    Text(stringResource(R.string.screen_share_settings_phone_number))
}
