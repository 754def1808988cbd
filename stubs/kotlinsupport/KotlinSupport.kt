// Stands in for kotlin.jvm.internal.Intrinsics and BuildersKt.launch$default under the recovery
// tool's name kotlinsupport.KotlinSupport.
@file:Suppress("UNCHECKED_CAST")

package kotlinsupport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object KotlinSupport {
    @JvmStatic fun checkNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** launch(scope, context, start, block) with the defaults of the omitted arguments (mask). */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}
