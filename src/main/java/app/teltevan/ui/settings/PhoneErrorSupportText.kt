/*
 * Shows the phone validation message as a 12 sp text line when one is present; an empty phoneError
 * leaves this slot with no content.
 */
package app.teltevan.ui.settings

import androidx.compose.material3.b7_2
import androidx.compose.material3.s_2
import androidx.compose.runtime.Composer

internal class PhoneErrorSupportText(
    private val phoneError: String,
    private val dirty: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 0xb equal 2 and the composer allows skipping, the
        // earlier output is kept and nothing is redrawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (phoneError.isNotEmpty()) {
            // The flags argument shifts the caller's dirty bits right by 3, keeps bits 1 to 3
            // (mask 14) and adds 3072; for dirty 22 the shift and mask give 2, so 3074 is passed.
            b7_2.b(
                phoneError,
                null,
                s_2.A(composer).b(),
                common.FirebaseRootHolder.sp(12),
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
                dirty shr 3 and 14 or 3072,
                0,
                131058
            )
        }
    }
}
