package app.teltevan.core.database

import app.teltevan.core.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

internal suspend fun SessionDataSource.flatMapLatestSession(
    downStream: FlowCollector<Any?>,
    sessionId: String
) {
    // Throws if no user is loaded. The user is read once, so this stream misses later user
    // changes.
    val user: User = userDataSource.userStream.value as User
    downStream.emitAll(callbackFlow {
        sessionStream(user)
    })
}
