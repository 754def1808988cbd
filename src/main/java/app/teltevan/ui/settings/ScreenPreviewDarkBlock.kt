/*
 * Sets emailEnabled and sosActive to true, then calls Screen with sample data: one unconfirmed
 * email, one confirmed phone, sendSmsFromPhone false, balance 1.99 and readyForTracking false. The
 * Int argument is ignored; the stored $changed gets its lowest bit set before u_2.R, so 0 becomes
 * 1.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.p_2
import app.teltevan.core.model.Email
import app.teltevan.core.model.PhoneNumber

class ScreenPreviewDarkBlock(
    private val fragment: EmergencySharingSettingsFragment,
    private val `$changed`: Int,
) : (j_2, Int) -> Unit {
    override fun invoke(
        `$composer`: j_2,
        `$force`: Int,
    ) {
        val updatedChanged = u_2.R(`$changed` or 0x0000_0001)
        val composer = `$composer` as p_2
        composer.g0(-725797040)
        fragment.setEmailEnabled(true)
        fragment.setSosActive(true)
        fragment.Screen(
            "Hey! Please keep an eye on me: https://share.example/1234567890",
            PreviewDarkMessageCallback,
            listOf(Email("test@mail.example", false)),
            listOf(PhoneNumber("+0123456789", true)),
            false,
            1.99,
            false,
            composer,
            18575926,
        )
        val scope = composer.w()
        // The replacement block stored in d repeats both setter calls along with Screen.
        if (scope != null) {
            // Restart this preview on recomposition
            scope.d = ScreenPreviewDarkBlock(fragment, updatedChanged)
        }
    }
}
