package app.teltevan.core.security

import android.content.Context
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import prefs.EncryptedPrefs
import timber.log.Timber

/**
 * The password a session's recordings are encrypted with while it runs: the one kept in the
 * encrypted store under the session's password hash. A session without a hash, or whose password
 * is not stored on this device, records in the clear.
 */
object SessionPasswords {
    @Volatile
    private var store: EncryptedPrefs? = null

    fun of(context: Context, session: Session): String? {
        val hash = session.settings.hash ?: return null
        return store(context)?.getPassword(hash)
    }

    /** Encrypts the recording when the session has a password here; otherwise leaves it as is. */
    suspend fun protect(context: Context, session: Session, tracking: Tracking) {
        val password = of(context, session) ?: return
        Crypto(context).encryptTracking(password, tracking)
    }

    private fun store(context: Context): EncryptedPrefs? = store ?: try {
        x6.a(s6.a.v(context.applicationContext)).also { store = it }
    } catch (e: Exception) {
        Timber.e(e, "encrypted store cannot be opened")
        null
    }
}
