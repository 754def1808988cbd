/*
 * Feeds the collector every User update for one uid from a callbackFlow running
 * collectUserUpdates, and suspends until that inner flow ends.
 */
package app.teltevan.core.database

import app.teltevan.core.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<User?>.emitUserStream(dataSource: UserDataSource, uid: String) {
    emitAll(callbackFlow { collectUserUpdates(uid, dataSource) })
}
