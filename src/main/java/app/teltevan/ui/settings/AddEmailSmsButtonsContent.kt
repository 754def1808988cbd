/*
 * Composable lambda that calls the fragment's AddEmailSmsButtons again with the captured modifier,
 * inputs and callbacks, passing on the composer it is given.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class AddEmailSmsButtonsContent(
    private val fragment: EmergencySharingSettingsFragment,
    private val modifier: Modifier,
    private val email: String,
    private val phone: String,
    private val emailErrorChanged: (String) -> Unit,
    private val phoneErrorChanged: (String) -> Unit,
    private val onAdd: (Boolean) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    // The incoming Int is ignored; the stored changed value, with its low bit set, goes to u_2.R
    // instead, e.g. 4 becomes 5.
    fragment.AddEmailSmsButtons(
        modifier,
        email,
        phone,
        emailErrorChanged,
        phoneErrorChanged,
        onAdd,
        composer,
        u_2.R(changed or 1))
  }
}
