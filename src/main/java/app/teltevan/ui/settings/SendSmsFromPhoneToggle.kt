/*
 * Handles the send-SMS-from-phone chip: it logs the choice, then enables phone sending and
 * activates every phone, requests SMS permission, or disables phone sending.
 */
package app.teltevan.ui.settings

internal class SendSmsFromPhoneToggle(
    private val fragment: EmergencySharingSettingsFragment,
    private val smsPermission: Boolean,
) : Function1<Boolean, Unit> {
    public override fun invoke(it: Boolean) {
        // The event name carries the new value, e.g. send_sms_from_phone_select_true.
        fragment.logEvent("send_sms_from_phone_select_$it")
        if (it) {
            if (smsPermission) {
                fragment.sharing?.setSendSmsFromPhone(fragment.userRef, true)
                fragment.sharing?.changeActiveStatusForAllPhones(fragment.userRef, true)
            } else {
                // Without permission nothing is written here; only the permission request is made.
                fragment.requestSmsPermission()
            }
        } else {
            // Turning it off leaves the phones' active status unchanged. If sharing is null, no
            // branch writes anything, but the event is still logged.
            fragment.sharing?.setSendSmsFromPhone(fragment.userRef, false)
        }
    }
}
