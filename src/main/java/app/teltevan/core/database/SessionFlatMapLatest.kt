package app.teltevan.core.database

import app.teltevan.core.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun SessionDataSource.flatMapLatestSession(
    downStream: FlowCollector<Any?>,
    sessionId: String
) {
    // userState is set before userStream holds the user, so this waits for the loaded user. The
    // user is read once, so this stream misses later user changes.
    val user: User = userDataSource.userStream.filterNotNull().first() as User
    downStream.emitAll(callbackFlow {
        sessionStream(user)
    })
}
