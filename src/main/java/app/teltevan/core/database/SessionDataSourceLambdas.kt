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

/* The suspend lambdas of SessionDataSource under the names its Java file calls them by (see DataSourceLambdas.kt). */

/** flatMapLatest of SessionDataSource: the current session of the user (SessionFlatMapLatest.kt). */
class `SessionDataSource$special$$inlined$flatMapLatest$1`(
    completion: Continuation<*>?, private val dataSource: SessionDataSource,
) : suspend (FlowCollector<Any?>, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, sessionId: String?) {
        if (sessionId != null) dataSource.flatMapLatestSession(collector, sessionId)
    }
}
