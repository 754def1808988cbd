/*
 * Follows the user's session record and removes the listener when the channel closes. The session
 * id comes from the user; if it is null, !! throws a NullPointerException before any listener is
 * added. The listener on "sessions/<id>" is given the user, the user's "users" reference and this
 * producer.
 */
package app.teltevan.core.database

import app.teltevan.core.model.User
import firebase.FirebaseProvider
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger

internal suspend fun ProducerScope<Any>.sessionStream(user: User) {
    val session = user.session!!
    val databaseRef = FirebaseProvider.database().reference.child("sessions").child(session)
    val userDatabaseRef = android.support.v4.media.a.q("users").child(user.id)

    val listener = SessionListener(user, userDatabaseRef, this)

    Logger.info("Start listening for session $session updates in $this")
    databaseRef.addValueEventListener(listener)
    awaitClose {
        Logger.info("Stop listening for session $session  updates in $this")
        databaseRef.removeEventListener(listener)
    }
}
