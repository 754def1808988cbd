// Stands in for an R8-merged flow class (androidx.datastore.core.q_2, int selector) that the data
// sources wrap their upstream flows in before distinctUntilChanged/onEach: it passes the upstream
// values on unchanged.
@file:Suppress("UNCHECKED_CAST", "ClassName")

package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

class q_2(flow: Flow<*>, kind: Int) : Flow<Any?> by (flow as Flow<Any?>)
