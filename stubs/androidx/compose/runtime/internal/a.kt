// Stands in for R8's name of androidx.compose.runtime.internal.ComposableLambda in the decompiled
// composables: holds the real ComposableLambda, built over a lambda that takes the composer handle
// (j_2), so that the real runtime's composer reaches it as a p_2.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.p_2
import androidx.compose.runtime.unwrapped

class a internal constructor(@JvmField val lambda: ComposableLambda) {
    operator fun invoke(composer: Composer?, changed: Int): Any? = lambda.invoke(composer!!.unwrapped(), changed)
    operator fun invoke(p1: Any?, composer: Composer?, changed: Int): Any? =
        lambda.invoke(p1, composer!!.unwrapped(), changed)
    operator fun invoke(p1: Any?, p2: Any?, composer: Composer?, changed: Int): Any? =
        lambda.invoke(p1, p2, composer!!.unwrapped(), changed)

    /** this lambda as real composable content */
    fun content(): @Composable () -> Unit = { invoke(currentComposer, 0) }

    /** this lambda as real composable content with a receiver (a scope) */
    fun <S> scoped(): @Composable S.() -> Unit = { invoke(this, currentComposer, 0) }

    companion object {
        /** the decompiled block, (j_2, Int) -> R or (P, j_2, Int) -> R ..., as a block of the real runtime */
        @Suppress("UNCHECKED_CAST")
        internal fun adapt(block: Any): Any = when (block) {
            is Function4<*, *, *, *, *> -> { p1: Any?, p2: Any?, c: Composer, ch: Int ->
                (block as Function4<Any?, Any?, Any?, Int, Any?>)(p1, p2, p_2.of(c), ch) }
            is Function3<*, *, *, *> -> { p1: Any?, c: Composer, ch: Int ->
                (block as Function3<Any?, Any?, Int, Any?>)(p1, p_2.of(c), ch) }
            else -> { c: Composer, ch: Int -> (block as Function2<Any?, Int, Any?>)(p_2.of(c), ch) }
        }
    }
}
