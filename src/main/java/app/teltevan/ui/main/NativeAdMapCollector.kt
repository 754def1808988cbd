/*
 * Reduces each main UI state to its user's subscribed flag, emitting null when userWithSession is
 * null.
 */
package app.teltevan.ui.main

import kotlinx.coroutines.flow.FlowCollector

class NativeAdMapCollector(val upstream: FlowCollector<Boolean?>) : FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        val userWithSession = value.userWithSession
        upstream.emit(userWithSession?.subscribed)
    }

}
