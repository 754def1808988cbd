/*
 * Forwards a value only when the user's session field equals the session's id. A null value
 * passes, because null equals null on both sides.
 */
package app.teltevan.core.database

import app.teltevan.core.model.UserWithSession
import kotlinx.coroutines.flow.FlowCollector

internal class SessionMatchFilter(
    private val upstream: FlowCollector<UserWithSession?>
) : FlowCollector<UserWithSession?> {

    override suspend fun emit(value: UserWithSession?) {
        if (value?.user?.session == value?.session?.id) {
            upstream.emit(value)
        }
    }
}
