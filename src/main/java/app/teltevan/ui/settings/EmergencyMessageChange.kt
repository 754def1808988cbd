/*
 * Copies each new message string from the text callback into the fragment's message state,
 * replacing the previous value.
 */
package app.teltevan.ui.settings

internal class EmergencyMessageChange(
    private val fragment: EmergencySharingSettingsFragment,
) : Function1<String, Unit> {
    public override fun invoke(it: String) {
        fragment.message.value = it
    }
}
