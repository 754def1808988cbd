// Stands in for the R8 horizontally merged class com.google.crypto.tink.internal.u_2 as the app's
// files use it: the abstract base of DiffCallback (RecyclerView's DiffUtil.Callback, with
// e = areContentsTheSame, f = areItemsTheSame, A = getNewListSize, B = getOldListSize) and the
// statics merged into it, each handed on to the real library: y = currentCompositeKeyHash,
// J = the invalid-applier error, h = callbackFlow, o = distinctUntilChanged,
// Y = flatMapLatest (transformLatest), I = intercepted, j = a cached ImageVector.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package com.google.crypto.tink.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.recyclerview.widget.DiffUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.b_2
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.internal.h_2
import kotlinx.coroutines.flow.transformLatest

abstract class u_2 : DiffUtil.Callback() {
    abstract fun e(oldItemPosition: Int, newItemPosition: Int): Boolean
    abstract fun f(oldItemPosition: Int, newItemPosition: Int): Boolean
    abstract fun A(): Int
    abstract fun B(): Int

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = e(oldItemPosition, newItemPosition)
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = f(oldItemPosition, newItemPosition)
    override fun getNewListSize() = A()
    override fun getOldListSize() = B()

    companion object {
        @JvmField var j: ImageVector? = null

        @OptIn(InternalComposeApi::class)
        @JvmStatic fun y(composer: Composer): Int = composer.compoundKeyHash

        @JvmStatic fun J() {
            throw IllegalStateException("Invalid applier")
        }

        /**
         * callbackFlow(block): the block gets the producer itself (awaitClose checks that it runs in
         * the producer's own coroutine, so no wrapper may stand in for it).
         */
        @JvmStatic fun h(block: Any): b_2 = FlowOf(callbackFlow {
            val producer = this
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(producer, cont)
            }
        })

        @JvmStatic fun o(upstream: Flow<*>): Flow<Any?> = (upstream as Flow<Any?>).distinctUntilChanged()

        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic fun Y(upstream: Flow<*>, transform: Any): h_2 = h_2((upstream as Flow<Any?>).transformLatest { value ->
            val collector = this
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                (transform as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(collector, value, cont)
            }
        })

        @JvmStatic fun <T> I(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
    }

    private class FlowOf(real: Flow<Any?>) : b_2, Flow<Any?> by real
}
