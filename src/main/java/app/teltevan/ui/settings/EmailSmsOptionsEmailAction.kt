/*
 * Logs add_email and enters email entry: sosActive, the flag the add action checks for emails,
 * goes on, and both other flags go off.
 */
package app.teltevan.ui.settings

internal class EmailSmsOptionsEmailAction(
    private val fragment: EmergencySharingSettingsFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.logEvent("add_email")
    fragment.setEmailEnabled(false)
    fragment.setSosActive(true)
    fragment.setSmsEnabled(false)
  }
}
