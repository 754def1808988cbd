// Stands in for R8's name of androidx.compose.foundation.layout.SizeKt in the decompiled
// composables: f = height, e = fillMaxWidth(), o = size, s = width, c = fillMaxSize() (dp values
// as Int or Float).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object f1_2 {
    @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun f(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
    @JvmStatic fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    @JvmStatic fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun o(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
    @JvmStatic fun s(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun s(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)
    @JvmStatic fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()
}
