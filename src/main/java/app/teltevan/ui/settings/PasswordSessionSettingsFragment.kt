package app.teltevan.ui.settings

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.Session
import app.teltevan.core.model.Settings
import app.teltevan.core.security.Crypto
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import prefs.EncryptedPrefs
import timber.log.Timber

/**
 * Sets or changes the password of one session (the session menu of Manage data): its recordings
 * are encrypted with it, its hash is stored in the session's settings, and the password itself
 * is kept on this device under that hash, where export and viewing look it up.
 */
@AndroidEntryPoint
class PasswordSessionSettingsFragment : Hilt_PasswordSessionSettingsFragment() {

    @Inject
    lateinit var encryptedPrefs: EncryptedPrefs

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PASSWORD_SESSION_SETTINGS

    private lateinit var passwordField: EditText

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialogView.findViewById<TextView>(R.id.fr_ps_tv_title)!!.setText(R.string.screen_manage_data_set_password)
        passwordField = dialogView.findViewById<EditText>(R.id.fr_ps_et_password)!!
        passwordField.setOnEditorActionListener(EditorActionListener(this, 0))
    }

    override fun createDialogView(): View = View.inflate(context, R.layout.fragment_password_settings, null)

    /** Keyboard "done": an empty field changes nothing. */
    fun savePassword(view: View?) {
        val password = passwordField.text.toString()
        if (password.isEmpty()) return
        val sessionId = requireArguments().getString(ARG_SESSION_ID) ?: return
        val context = requireContext().applicationContext
        setProgressVisible(DEFAULT_VALUE, true)
        lifecycleScope.launch {
            val sessionRef = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(sessionId)
            val session = Session.fetchSession(sessionId)
            val hash = session?.let { Crypto.Hashing.hashUserId(it.userId, password) }
            // Recordings under an earlier password are opened with it first; when that password is
            // not kept on this device they cannot be, and the password stays as it is.
            val oldPassword = session?.settings?.hash?.let { encryptedPrefs.getPassword(it) }
            if (session != null && hash != null && (session.settings.hash == null || oldPassword != null)) {
                val crypto = Crypto(context)
                val recordings = session.recordings ?: mapOf()
                try {
                    recordings.values.forEach {
                        if (oldPassword != null) crypto.decryptTracking(oldPassword, it)
                        crypto.encryptTracking(password, it)
                    }
                    // Written once every recording is encrypted, so a failure leaves the old state.
                    recordings.forEach { (key, tracking) -> sessionRef.child("recordings").child(key).setValue(tracking) }
                    encryptedPrefs.setPassword(hash, password)
                    Settings().setHash(sessionRef, hash)
                    logEvent("password_set")
                } catch (e: Exception) {
                    Timber.w(e, "session password not changed")
                }
            } else {
                logEvent("password_unknown")
            }
            setProgressVisible(DEFAULT_VALUE, false)
            dismiss()
        }
    }

    companion object {
        /** No message id: the progress shows the default please-wait text. */
        const val DEFAULT_VALUE = 0
        private const val ARG_SESSION_ID = "ARG_SESSION_ID"

        fun show(manager: FragmentManager, session: Session) {
            PasswordSessionSettingsFragment().apply {
                arguments = android.os.Bundle().apply { putString(ARG_SESSION_ID, session.id) }
            }.show(manager, PasswordSessionSettingsFragment::class.java.name)
        }
    }
}
