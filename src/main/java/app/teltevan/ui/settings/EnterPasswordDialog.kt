/*
 * Prompts for a password in a dialog fragment, one prompt at a time, through a shared flag that
 * onCreate sets and onDestroy clears. show packs the user id and hash into arguments, and
 * onCreateDialog reads them back into an alert dialog whose buttons get no handlers of their own.
 * That leaves the positive button's work to a show listener. Pressing the keyboard's action key
 * clicks that positive button.
 */
package app.teltevan.ui.settings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import app.nedze.R
import app.nedze.databinding.DialogEnterPasswordBinding
import app.teltevan.core.analytics.AnalyticsScreen

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import events.BaseEvent

import javax.inject.Inject

import prefs.EncryptedPrefs

@AndroidEntryPoint
class EnterPasswordDialog: PasswordDialog() {

    companion object {

        /**
         * Lives in the companion, so every instance shares it; while it is true, show returns
         * without adding a dialog.
         */
        var isShowing = false

        class PasswordEnteredEvent(val password: String): BaseEvent()

        /** Asks for the password of hash (one prompt at a time); a right one is posted as PasswordEnteredEvent. */
        fun show(fragmentManager: FragmentManager, userId: String, hash: String) {
            if (isShowing) return
            val dialog = EnterPasswordDialog()
            dialog.arguments = bundleOf("ARG_USER_ID" to userId, "ARG_HASH" to hash)
            /**
             * Allowing state loss lets show run after the host has saved its state, though the
             * dialog may then not be restored.
             */
            fragmentManager.beginTransaction().add(dialog, "EnterPasswordDialog").commitAllowingStateLoss()
        }
    }

    override val analyticsScreen = AnalyticsScreen.EDIT_PASSWORD_DIALOG

    @Inject
    lateinit var viewModel: EncryptedPrefs

    var attempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowing = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = View.inflate(context, R.layout.dialog_enter_password, null)
        val userId = requireArguments().getString("ARG_USER_ID") as String
        val hash = requireArguments().getString("ARG_HASH") as String

        val binding = DialogEnterPasswordBinding.bind(root)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setView(root)

        builder.setTitle(R.string.popup_password_enter_password)
        builder.setNegativeButton(R.string.button_cancel, null)
        builder.setPositiveButton(R.string.button_ok, null)

        val alertDialog = builder.create()

        // Returning performClick's result marks the editor action as handled when the button has a
        // click listener.
        binding.dgEpValue.setOnEditorActionListener { _, _, _ ->
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        alertDialog.setOnShowListener(PasswordDialogShowListener(alertDialog, this, binding, userId, hash))

        return alertDialog
    }
}
