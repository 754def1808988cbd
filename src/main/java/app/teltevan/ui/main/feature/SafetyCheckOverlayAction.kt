/*
 * Handles a tap on the safety check setup button by dealing with the first missing prerequisite.
 * If SOS can't be activated, it logs an event and opens the sharing settings. Otherwise, if
 * overlays can't be drawn, it shows a dialog whose positive button leads to this package's overlay
 * permission screen.
 */
package app.teltevan.ui.main.feature

import alerts.AlertDialogBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.ui.main.UserWithSessionState
import common.ToastUtils
import tracking.Analytics

internal class SafetyCheckOverlayAction(
    private val userWithSession: UserWithSessionState,
    private val analytics: Analytics,
    private val showSharingSettings: () -> Unit,
    private val context: Context,
    private val turnOnOverlay: ActivityResultLauncher<Intent>,
) : () -> Unit {
    override fun invoke() {
        if (!userWithSession.canActivateSos) {
            analytics.logEvent(AnalyticsScreen.HOME, "safety_check_setup_sharing")
            showSharingSettings()
        } else if (!ToastUtils.canDrawOverlays(context)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            val builder = AlertDialogBuilder(context)
            builder.setMessage(context.getString(R.string.main_screen_safety_check_overlay_permission))
            // The intent is built first and handed to the positive listener, so the settings
            // screen opens only if the user agrees, while the negative listener only receives
            // analytics.
            val positive = builder.setPositiveButton(
                R.string.button_turn_on,
                OverlayPermissionListener(analytics, turnOnOverlay, intent, 1)
            )
            positive.setNegativeButton(R.string.button_no_thanks, OverlayNoThanksListener(analytics, 2))
                .create().show()
        }
    }
}
