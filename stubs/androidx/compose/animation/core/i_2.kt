// Stands in for the R8-merged helper androidx.compose.animation.core.i_2, for the member the fake call card
// calls: T(fragment, analytics, launcher) is the notification-permission check before a setup
// (true when notifications may be posted; otherwise the request is logged and launched, false).
package androidx.compose.animation.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.teltevan.core.analytics.Analytics

object i_2 {
    @JvmStatic
    fun T(fragment: Fragment, analytics: Analytics, launcher: ActivityResultLauncher<String>): Boolean {
        if (Build.VERSION.SDK_INT < 33) return true
        val granted = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        if (granted) return true
        analytics.logEvent("permission_notification_request")
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        return false
    }
}
