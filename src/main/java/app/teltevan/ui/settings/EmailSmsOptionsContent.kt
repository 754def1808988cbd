/*
 * Composable lambda that redraws the fragment's EmailSmsOptions, ignoring its Int and passing
 * changed with the low bit set, e.g. 6 becomes 7.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer

internal class EmailSmsOptionsContent(
    private val fragment: EmergencySharingSettingsFragment,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    fragment.EmailSmsOptions(composer, u_2.R(changed or 1))
  }
}
