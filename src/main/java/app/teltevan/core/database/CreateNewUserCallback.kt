/*
 * Success callback for a user-record write: it logs, records a "sign_up" analytics event, then
 * resumes the waiting coroutine with Unit.
 */
package app.teltevan.core.database

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger

internal class CreateNewUserCallback(
    private val dataSource: UserDataSource,
    private val continuation: Continuation<Unit>,
) : (Void?) -> Unit {

    override fun invoke(v: Void?) {
        Logger.info("user created")
        dataSource.analytics.logEvent("sign_up")
        continuation.resume(Unit)
    }
}
