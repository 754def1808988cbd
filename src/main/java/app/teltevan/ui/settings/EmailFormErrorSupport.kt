/*
 * Supporting text for the email field: draws emailError through b7_2.b at 12 sp and draws nothing
 * while the error is empty.
 */
package app.teltevan.ui.settings

import androidx.compose.material3.b7_2
import androidx.compose.material3.s_2
import androidx.compose.runtime.Composer
import unit.TextUnits

internal class EmailFormErrorSupport(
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
      // The first flags argument is ((dirty shr 3) and 0xe) or 0xc00, because infix calls apply
      // left to right: dirty 0x30 gives 6, then 0xc06.
      b7_2.b(
        emailError,
        null,
        s_2.A(composer).b(),
        TextUnits.sp(12),
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        dirty shr 0x3 and 0xe or 0xc00,
        0x0,
        131058,
      )
    }
  }
}
