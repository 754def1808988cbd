/*
 * Calls the fragment's SmsOptions again with the phone list, phone-sending flag and balance
 * captured at construction. It passes the captured changed flags with bit 0 set through u_2.R and
 * ignores the int it is invoked with.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer
import app.teltevan.core.model.PhoneNumber

internal class SmsOptionsRecomposer(
    private val fragment: EmergencySharingSettingsFragment,
    private val phones: List<PhoneNumber>,
    private val sendSmsFromPhone: Boolean,
    private val smsBalance: Double,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        fragment.SmsOptions(
            phones,
            sendSmsFromPhone,
            smsBalance,
            composer,
            u_2.R(changed or 1)
        )
    }
}
