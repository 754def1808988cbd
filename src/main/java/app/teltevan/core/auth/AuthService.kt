package app.teltevan.core.auth

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Signs the app in. userFlow gives the signed-in user, signing in anonymously first when nobody
 * is; a failed sign-in is shown and closes the app (AuthCompleteListener) and gives no user.
 */
class AuthService(
    @JvmField val context: Context,
    @JvmField val bus: th.d_2,
    @JvmField val analytics: q6.a,
    @JvmField val settingsStore: x6.b_2,
) {
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    @JvmField val userFlow: Flow<FirebaseUser?> = flow {
        emit(auth.currentUser ?: signIn())
    }

    private suspend fun signIn(): FirebaseUser = suspendCoroutine { continuation ->
        @Suppress("UNCHECKED_CAST")
        val listener = AuthCompleteListener(auth, 0, continuation, this) as OnCompleteListener<FirebaseUser>
        auth.signInAnonymously().addOnCompleteListener(listener)
    }
}
