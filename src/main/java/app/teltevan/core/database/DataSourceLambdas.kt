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

/**
 * callbackFlow block of SessionStartedStreamCache.sessionStartedAtStream(sessionId), the body of
 * SessionStartedDataSource.kt's callbackFlow (that file stays out: its lambda has this class name).
 */
class `SessionStartedDataSource$getSessionStartedAtCallbackStream$1`(
    private val sessionId: String, completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val ref = android.support.v4.media.a.q("sessions").child(sessionId).child("started_at")
        val listener = SessionStartedListener(scope)
        Logger.tree.d("Start listening for session $sessionId started updates in $scope")
        ref.addValueEventListener(listener)
        scope.awaitClose {
            Logger.tree.d("Stop listening for session $sessionId started updates in $scope")
            ref.removeEventListener(listener)
        }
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
        val query = ref.e().d(dataSource.prefs.userId)
        query.addValueEventListener(listener)
        scope.awaitClose {
            Logger.tree.d("Stop listening for sessions updates in $scope")
            query.removeEventListener(listener)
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

/** callbackFlow block of SessionStoppedDataSource.getSessionStoppedStream(sessionId) (as SessionStoppedDataSource.kt). */
class `SessionStoppedDataSource$getSessionStoppedAtCallbackStream$1`(
    private val sessionId: String, completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val ref = android.support.v4.media.a.q("sessions").child(sessionId).child("stopped_at")
        val listener = SessionStoppedListener(scope)
        Logger.tree.d("Start listening for session $sessionId stopped updates in $scope")
        ref.addValueEventListener(listener)
        scope.awaitClose {
            Logger.tree.d("Stop listening for session $sessionId stopped updates in $scope")
            ref.removeEventListener(listener)
        }
    }
}
