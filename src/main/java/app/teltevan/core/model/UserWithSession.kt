package app.teltevan.core.model

/**
 * The signed-in user together with the session it currently points at.
 */
data class UserWithSession(val user: User, val session: Session)
