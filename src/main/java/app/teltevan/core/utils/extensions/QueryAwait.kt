package app.teltevan.core.utils.extensions

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query

/**
 * Reads a location once: resumes with its snapshot, or throws the database error.
 */
suspend fun Query.awaitSnapshot(): DataSnapshot = getValue()

/** The same one-time read as awaitSnapshot. */
suspend fun Query.await(): DataSnapshot = getValue()
