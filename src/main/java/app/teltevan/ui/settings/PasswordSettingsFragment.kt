package app.teltevan.ui.settings

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.model.User
import app.teltevan.core.security.Crypto
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.EncryptedPrefs

/**
 * Unlock protection (Settings tab): the password every new session of the user is protected
 * with. Its hash goes into the user's settings, which each new session copies; the password itself
 * is kept on this device under that hash.
 */
@AndroidEntryPoint
class PasswordSettingsFragment : Hilt_PasswordSettingsFragment() {

    @Inject
    lateinit var encryptedPrefs: EncryptedPrefs

    @Inject
    lateinit var userDataSource: UserDataSource

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PASSWORD_SETTINGS

    private lateinit var passwordField: EditText

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialogView.findViewById<TextView>(R.id.fr_ps_tv_title)!!.setText(R.string.settings_unlock_protection)
        passwordField = dialogView.findViewById<EditText>(R.id.fr_ps_et_password)!!
        passwordField.setOnEditorActionListener(EditorActionListener(this, 1))
    }

    override fun createDialogView(): View = View.inflate(context, R.layout.fragment_password_settings, null)

    /** Keyboard "done": an empty field, or no signed-in user yet, changes nothing. */
    fun savePassword() {
        val password = passwordField.text.toString()
        val user = userDataSource.userStream.value as User?
        if (password.isEmpty() || user == null) return
        val hash = Crypto.Hashing.hashUserId(user.id, password) ?: return
        encryptedPrefs.setPassword(hash, password)
        user.settings.setHash(FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(user.id), hash)
        logEvent("password_set")
        dismiss()
    }

    companion object : PasswordSettingsHelper()
}

/** The type of PasswordSettingsFragment's companion: opens the sheet. */
open class PasswordSettingsHelper {
    fun show(manager: FragmentManager) {
        PasswordSettingsFragment().show(manager, PasswordSettingsFragment::class.java.name)
    }
}
