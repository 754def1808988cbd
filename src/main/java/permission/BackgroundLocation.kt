package permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Background location can only be granted in the app's system settings (Android 10 and later):
 * while it is missing, the settings page opens through the launcher and true comes back; with the
 * permission granted (or not needed) nothing opens and false comes back.
 */
fun Fragment.maybeAskForBackgroundLocationPermission(launcher: ActivityResultLauncher<Intent>): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
    val context = requireContext()
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        return false
    }
    launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
    return true
}
