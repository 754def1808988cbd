// Stand-ins for kotlinx.coroutines.channels under the R8 names the listeners use:
// l_2.z = trySendBlocking (its result, a ChannelResult, is answered as i_2 when it failed),
// i_2 = ChannelResult.Failed, j_2.a = ChannelResult.exceptionOrNull.
@file:Suppress("ClassName")

package kotlinx.coroutines.channels

class i_2(val cause: Throwable?)

object l_2 {
    @JvmStatic fun z(channel: SendChannel<Any?>, element: Any?): Any {
        val result = channel.trySendBlocking(element)
        return if (result.isFailure) i_2(result.exceptionOrNull()) else result
    }
}

object j_2 {
    @JvmStatic fun a(result: Any?): Throwable? = (result as? i_2)?.cause
}
