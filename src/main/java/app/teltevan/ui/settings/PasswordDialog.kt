package app.teltevan.ui.settings

import android.os.Bundle
import prefs.EncryptedPrefs

/**
 * Base of the password prompt: Hilt_EnterPasswordDialog fills eventBus and encryptedPrefs; the bus
 * is handed to the dialog base, which registers it while the dialog is shown.
 */
abstract class PasswordDialog : Hilt_EnterPasswordDialog() {

    @JvmField
    var eventBus: bus.EventBus? = null

    lateinit var encryptedPrefs: EncryptedPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        eventBus?.let { bus = it }
        super.onCreate(savedInstanceState)
    }
}
