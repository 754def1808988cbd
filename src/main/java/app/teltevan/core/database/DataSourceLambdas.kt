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

/*
 * The suspend lambdas of the data sources, under the names the Java data sources call them by
 * (R8 left their bodies in the Kotlin files beside them: EmergencyNumbersStream.kt,
 * LinkCallbackStream.kt, RecordingsCallbackStream.kt, SessionStream.kt, FlatMapLatestUserStream.kt,
 * OnDataChangeCreateUser.kt, UpdateUserDataOnSignIn.kt, UserStreamSessionUpdater.kt and the second
 * copies SessionsDataSource.kt and UserWithSessionDataSource.kt). The trailing Continuation
 * argument of each constructor is the one the compiler passes when it creates a lambda; it is not
 * used.
 */

/** callbackFlow block of EmergencyNumbersCache.countryToNumbersStream(). */
class `EmergencyNumbersDataSource$getCountryToNumbersStream$1`(
    private val cache: EmergencyNumbersCache, completion: Continuation<*>?,
) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) = scope.emergencyNumbersStream(cache)
}

/** callbackFlow block of LinkStreamCache.linkStream(linkId). */
class `LinkDataSource$getLinkCallbackStream$1`(
    private val linkId: String, completion: Continuation<*>?,
) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) = scope.linkCallbackStream(linkId)
}

/** callbackFlow block of RecordingsStreamCache.recordingsStream(sessionId). */
class `RecordingsDataSource$getRecordingsCallbackStream$1`(
    private val sessionId: String, completion: Continuation<*>?,
) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) = scope.recordingsCallbackStream(sessionId)
}

/** callbackFlow block of SessionStartedStreamCache.sessionStartedAtStream(sessionId). */
class `SessionStartedDataSource$getSessionStartedAtCallbackStream$1`(
    private val sessionId: String, completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The listener sends the stored start time as it is (a Long).
        (SessionStartedDataSource().getSessionStartedAtCallbackStream(sessionId) as Flow<Any?>)
            .collect { scope.send(it) }
        scope.close()
    }
}

/** callbackFlow block of SessionsDataSource: the signed-in user's sessions (as SessionsDataSource.kt). */
class `SessionsDataSource$getSessionStream$1`(
    private val dataSource: SessionsDataSource, completion: Continuation<*>?,
) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) {
        val ref = android.support.v4.media.a.q("sessions")
        val listener = SessionsListener(scope)
        Logger.tree.d("Start listening for sessions updates in $scope")
        ref.e().d(dataSource.prefs.userId).addValueEventListener(listener)
        scope.awaitClose {
            Logger.tree.d("Stop listening for sessions updates in $scope")
            ref.removeEventListener(listener)
        }
    }
}

/** Coroutine SessionsListener launches for each snapshot (emitSessions of SessionsDataSource.kt). */
class `SessionsDataSource$getSessionStream$1$sessionsListener$1$onDataChange$1`(
    private val dataSnapshot: DataSnapshot,
    private val channel: ProducerScope<Any>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.ensureActive()
        val sessions = dataSnapshot.children.map { it.getValue(Session::class.java)!! }
        channel.trySendBlocking(sessions).onFailure { Logger.tree.e(it) }
    }
}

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

/** flatMapLatest of SessionDataSource: the current session of the user (SessionFlatMapLatest.kt). */
class `SessionDataSource$special$$inlined$flatMapLatest$1`(
    completion: Continuation<*>?, private val dataSource: SessionDataSource,
) : suspend (FlowCollector<Any?>, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, sessionId: String?) {
        if (sessionId != null) dataSource.flatMapLatestSession(collector, sessionId)
    }
}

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
