// Stands in for kotlinx.coroutines.channels names under the R8 names the Java listeners use:
// p_2 = ProducerScope (the callbackFlow producer), g_2 = the producer coroutine (n = close(cause)),
// l_2.z = trySendBlocking, i_2 = ChannelResult.Failed, j_2.a = ChannelResult.exceptionOrNull.
// The ChannelResult value class is boxed from Java as the sent element or an i_2 failure. Kotlin code
// hands a ProducerScope on to a listener typed p_2 as g_2(scope).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)
@file:Suppress("ClassName")

package kotlinx.coroutines.channels

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

interface p_2 : ProducerScope<Any?>

@Suppress("UNCHECKED_CAST")
class g_2(real: ProducerScope<*>) : p_2, ProducerScope<Any?> by (real as ProducerScope<Any?>) {
    fun n(cause: Throwable?): Boolean = close(cause)
}

open class i_2(@JvmField val cause: Throwable?)

object j_2 {
    @JvmStatic fun a(result: Any?): Throwable? = (result as? i_2)?.cause
}

object l_2 {
    @JvmStatic fun z(channel: SendChannel<Any?>, element: Any?): Any? {
        val result = channel.trySendBlocking(element)
        return if (result.isFailure) i_2(result.exceptionOrNull()) else Unit
    }
}
