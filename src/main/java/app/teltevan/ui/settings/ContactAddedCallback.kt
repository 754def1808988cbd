/*
 * Runs after a contact is added: it blanks both input holders, logs phone_added or email_added,
 * and for a phone added while the phones list is empty may request the SMS permission. The list is
 * the one captured at construction, so emptiness is judged at that time.
 */
package app.teltevan.ui.settings

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.e1_2
import app.teltevan.core.model.PhoneNumber

class ContactAddedCallback(
    private val fragment: EmergencySharingSettingsFragment,
    private val phones: List<PhoneNumber>,
    private val sendSmsFromPhone: Boolean,
    private val emailState: e1_2<String>,
    private val phoneState: e1_2<String>,
) : (Boolean) -> Unit {
    override fun invoke(isPhone: Boolean) {
        emailState.value = ""
        phoneState.value = ""
        if (isPhone) {
            fragment.logEvent("phone_added")
        } else {
            fragment.logEvent("email_added")
        }
        // First phone added: ask for the SMS permission when it is missing
        if (isPhone && phones.isEmpty()) {
            val isPermissionGranted =
                j2.k_2.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.SEND_SMS,
                ) == PackageManager.PERMISSION_GRANTED
            // sendSmsFromPhone true skips the request even when the permission is missing.
            if (!sendSmsFromPhone && !isPermissionGranted) {
                EmergencySharingSettingsFragment.requestSendSmsPermission(fragment)
            }
        }
    }
}
