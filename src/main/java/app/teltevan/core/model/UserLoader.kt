/*
 * Reads a User once from a reference the caller supplies; a missing node or any exception gives
 * null.
 */
package app.teltevan.core.model

import app.teltevan.core.utils.extensions.awaitSnapshot
import com.google.firebase.database.DatabaseReference

class UserLoader {

    suspend fun fetchUser(ref: DatabaseReference): User? {
        return try {
            val snapshot = ref.awaitSnapshot()
            snapshot.getValue(User::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
