/*
 * Deactivates all of the user's phones when phones are active but neither SMS option is checked,
 * using the flags captured when the effect was created.
 */
package app.teltevan.ui.settings

import kotlinx.coroutines.CoroutineScope

internal class SmsDeactivateEffect(
    private val hasActivePhones: Boolean,
    private val smsOptionsNotChecked: Boolean,
    private val fragment: EmergencySharingSettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the check runs once per invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasActivePhones && smsOptionsNotChecked) {
            fragment.logEvent("deactivate_phone")
            fragment.sharing?.changeActiveStatusForAllPhones(fragment.userRef, false)
        }
    }
}
