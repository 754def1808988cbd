package toasts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

object ToastUtils {
    /** Throws CancellationException when the scope's job was cancelled (the activity is gone). */
    @JvmStatic
    fun checkScope(scope: CoroutineScope) = scope.ensureActive()
}
