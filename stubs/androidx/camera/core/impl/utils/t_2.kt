// Stands in for the R8-merged helper androidx.camera.core.impl.utils.t_2 for the member the app's
// files call: B(value) = Compose's mutableStateOf(value) (SnapshotStateKt.mutableStateOf$default).
@file:Suppress("ClassName")

package androidx.camera.core.impl.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object t_2 {
    @JvmStatic fun <T> B(value: T): MutableState<T> = mutableStateOf(value)
}
