/*
 * Callback that takes a token string and stores it on the given user at userRef through
 * User.setFcmToken.
 */
package app.teltevan.core.database

import app.teltevan.core.model.User
import com.google.firebase.database.DatabaseReference

internal class SetFcmTokenCallback(private val user: User, private val userRef: DatabaseReference) : (String) -> Unit {

    override fun invoke(token: String) {
        user.setFcmToken(userRef, token)
    }
}
