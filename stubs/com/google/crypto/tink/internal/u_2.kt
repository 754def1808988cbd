// Stands in for the R8-merged static helpers under com.google.crypto.tink.internal.u_2 that the
// data sources call: Y = flatMapLatest (transformLatest with an emitAll block), o =
// distinctUntilChanged, h = callbackFlow. Each hands on to kotlinx.coroutines.flow.
@file:Suppress("UNCHECKED_CAST", "ClassName")

package com.google.crypto.tink.internal

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.b_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.internal.h_2
import kotlinx.coroutines.flow.transformLatest

object u_2 {
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun Y(flow: Flow<*>, transform: Any): h_2 =
        h_2((flow as Flow<Any?>).transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit))

    @JvmStatic fun o(flow: Flow<*>): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    @JvmStatic fun h(block: Any): b_2 = b_2(callbackFlow(block as suspend ProducerScope<Any?>.() -> Unit))
}
