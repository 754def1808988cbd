// Stands in for kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest under its R8 name: the
// flow flatMapLatest/transformLatest returns (com.google.crypto.tink.internal.u_2.Y builds it).
@file:Suppress("ClassName")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.Flow

class h_2(real: Flow<Any?>) : Flow<Any?> by real
