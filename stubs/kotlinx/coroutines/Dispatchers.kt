// Stands in for kotlinx.coroutines.Dispatchers under its R8 names: h0_2 in the main map
// (a = Default, b = IO) and l0_2 in the second map (b = IO). x_2 is CoroutineScope (a type alias,
// since only Kotlin uses it).
@file:Suppress("ClassName")

package kotlinx.coroutines

object h0_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}

object l0_2 {
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}

typealias x_2 = CoroutineScope
