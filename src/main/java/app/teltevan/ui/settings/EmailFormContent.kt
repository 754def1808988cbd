/*
 * Composable lambda that calls the fragment's EmailForm again with the captured email, error and
 * callback. It ignores its Int and passes changed with the low bit set, e.g. 2 becomes 3.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer

internal class EmailFormContent(
    private val fragment: EmergencySharingSettingsFragment,
    private val email: String,
    private val emailError: String,
    private val onEmailChanged: (String) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    fragment.EmailForm(
        email,
        emailError,
        onEmailChanged,
        composer,
        u_2.R(changed or 1),
    )
  }
}
