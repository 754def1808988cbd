/*
 * Writes a fresh User(uid) record under users/uid inside suspendCoroutine, so the caller waits for
 * the write's success callback, and then runs a second call chain on the sessions node in the same
 * block.
 */
package app.teltevan.core.database

import app.teltevan.core.model.User
import codec.ByteEncoder
import firebase.FirebaseProvider
import kotlin.coroutines.suspendCoroutine
import logging.Logger

// Suspends until the new user record has been written.
internal suspend fun createNewUser(dataSource: UserDataSource, uid: String) {
    // The block's continuation is handed to CreateNewUserCallback, whose invoke resumes it after
    // the write succeeds.
    suspendCoroutine<Unit> {
        Logger.info("createNewUser")
        FirebaseProvider.database().reference()
            .child("users")
            .child(uid)
            .setValue(User(uid))
            .addOnSuccessListener(CreateNewUserCallback(dataSource, it)::invoke)
            .addOnFailureListener(TaskFailureListener(dataSource, 0))
        // This runs as soon as the user write has been started, without waiting for that write to
        // finish.
        Logger.info("indexSessions")
        FirebaseProvider.database().reference()
            .child("sessions")
            .e()
            .d(uid)
            .b(ByteEncoder())
    }
}
