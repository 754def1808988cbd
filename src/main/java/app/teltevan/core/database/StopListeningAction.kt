/*
 * Cleanup action for awaitClose: when the user flow's channel closes or is cancelled, it removes
 * the value listener from userRef so no further updates arrive.
 */
package app.teltevan.core.database

import app.teltevan.core.model.User
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger

internal class StopListeningAction(
    private val scope: ProducerScope<User?>,
    private val userRef: DatabaseReference,
    private val userListener: UserValueListener,
) : () -> Unit {

    override fun invoke() {
        Logger.info("Stop listening for user updates in $scope")
        userRef.removeEventListener(userListener)
    }
}
