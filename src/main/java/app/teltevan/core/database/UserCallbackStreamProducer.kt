/*
 * Producer body for the user flow: it registers a value listener on the user's node, then suspends
 * in awaitClose until the flow closes, when StopListeningAction removes that listener.
 */
package app.teltevan.core.database

import app.teltevan.core.model.User
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger

internal suspend fun ProducerScope<User?>.collectUserUpdates(uid: String, dataSource: UserDataSource) {
    val userRef = android.support.v4.media.a.q("users").child(uid)
    val userListener = UserValueListener(dataSource, this, uid)
    Logger.info("Start listening for user $uid updates in $this")
    userRef.addValueEventListener(userListener)
    // Keeps the listener registered until the flow is cancelled.
    awaitClose(StopListeningAction(this, userRef, userListener))
}
