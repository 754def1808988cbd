// Stand-ins for kotlinx.coroutines.flow classes under the R8 names the data sources use (their
// flows are the real library's, wrapped so the declared obfuscated types hold them):
// u_2 = FlowKt (b = MutableStateFlow, t = stateIn), k2_2.a = SharingStarted.WhileSubscribed,
// i_2 = Flow, b_2 = a callbackFlow, e2_2 = StateFlow, r2_2 = MutableStateFlow (set = value =), n0_2 = onEach,
// y1_2 = combine.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)
@file:Suppress("UNCHECKED_CAST", "ClassName")

package kotlinx.coroutines.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

interface i_2 : Flow<Any?>

/** The flow callbackFlow builds (CallbackFlowBuilder). */
class b_2(flow: Flow<Any?>) : Flow<Any?> by flow, i_2

class e2_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow, i_2

class r2_2(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow, i_2 {
    fun set(value: Any?) {
        flow.value = value
    }
}

class n0_2(flow: Flow<*>, action: Any, kind: Int) :
    Flow<Any?> by (flow as Flow<Any?>).onEach(action as suspend (Any?) -> Unit)

class y1_2(flow1: Flow<*>, flow2: Flow<*>, transform: Any) :
    Flow<Any?> by combine(flow1, flow2, transform as suspend (Any?, Any?) -> Any?)

object u_2 {
    @JvmStatic fun b(value: Any?): r2_2 = r2_2(MutableStateFlow(value))

    @JvmStatic fun t(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): e2_2 =
        e2_2(flow.stateIn(scope, started, initialValue))
}

object k2_2 {
    /** SharingStarted.WhileSubscribed(stopTimeoutMillis); mask is the defaults bit set of the call. */
    @JvmStatic fun a(stopTimeoutMillis: Long, mask: Int): SharingStarted =
        SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
