// Stands in for kotlinx.coroutines.flow.internal's channel flow type (R8 name h_2), the declared
// type of a transformLatest (flatMapLatest) result: it holds the real library's flow.
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.Flow

class h_2(flow: Flow<Any?>) : Flow<Any?> by flow
