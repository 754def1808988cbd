// Stands in for kotlinx.coroutines.flow classes under the R8 names the Java data sources use:
// i_2 = SharedFlow, e2_2 = StateFlow, r2_2 = MutableStateFlow, b_2 = the Flow callbackFlow builds,
// f2_2 = flow { } (SafeFlow), n0_2 = onEach (the merged transform class, selector 1),
// y1_2 = combine of two flows, k2_2.a = SharingStarted.WhileSubscribed$default,
// u_2.t = stateIn, u_2.b = MutableStateFlow(value). Each hands on to the real kotlinx.coroutines.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)
@file:Suppress("ClassName", "UNCHECKED_CAST")

package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

interface i_2 : SharedFlow<Any?>

interface e2_2 : i_2, StateFlow<Any?>

interface r2_2 : e2_2, MutableStateFlow<Any?> {
    /** value = newValue (the setter under the name the data sources call). */
    fun set(newValue: Any?) {
        value = newValue
    }
}

interface b_2 : Flow<Any?>

internal class FlowHandle(real: Flow<Any?>) : b_2, Flow<Any?> by real

internal class StateFlowHandle(real: StateFlow<Any?>) : e2_2, StateFlow<Any?> by real

internal class MutableStateFlowHandle(real: MutableStateFlow<Any?>) : r2_2, MutableStateFlow<Any?> by real

/** Calls a compiled suspend lambda of one argument (a Function2 taking the continuation last). */
internal suspend fun callSuspend(block: Any, arg: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(arg, cont) }

/** Calls a compiled suspend lambda of two arguments (a Function3 taking the continuation last). */
internal suspend fun callSuspend(block: Any, arg1: Any?, arg2: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont ->
        (block as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(arg1, arg2, cont)
    }

/** flow { block } */
class f2_2(block: Any) : Flow<Any?> by flow({ callSuspend(block, this) })

/** The merged transform class; kind 1 is onEach(action). */
class n0_2(upstream: Flow<*>, action: Any, kind: Int) :
    Flow<Any?> by (upstream as Flow<Any?>).onEach({ callSuspend(action, it) })

/** combine(first, second, transform) */
class y1_2(first: Flow<*>, second: Flow<*>, transform: Any) :
    Flow<Any?> by combine(first as Flow<Any?>, second as Flow<Any?>, { a, b -> callSuspend(transform, a, b) })

object k2_2 {
    /** WhileSubscribed$default: bit 1 of the mask leaves stopTimeoutMillis at its default (0). */
    @JvmStatic fun a(stopTimeoutMillis: Long, defaultsMask: Int): SharingStarted =
        SharingStarted.WhileSubscribed(if (defaultsMask and 1 != 0) 0L else stopTimeoutMillis)
}

object u_2 {
    @JvmStatic fun t(upstream: Flow<*>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): e2_2 =
        StateFlowHandle((upstream as Flow<Any?>).stateIn(scope, started, initialValue))

    @JvmStatic fun b(value: Any?): r2_2 = MutableStateFlowHandle(MutableStateFlow(value))
}
