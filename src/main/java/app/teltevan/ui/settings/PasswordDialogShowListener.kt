package app.teltevan.ui.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.nedze.R
import app.nedze.databinding.DialogEnterPasswordBinding
import app.teltevan.core.security.Crypto

/**
 * Checks the entered password when OK is tapped: the session's hash is the user id hashed with the
 * password. A match is remembered for the hash, posted (sticky) for the waiting screen, and closes
 * the dialog; a wrong password keeps it open with an error.
 */
class PasswordDialogShowListener(
    private val alertDialog: AlertDialog,
    private val dialog: EnterPasswordDialog,
    private val binding: DialogEnterPasswordBinding,
    private val userId: String,
    private val hash: String,
) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val password = binding.dgEpValue.text?.toString().orEmpty()
            if (password.isNotEmpty() && Crypto.Hashing.hashUserId(userId, password) == hash) {
                dialog.encryptedPrefs.setPassword(hash, password)
                dialog.bus.postSticky(EnterPasswordDialog.Companion.PasswordEnteredEvent(password))
                alertDialog.dismiss()
            } else {
                dialog.attempts++
                binding.dgEpValue.error = dialog.getString(R.string.screen_anti_theft_settings_on_incorrect_password)
            }
        }
    }
}
