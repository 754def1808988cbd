// Stands in for kotlinx.coroutines.Dispatchers under its R8 name (h0_2): b = IO, a = Default.
@file:Suppress("ClassName")

package kotlinx.coroutines

object h0_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}
