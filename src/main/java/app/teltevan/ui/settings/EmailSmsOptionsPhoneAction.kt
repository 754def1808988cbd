/*
 * Logs add_phone and enters phone entry: smsEnabled goes on and emailEnabled and sosActive go off,
 * so the add action takes only its SMS branch.
 */
package app.teltevan.ui.settings

internal class EmailSmsOptionsPhoneAction(
    private val fragment: EmergencySharingSettingsFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.logEvent("add_phone")
    fragment.setEmailEnabled(false)
    fragment.setSosActive(false)
    fragment.setSmsEnabled(true)
  }
}
