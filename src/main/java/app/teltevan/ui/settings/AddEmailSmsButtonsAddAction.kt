/*
 * Validates and saves a new email or SMS contact when the add button is pressed. It reads the mode
 * flags and the current contact lists from the fragment: the email branch runs when sosActive is
 * set, and the phone branch when smsEnabled is set. Each branch checks its list limit, then the
 * input, and on failure reports a message through its error callback and returns. On success it
 * clears its flag, appends to a copy of the list, hands that list to sharing and calls onAdd
 * (false for email, true for phone).
 */
package app.teltevan.ui.settings

import android.util.Patterns
import app.nedze.R
import app.teltevan.core.model.Email
import app.teltevan.core.model.PhoneNumber

internal class AddEmailSmsButtonsAddAction(
    private val fragment: EmergencySharingSettingsFragment,
    private val emailErrorChanged: (String) -> Unit,
    private val email: String,
    private val onAdd: (Boolean) -> Unit,
    private val phoneErrorChanged: (String) -> Unit,
    private val phone: String
) : Function0<Unit> {
  override fun invoke() {
    if (fragment.sosActive) {
      // A sixth email is refused on the count alone, before the address is checked.
      if (fragment.emailContacts.size >= 5) {
        val emailLimitReached =
            fragment.getString(R.string.screen_share_settings_sms_email_limit_reached)
        emailErrorChanged.invoke(emailLimitReached)
        return
      }

      if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        val invalidEmailMessage =
            fragment.getString(R.string.screen_share_settings_sms_email_is_not_valid)
        emailErrorChanged.invoke(invalidEmailMessage)
        return
      }

      fragment.setSosActive(false)
      val emails = fragment.emailContacts.toMutableList()
      emails.add(Email(email, true))
      // If sharing is null nothing is stored, yet the flag is still cleared and onAdd still fires.
      fragment.sharing?.setEmails(fragment.userRef, emails)
      onAdd.invoke(false)
    }

    if (fragment.smsEnabled) {
      // The phone limit reuses the email limit string, and three stored numbers block a fourth.
      if (fragment.smsContacts.size >= 3) {
        val phoneLimitReached =
            fragment.getString(R.string.screen_share_settings_sms_email_limit_reached)
        phoneErrorChanged.invoke(phoneLimitReached)
        return
      }

      // The raw input is tried first and then with a leading plus, so digits typed without one can
      // still parse.
      val phoneNumber =
          fragment.parsePhoneNumber(phone) ?: fragment.parsePhoneNumber("+$phone")
      if (phoneNumber == null) {
        val invalidPhoneMessage =
            fragment.getString(R.string.screen_share_settings_sms_phone_is_not_valid)
        phoneErrorChanged.invoke(invalidPhoneMessage)
        return
      }

      fragment.setSmsEnabled(false)
      val phones = fragment.smsContacts.toMutableList()
      // Stored as plus, country code and national number, e.g. country code 1 and national number
      // 5550100 give +15550100.
      phones.add(PhoneNumber("+${phoneNumber.countryCode}${phoneNumber.nationalNumber}", true))
      fragment.sharing?.setPhones(fragment.userRef, phones)
      onAdd.invoke(true)
    }
  }
}
