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

/* The suspend lambdas of UserDataSource under the names its Java file calls them by (see DataSourceLambdas.kt). */

/** flatMapLatest of UserDataSource: the signed-in user's record, or null while nobody is signed in. */
class `UserDataSource$special$$inlined$flatMapLatest$1`(
    completion: Continuation<*>?, private val dataSource: UserDataSource,
) : suspend (FlowCollector<User?>, FirebaseUser?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<User?>, firebaseUser: FirebaseUser?) {
        if (firebaseUser == null) collector.emit(null)
        else collector.emitUserStream(dataSource, firebaseUser.uid)
    }
}

/** onEach of UserDataSource.userStream: keeps userState on the user's session. */
class `UserDataSource$userStream$2`(
    private val dataSource: UserDataSource, completion: Continuation<*>?,
) : suspend (User?) -> Unit {
    override suspend fun invoke(user: User?) = updateUserState(dataSource, user)
}

/** Coroutine UserValueListener launches when the user has no record yet. */
class `UserDataSource$getUserCallbackStream$1$userListener$1$onDataChange$1`(
    private val dataSource: UserDataSource, private val uid: String, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = createNewUser(dataSource, uid)
}

/** Coroutine UserValueListener launches on sign-in: syncs the device record. */
class `UserDataSource$updateUserDataOnSignIn$1`(
    private val dataSource: UserDataSource,
    private val user: User,
    private val userRef: DatabaseReference,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateUserDataOnSignIn(dataSource, user, userRef)
}

/** Messaging token callback of UserValueListener: stores the token on the user. */
class `UserDataSource$updateUserDataOnSignIn$2`(user: User, userRef: DatabaseReference) : callbacks.Callback<String> {
    private val setToken = SetFcmTokenCallback(user, userRef)
    override fun invoke(token: String) = setToken(token)
}
