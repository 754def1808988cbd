/*
 * Stores every argument of one Screen call and replays it when invoked, passing the stored values
 * with the supplied composer. The Int argument is unused; the flags come from the stored $changed
 * with its lowest bit set and passed through u_2.R, so 0 becomes R(1) and 6 becomes R(7).
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.j_2
import app.teltevan.core.model.Email
import app.teltevan.core.model.PhoneNumber

class ScreenRecomposeBlock(
    private val fragment: EmergencySharingSettingsFragment,
    private val message: String,
    private val onMessageChanged: (String) -> Unit,
    private val emails: List<Email>,
    private val phones: List<PhoneNumber>,
    private val sendSmsFromPhone: Boolean,
    private val smsBalance: Double,
    private val readyForTracking: Boolean,
    private val `$changed`: Int,
) : (j_2, Int) -> Unit {
    override fun invoke(
        `$composer`: j_2,
        `$force`: Int,
    ) {
        fragment.Screen(
            message,
            onMessageChanged,
            emails,
            phones,
            sendSmsFromPhone,
            smsBalance,
            readyForTracking,
            `$composer`,
            u_2.R(`$changed` or 0x0000_0001),
        )
    }
}
