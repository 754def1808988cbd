/*
 * Shows an error icon labelled with phoneError when that text is non-empty, otherwise nothing.
 */
package app.teltevan.ui.settings

import androidx.compose.material3.s_2
import androidx.compose.material3.u2_2
import androidx.compose.runtime.Composer

internal class PhoneErrorText(
    private val phoneError: String,
    private val dirty: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (phoneError.isNotEmpty()) {
            // dirty and 112 keeps only bits 4 to 6 of the caller's flags; for dirty 255 that gives
            // 112.
            u2_2.b(icons.ViewFinder.errorIcon(), phoneError, null, s_2.A(composer).b(), composer, dirty and 112, 4)
        }
    }
}
