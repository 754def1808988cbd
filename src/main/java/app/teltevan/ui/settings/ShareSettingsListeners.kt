package app.teltevan.ui.settings

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import app.nedze.R
import app.teltevan.core.billing.BillingRepository
import app.teltevan.core.billing.Sku
import app.teltevan.core.model.Email
import app.teltevan.core.model.PhoneNumber
import app.teltevan.ui.view.ShareOptionsLayout
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref

/** What the share options report when the user deletes a shown phone or email. */
interface SharingChangeCallback {
    fun onPhoneDeleted(phone: String)
    fun onEmailDeleted(email: String)
}

/** Shows each phone and email as a chip; its close icon removes it and reports the deletion. */
fun ShareOptionsLayout.init(phones: Set<String>, emails: Set<String>, listener: SharingChangeCallback) {
    this.phones = LinkedHashSet(phones)
    this.emails = LinkedHashSet(emails)
    removeAllViews()
    fun chip(text: String, onDelete: () -> Unit) = addView(Chip(context).apply {
        this.text = text
        isCloseIconVisible = true
        setOnCloseIconClickListener { removeView(this); onDelete() }
    })
    phones.forEach { chip(it) { this.phones.remove(it); listener.onPhoneDeleted(it) } }
    emails.forEach { chip(it) { this.emails.remove(it); listener.onEmailDeleted(it) } }
}

/**
 * "Add": the share field's value becomes an active phone (spinner on SMS) or email (spinner on
 * Email) of the user's sharing; an invalid value shows the field's error, a shown one is not added
 * again.
 */
class SaveClickListener(
    private val f: ShareSettingsFragment,
    private val phones: Set<String>,
    private val emails: Set<String>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val field = f.binding.shareField
        val value = field.text.toString().trim()
        if (f.binding.spinner.selectedItemPosition == 0) {
            if (value.length < 4 || !Patterns.PHONE.matcher(value).matches()) {
                field.error = f.getString(R.string.screen_share_settings_emergency_phone_error)
                return
            }
            if (value !in phones) f.sharing.setPhones(f.userRef, listOf(PhoneNumber(value, true)) + f.sharing.getAllPhones())
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                field.error = f.getString(R.string.screen_share_settings_emergency_email_error)
                return
            }
            if (value.lowercase() !in emails) f.sharing.setEmails(f.userRef, listOf(Email(value, true)) + f.sharing.getAllEmails())
        }
        field.text = null
    }
}

/** Keeps the shared holder at the message field's current text. */
class MessageWatcher(private val f: ShareSettingsFragment, private val text: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        text.element = s.toString()
    }
}

/** The share selection: SMS takes a phone number (kept prefixed with "+"), Email an address. */
class SpinnerItemListener(private val f: ShareSettingsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val field = f.binding.shareField
        field.removeTextChangedListener(f.phonePrefixWatcher)
        field.text = null
        field.error = null
        if (position == 0) {
            field.inputType = InputType.TYPE_CLASS_PHONE
            field.setHint(R.string.screen_share_settings_phone_number)
            field.addTextChangedListener(f.phonePrefixWatcher)
        } else {
            field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            field.setHint(R.string.screen_share_settings_email)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}

/** The SMS top-up: buys the SMS pack (Sku.SMS_2) through the app's billing. */
class PaymentsViewModel(private val activity: Activity, private val billingRepository: BillingRepository) {
    fun prepareSmsPurchase() = billingRepository.purchase(activity, Sku.SMS_2.productId)
}

/** The share settings' payments; null while the sheet has no activity. */
internal val ShareSettingsFragment.paymentsViewModel: PaymentsViewModel?
    get() = activity?.let { PaymentsViewModel(it, billingRepository) }
