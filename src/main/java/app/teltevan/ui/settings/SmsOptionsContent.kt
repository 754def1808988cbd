/*
 * Composes two selectable chips for how emergency SMS are sent: from the user's phone or from the
 * server. Each chip shows the checked state it was given, and both receive smsOptionsNotChecked
 * plus the c0_2.t() value when that flag holds. Toggling a chip hands the captured permission,
 * balance and limit to SendSmsFromPhoneToggle or SendSmsFromServerToggle. Those handlers therefore
 * act on the values from the composition that built them.
 */
package app.teltevan.ui.settings

import app.nedze.R
import app.teltevan.ui.compose.appChip
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import androidx.compose.runtime.Composer

internal class SmsOptionsContent(
    private val sendSmsFromPhoneChecked: Boolean,
    private val smsOptionsNotChecked: Boolean,
    private val smsBalance: Double,
    private val sendSmsFromServerChecked: Boolean,
    private val fragment: EmergencySharingSettingsFragment,
    private val smsPermission: Boolean,
    private val smsSendingMinLimit: Double,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // Both chips are skipped when the masked changed bits equal 2 and the composer may skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        appChip(
            androidx.camera.core.d_2.X(R.string.screen_share_settings_send_sms_from_phone, composer),
            sendSmsFromPhoneChecked,
            smsOptionsNotChecked,
            if (smsOptionsNotChecked) androidx.work.c0_2.t() else null,
            null,
            SendSmsFromPhoneToggle(fragment, smsPermission),
            composer,
            0,
            0x10
        )

        appChip(
            androidx.camera.core.d_2.Y(R.string.screen_share_settings_send_sms_from_server, run {
                // The array holds one formatting argument for the server chip's label: a
                // payable-service string when the balance is exactly 0.0, otherwise the formatted
                // balance.
                val arr = arrayOf<Any>(
                    if (smsBalance == 0.0) androidx.camera.core.d_2.X(
                        R.string.screen_share_settings_send_sms_from_server_payable_service,
                        composer
                    ) else {
                        // Balance is always shown in US dollars, formatted for the current locale
                        val currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault())
                        // In a US English locale a balance of 3.5 formats as $3.50, while 0.001 is
                        // not exactly zero, so it takes this branch and shows $0.00.
                        currencyInstance.currency = Currency.getInstance("USD")
                        androidx.camera.core.d_2.Y(
                            R.string.screen_share_settings_send_sms_from_server_balance, arrayOf<Any>(
                                currencyInstance.format(smsBalance)
                            ), composer
                        )
                    }
                )
                arr
            }, composer),
            sendSmsFromServerChecked,
            smsOptionsNotChecked,
            if (smsOptionsNotChecked) androidx.work.c0_2.t() else null,
            null,
            SendSmsFromServerToggle(fragment, smsBalance, smsSendingMinLimit),
            composer,
            0,
            0x10
        )
    }
}
