// Stands in for the R8-merged helper kotlinx.coroutines.z_2: g(composer, key, block) =
// ComposableLambdaKt.rememberComposableLambda(key, true, block), h(block, key, tracked) =
// composableLambdaInstance(key, tracked, block) (the decompiled blocks take the composer handle,
// see androidx.compose.runtime.internal.a), and j(ms) = DelayKt.delay(ms).
package kotlinx.coroutines

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda

object z_2 {
    @JvmStatic fun g(composer: Composer?, key: Int, block: Any): a =
        a(composer!!.compose { rememberComposableLambda(key, true, a.adapt(block)) })

    @JvmStatic fun h(block: Any, key: Int, tracked: Boolean): a =
        a(composableLambdaInstance(key, tracked, a.adapt(block)))

    @JvmStatic suspend fun j(timeMillis: Long) = delay(timeMillis)
}
