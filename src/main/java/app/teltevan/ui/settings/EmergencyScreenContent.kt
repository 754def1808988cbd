/*
 * Builds the settings screen by reading the fragment's current message, email and SMS contacts,
 * form-visibility flags and threshold state each time it composes, then handing them all to
 * fragment.screen. Message edits travel back through EmergencyMessageChange into fragment.message,
 * so the next composition reads the new text.
 */
package app.teltevan.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.g2_2

internal class EmergencyScreenContent(
    private val fragment: EmergencySharingSettingsFragment,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // A fresh EmergencyMessageChange is built on every composition; it holds only the fragment
        // reference.
        fragment.screen(
            fragment.message.value,
            EmergencyMessageChange(fragment),
            fragment.emailContacts,
            fragment.smsContacts,
            fragment.showSmsForm.value,
            // Current value of the threshold state
            (androidx.compose.runtime.snapshots.m_2.u(fragment.threshold.a, fragment.threshold) as g2_2).c,
            fragment.showEmailForm.value,
            composer,
            16777216
        )
    }
}
