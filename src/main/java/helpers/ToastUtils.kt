package helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ToastUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Records in crash reports whether the permission is granted, under the given key. */
    @JvmStatic
    fun setPermissionKey(context: Context, key: String, permission: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, hasPermission(context, permission))
    }
}
