/*
 * Keeps the last Session handed to onSessionEmitted, so onUserEmitted has no effect until a
 * session has arrived. Each non-null user then applies its preferences to that session.
 */
package app.teltevan.core.database

import app.teltevan.core.log.Logger
import app.teltevan.core.model.Session
import app.teltevan.core.model.User
import app.teltevan.core.model.UserWithSession

internal class UserWithSessionDataSource {

    private var session: Session? = null

    suspend fun onSessionEmitted(value: Session) {
        session = value
    }

    suspend fun onUserEmitted(user: User?) {
        if (user != null) {
            session?.updateWithUserPrefsIfNeeded(user)
        }
    }

    /**
     * The user is checked first, so if both are null only "user is null" is logged.
     */
    suspend fun combineUserAndSession(user: User?, session: Session?): UserWithSession? {
        return if (user != null) {
            if (session != null) {
                UserWithSession(user, session)
            } else {
                Logger.tree.warn("session is null")
                null
            }
        } else {
            Logger.tree.warn("user is null")
            null
        }
    }

    suspend fun logUserWithSession(value: UserWithSession?) {
        // The session id logged is the stored one, not value's session.
        Logger.tree.warn("user: ${value?.user?.id}, session: ${session?.id}")
    }
}
