/*
 * Handles the send-SMS-from-server chip. When the SMS balance is below the minimum limit, it logs
 * a popup event and shows a top-up dialog instead of changing any setting, whichever way the chip
 * was toggled. Otherwise the server choice is stored as the inverse of the phone-sending flag.
 */
package app.teltevan.ui.settings

import app.nedze.R

internal class SendSmsFromServerToggle(
    private val fragment: EmergencySharingSettingsFragment,
    private val smsBalance: Double,
    private val smsSendingMinLimit: Double,
) : Function1<Boolean, Unit> {
    public override fun invoke(it: Boolean) {
        fragment.logEvent("send_sms_from_server_select_$it")
        // For example a balance of 0.5 with a limit of 1.0 shows the dialog; a balance equal to
        // the limit goes to the else branch.
        if (smsBalance < smsSendingMinLimit) {
            fragment.logEvent("send_sms_from_server_popup")
            dialogs.AlertDialogBuilder(fragment.requireContext()).apply {
                setTitleRes(R.string.screen_share_settings_sms_top_up_popup_title)
                setMessageRes(R.string.screen_share_settings_sms_top_up_popup_message)
                // The positive and negative buttons each get their own
                // EmergencyDialogClickListener, built with 2 and 3 respectively.
                setPositiveButton(R.string.screen_share_settings_sms_top_up_popup_top_up,
                    EmergencyDialogClickListener(fragment, 2)).setNegativeButton(R.string.button_cancel,
                    EmergencyDialogClickListener(fragment, 3)).create().show()
            }
        } else {
            // Selecting server sending clears phone sending and the reverse; only turning it on
            // reactivates all phones.
            fragment.sharing?.setSendSmsFromPhone(fragment.userRef, !it)
            if (it) fragment.sharing?.changeActiveStatusForAllPhones(fragment.userRef, true)
        }
    }
}
