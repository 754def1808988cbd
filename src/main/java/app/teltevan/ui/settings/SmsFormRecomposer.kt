/*
 * Calls the fragment's SmsForm again with the phone, error and callback captured at construction,
 * ignoring the int it is invoked with.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer

internal class SmsFormRecomposer(
    private val fragment: EmergencySharingSettingsFragment,
    private val phone: String,
    private val phoneError: String,
    private val onPhoneChanged: (String) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        // The captured changed flags are passed with bit 0 set, through u_2.R.
        fragment.SmsForm(
            phone,
            phoneError,
            onPhoneChanged,
            composer,
            u_2.R(changed or 1)
        )
    }
}
