/*
 * Shows a dialog where the signed-in user manages sharing of their session: the phones and emails
 * it is shared with, the share message and link, and an SMS balance top-up. All user-dependent
 * setup happens in the loaded-user observer. Each non-null emission sets userRef, sharing and
 * shareLink, refreshes the top-up label, rebuilds the contact list when it differs, and resets the
 * message field. On dismiss, the message text minus the link is written back through
 * sharing.setMessage. The lateinit binding and inputMethodManager are assigned in setupDialog,
 * which has to run before onDismiss.
 */
package app.teltevan.ui.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.nedze.R
import analytics.Analytics
import app.teltevan.core.billing.Sku
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.User
import app.teltevan.core.viewmodel.UserViewModel
import com.google.firebase.analytics.ktx.logEvent
import common.Database
import config.Environment
import database.UserRef
import databinding.ShareSettingsBinding
import formatting.format
import kotlin.jvm.internal.Ref

class ShareSettingsFragment : Hilt_ShareSettingsFragment() {
    override val analyticsScreen = app.teltevan.core.analytics.AnalyticsScreen.SHARE_SETTINGS

    lateinit var binding: ShareSettingsBinding
    lateinit var userRef: UserRef
    lateinit var user: User
    lateinit var sharing: Sharing
    lateinit var inputMethodManager: InputMethodManager
    lateinit var userViewModel: UserViewModel
    val phonePrefixWatcher = PhonePrefixWatcher()
    /**
     * Stays null until the first non-null user emission, so onDismiss can use it to tell whether
     * user, userRef and sharing have been assigned.
     */
    var shareLink: String? = null
    var pendingCount = 0

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        binding = ShareSettingsBinding.bind(dialogView)
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // setup sharing
        userViewModel.repository.loadedUserLiveData.observe(this) { userWithSession ->
            if (userWithSession != null) {
                user = userWithSession.user
                userRef = Database.child("users").child(user.id)
                sharing = user.settings.sharing

                // setup share link
                val context = requireContext()
                val site = if (Environment.PROD) context.getString(R.string.site) else "share-site.example"
                shareLink = "https://$site/${user.session}"

                // setup payment
                val smsBalance = user.payments.fixedSmsBalance(userRef)
                binding.topUpButton.text = getString(
                    R.string.screen_share_settings_top_up_sms, smsBalance.format()
                )
                // With a balance under 0.10, every emission logs a Firebase view_item event for
                // the SMS_2 product, and the same dollar price is used as both the event value and
                // the item price.
                if (smsBalance < 0.10) {
                    val analytics = analytics()
                    val sku = Sku.SMS_2
                    val item = Bundle().apply {
                        putString("item_id", sku.productId)
                        putString("item_name", "sms_package_2")
                        putString("item_category", "one-time product")
                        putDouble("price", sku.dollars)
                    }
                    analytics.firebaseAnalytics.logEvent("view_item") {
                        param("currency", "USD")
                        param("value", sku.dollars)
                        param("items", arrayOf(item))
                    }
                }

                binding.topUpButton.setOnClickListener(object : Analytics.OnClickListener("top_up") {
                    override fun onClick(v: View) {
                        super.onClick(v)
                        paymentsViewModel?.prepareSmsPurchase()
                    }
                })

                // setup share options
                val phones = sharing.safePhones.toSet()
                val emails = sharing.safeEmails.toSet()
                // Re-initialising only when the shown emails or phones differ from the user's data
                // keeps repeated emissions from rebuilding the list.
                if (binding.shareOptions.emails != emails ||
                    binding.shareOptions.phones != sharing.safePhones) binding.shareOptions.init(
                    phones = phones,
                    emails = emails,
                    listener = object : SharingChangeCallback {
                        // Deletions are written straight to the user's database node rather than
                        // to local state; the next user emission brings the list back in sync.
                        override fun onPhoneDeleted(phone: String) {
                            sharing.removePhone(userRef, phone)
                        }

                        override fun onEmailDeleted(email: String) {
                            sharing.removeEmail(userRef, email)
                        }
                    },
                )
                // setup add button
                binding.addButton.setOnClickListener(SaveClickListener(this, phones, emails))

                // setup sharing message
                val text = Ref.ObjectRef<String>()
                text.element = sharing.message?.let {
                    "$it $shareLink"
                } ?: "${getString(R.string.screen_share_settings_message_template)} $shareLink"

                binding.messageField.setText(text.element)
                binding.messageField.addTextChangedListener(MessageWatcher(this, text))
            }
        }

        // setup share selection
        val dataAdapter = PaddedArrayAdapter(requireContext(), resources.getStringArray(R.array.share_options).toList())
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = dataAdapter
        binding.spinner.onItemSelectedListener = SpinnerItemListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {

        // Hides the keyboard for the share field's window before the dialog goes away.
        inputMethodManager.hideSoftInputFromWindow(binding.shareField.windowToken, 0)

        val link = shareLink
        // Saving is skipped when no user ever loaded, since sharing and userRef would still be
        // uninitialised.
        if (!link.isNullOrEmpty()) {
            val text = binding.messageField.text.toString()
            val message = text.replace(link, "").trim()
            sharing.setMessage(userRef, message)
        }
        binding.shareField.removeTextChangedListener(phonePrefixWatcher)

        super.onDismiss(dialog)
    }

    override fun createDialogView(): View = View.inflate(context, R.layout.fragment_share_settings, null)

    inner class PhonePrefixWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        // keeps the phone number prefixed with "+"
        override fun afterTextChanged(s: Editable) {
            val value = s.toString()
            // Typing "1" turns the field into "+1" with the cursor at the end. setText fires
            // afterTextChanged again, but the new value starts with "+", so the recursion stops
            // after one pass.
            if (!value.startsWith("+")) {
                val content = "+$value"
                binding.shareField.setText(content)
                binding.shareField.setSelection(content.length)
            }
        }
    }

    internal class PaddedArrayAdapter<T>(context: Context, items: List<T>) :
        ArrayAdapter<T>(context, android.R.layout.simple_spinner_item, items) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent).apply {
                // Only the collapsed spinner view loses its left padding. The top and bottom
                // padding stay as they were, the right padding is set from the end padding, and
                // dropdown rows are left unchanged.
                setPadding(0, paddingTop, paddingEnd, paddingBottom)
            }
        }
    }

    object Launcher {

        fun show(manager: FragmentManager) {
            // The class name is used as the fragment tag.
            ShareSettingsFragment().show(manager, ShareSettingsFragment::class.java.name)
        }
    }

    companion object {
        const val initialState = 0
    }
}
