@file:Suppress("ClassName")

package app.teltevan.core.database

import app.teltevan.core.log.Logger
import app.teltevan.core.model.Session
import app.teltevan.core.model.User
import app.teltevan.core.model.UserWithSession
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/* The suspend lambdas of UserWithSessionDataSource under the names its Java file calls them by (see DataSourceLambdas.kt). */

/** onEach of the user stream in UserWithSessionDataSource (onUserEmitted of the .kt copy). */
class `UserWithSessionDataSource$userStream$1`(
    private val dataSource: UserWithSessionDataSource, completion: Continuation<*>?,
) : suspend (User?) -> Unit {
    override suspend fun invoke(user: User?) {
        if (user != null) dataSource.session?.updateWithUserPrefsIfNeeded(user)
    }
}

/** onEach of the session stream in UserWithSessionDataSource (onSessionEmitted of the .kt copy). */
class `UserWithSessionDataSource$sessionStream$1`(
    private val dataSource: UserWithSessionDataSource, completion: Continuation<*>?,
) : suspend (Session?) -> Unit {
    override suspend fun invoke(session: Session?) {
        dataSource.session = session
    }
}

/** combine of user and session (combineUserAndSession of the .kt copy). */
class `UserWithSessionDataSource$userWithSessionStream$1`(
    completion: Continuation<*>?,
) : suspend (User?, Session?) -> UserWithSession? {
    override suspend fun invoke(user: User?, session: Session?): UserWithSession? = when {
        user == null -> null.also { Logger.tree.warn("user is null") }
        session == null -> null.also { Logger.tree.warn("session is null") }
        else -> UserWithSession(user, session)
    }
}

/** onEach of the joined stream (logUserWithSession of the .kt copy). */
class `UserWithSessionDataSource$userWithSessionStream$3`(
    private val dataSource: UserWithSessionDataSource, completion: Continuation<*>?,
) : suspend (UserWithSession?) -> Unit {
    override suspend fun invoke(value: UserWithSession?) {
        Logger.tree.warn("user: ${value?.user?.id}, session: ${dataSource.session?.id}")
    }
}
