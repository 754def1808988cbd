// Stands in for the R8-merged grab-bag the recovery tool named util.ToastUtils: the coroutine
// scopes of kotlinx.coroutines (appScope = the app-wide scope the data sources share their flows
// in, scope = CoroutineScope(context)) and a Toast.
package util

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object ToastUtils {
    private val app: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic fun appScope(): CoroutineScope = app

    @JvmStatic fun scope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic fun showToast(context: Context, resId: Int, duration: Int) {
        Toast.makeText(context, resId, duration).show()
    }
}
