/*
 * Handles a tap on the fake call setup button. Without overlay permission, it shows a dialog whose
 * positive button is a DialogClickListener holding the overlay launcher and whose negative button
 * is an OverlayNoThanksListener. With the permission, it opens FakeCallSettingsFragment only if
 * isNotificationPermission() returns true. canDrawOverlays is fixed when this object is created,
 * while the notification check runs anew on each tap.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.ui.fake_call.FakeCallSettingsFragment
import app.teltevan.ui.main.UserWithSessionState
import analytics.Analytics

internal class OverlayPermissionAction(
    private val canDrawOverlays: Boolean,
    private val context: Context,
    private val isNotificationPermission: () -> Boolean,
    private val analytics: Analytics,
    private val activity: FragmentActivity?,
    private val turnOnOverlay: ActivityResultLauncher<Intent>,
    private val userWithSession: UserWithSessionState,
) : () -> Unit {
    override fun invoke() {
        // The fake call screen needs the overlay permission, so ask for it first
        if (!canDrawOverlays) {
            val alertDialog = xa.b_2(context)
                .setMessage(context.getString(R.string.main_screen_fake_call_overlay_permission))
                .setPositiveButton(
                    R.string.button_turn_on,
                    DialogClickListener(
                        context,
                        1,
                        analytics,
                        turnOnOverlay
                    )
                )
                .setNegativeButton(
                    R.string.button_no_thanks,
                    OverlayNoThanksListener(analytics, 0)
                )
                .create()
            alertDialog.show()
        } else {
            // If the notification check returns false, the tap does nothing: no event is logged
            // and no fragment is shown.
            if (isNotificationPermission()) {
                analytics.logEvent(AnalyticsScreen.HOME, "fake_call_setup")
                // The "fake_call_setup" event is already logged by this point, so a null activity
                // still records the event but shows no fragment. The fragment's class name is
                // passed as its tag.
                activity?.let {
                    val fragmentManager = it.supportFragmentManager
                    FakeCallSettingsFragment.newInstance(userWithSession.user().settings.fakeCall)
                        .u(
                            fragmentManager,
                            FakeCallSettingsFragment::class.java.name
                        )
                }
            }
        }
    }
}
