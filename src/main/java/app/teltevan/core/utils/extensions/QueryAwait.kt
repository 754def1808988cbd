package app.teltevan.core.utils.extensions

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Reads a location once: resumes with its snapshot, or throws the database error.
 */
suspend fun Query.awaitSnapshot(): DataSnapshot = suspendCoroutine { continuation ->
    addListenerForSingleValueEvent(
        DataSnapshotListener(
            { snapshot: DataSnapshot -> continuation.resume(snapshot) },
            { error: com.google.firebase.database.DatabaseError -> continuation.resumeWithException(error.toException()) },
        )
    )
}

/** The same one-time read as awaitSnapshot. */
suspend fun Query.await(): DataSnapshot = awaitSnapshot()
