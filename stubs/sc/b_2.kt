// Stands in for the R8-merged helper sc.b_2: b() = the app-wide coroutine scope shared flows
// live in (the one util.ToastUtils.appScope() gives); g0 = a Toast.
@file:Suppress("ClassName")

package sc

import kotlinx.coroutines.CoroutineScope
import util.ToastUtils

object b_2 {
    /** Toast.makeText(context, resId, duration).show(). */
    @JvmStatic fun g0(context: android.content.Context, resId: Int, duration: Int) {
        android.widget.Toast.makeText(context, resId, duration).show()
    }

    @JvmStatic fun b(): CoroutineScope = ToastUtils.appScope()
}
