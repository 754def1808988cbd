package sc

import android.content.Context
import android.widget.Toast

/**
 * Shows short messages to the user.
 */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String?, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
