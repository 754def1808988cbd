/*
 * Draws emailError beside ErrorIcon through u2_2.b, using a value from s_2.A(composer), and draws
 * nothing while the error is empty.
 */
package app.teltevan.ui.settings

import androidx.compose.material3.s_2
import androidx.compose.material3.u2_2
import androidx.compose.runtime.Composer
import icons.ErrorIcon

internal class EmailFormErrorText(
    private val emailError: String,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    // Nothing changed since the last composition: keep the previous content.
    if (i and 0xb == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (emailError.isNotEmpty()) {
      // Only bits 4 to 6 of dirty are passed on, e.g. 0x36 and 0x70 gives 0x30.
      u2_2.b(
          ErrorIcon.image(),
          emailError,
          null,
          s_2.A(composer).b(),
          composer,
          dirty and 0x70,
          4,
      )
    }
  }
}
