/*
 * Sets emailEnabled and smsEnabled to false, leaving sosActive as it was, then calls Screen with
 * two confirmed emails, one unconfirmed and one confirmed phone, sendSmsFromPhone true, balance
 * 0.0 and readyForTracking false. The Int argument is ignored; the stored $changed gets its lowest
 * bit set before u_2.R.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.p_2
import app.teltevan.core.model.Email
import app.teltevan.core.model.PhoneNumber

class ScreenPreviewLightBlock(
    private val fragment: EmergencySharingSettingsFragment,
    private val `$changed`: Int,
) : (j_2, Int) -> Unit {
    override fun invoke(
        `$composer`: j_2,
        `$force`: Int,
    ) {
        val updatedChanged = u_2.R(`$changed` or 0x0000_0001)
        val composer = `$composer` as p_2
        composer.g0(1273332556)
        fragment.setEmailEnabled(false)
        fragment.setSmsEnabled(false)
        fragment.Screen(
            "",
            PreviewLightMessageCallback,
            listOf(Email("test1@mail.example", true), Email("test2@mail.example", true)),
            listOf(PhoneNumber("+0123456789", false), PhoneNumber("+9876543210", true)),
            true,
            0.0,
            false,
            composer,
            18575926,
        )
        // The replacement block stored in d repeats both setter calls along with Screen.
        val scope = composer.w()
        if (scope != null) {
            // Restart this preview on recomposition
            scope.d = ScreenPreviewLightBlock(fragment, updatedChanged)
        }
    }
}
