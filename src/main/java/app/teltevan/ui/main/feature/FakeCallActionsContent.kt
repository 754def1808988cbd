/*
 * Draws the action buttons of the fake call card. While no fake call is running, it first emits a
 * setup button whose click is an OverlayPermissionAction. It then always emits a second button
 * whose click is a FakeCallToggleAction and whose label comes from a FakeCallButtonLabel. The
 * setup button's presence and the toggle's label both follow the same fakeCallIsRunning holder.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.s_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u2_2
import androidx.compose.ui.platform.i0_2
import app.teltevan.ui.main.UserWithSessionState
import kotlinx.coroutines.z_2
import analytics.Analytics
import util.asActivity

internal class FakeCallActionsContent(
    private val fakeCallIsRunning: u2_2<Boolean>,
    private val canDrawOverlays: Boolean,
    private val context: Context,
    private val isNotificationPermission: () -> Boolean,
    private val analytics: Analytics,
    private val turnOnOverlay: ActivityResultLauncher<Intent>,
    private val userWithSession: UserWithSessionState,
) : (androidx.compose.runtime.j_2?, Int) -> Unit {
    override fun invoke(
        `$composer`: androidx.compose.runtime.j_2?,
        `$changed`: Int
    ) {
        // The buttons are emitted unless the change bits masked with 11 equal exactly 2 and C()
        // returns true, in which case only Y() runs; for example, $changed 3 gives 3 and 11 = 3,
        // so the buttons are always emitted.
        if ((`$changed` and 11) != 2 || !(`$composer` as p_2).C()) {
            val `$composer2` = `$composer` as p_2
            // f0 with a fixed key runs before the optional setup button and u(false) runs after
            // it, whether or not the button is shown.
            `$composer2`.f0(1219983912)
            if (!fakeCallIsRunning.value) {
                // The activity comes from the value read through i0_2.b and may be null; in that
                // case OverlayPermissionAction skips opening the settings fragment.
                val currentActivity = asActivity(`$composer2`.l(i0_2.b) as Context)
                s_2.n(
                    OverlayPermissionAction(
                        canDrawOverlays,
                        context,
                        isNotificationPermission,
                        analytics,
                        currentActivity,
                        turnOnOverlay,
                        userWithSession
                    ),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    FakeCallComposables.setupButtonContent,
                    `$composer2`,
                    805306368,
                    510
                )
            }
            `$composer2`.u(false)
            // The toggle button is emitted on every pass, running or not.
            s_2.n(
                FakeCallToggleAction(context, userWithSession, fakeCallIsRunning),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                z_2.g(`$composer2`, -2115792500, FakeCallButtonLabel(fakeCallIsRunning)),
                `$composer2`,
                805306368,
                510
            )
        } else {
            (`$composer` as p_2).Y()
        }
    }
}
