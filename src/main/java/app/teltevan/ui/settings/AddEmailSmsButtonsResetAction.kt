/*
 * Clears both the sosActive and smsEnabled flags, so neither branch of the add action runs.
 */
package app.teltevan.ui.settings

internal class AddEmailSmsButtonsResetAction(
    private val fragment: EmergencySharingSettingsFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.setSosActive(false)
    fragment.setSmsEnabled(false)
  }
}
