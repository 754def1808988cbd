/*
 * Composable lambda that redraws the fragment's AddSosWidgetButton with the stored changed value
 * and its low bit set, e.g. 8 becomes 9.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer

internal class AddSosWidgetButtonContent(
      private val fragment: EmergencySharingSettingsFragment,
      private val changed: Int,
  ) : Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, i: Int) {
    fragment.AddSosWidgetButton(composer, u_2.R(changed or 1))
  }
}
