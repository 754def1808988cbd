/*
 * Repeats the MainFeatureScreens.fakeCall call using the arguments captured at construction, so
 * the call can be made again from this object alone. The $force argument is ignored, and only the
 * change mask is adjusted.
 */
package app.teltevan.ui.main.feature

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.text.u_2
import app.teltevan.ui.main.UserWithSessionState
import android.content.Intent
import analytics.Analytics
import preferences.Preferences

internal class FakeCallRecomposer(
    private val prefs: Preferences,
    private val analytics: Analytics,
    private val userWithSession: UserWithSessionState,
    private val turnOnOverlay: ActivityResultLauncher<Intent>,
    private val canDrawOverlays: Boolean,
    private val isNotificationPermission: () -> Boolean,
    private val changed: Int,
) : (androidx.compose.runtime.j_2?, Int) -> Unit {
    override fun invoke(`$composer`: androidx.compose.runtime.j_2?, `$force`: Int) {
        // changed or 1 always sets the lowest bit before u_2.R is applied; for example, 6 becomes
        // 7 and 7 stays 7.
        MainFeatureScreens.fakeCall(
            prefs = prefs,
            analytics = analytics,
            userWithSession = userWithSession,
            turnOnOverlay = turnOnOverlay,
            canDrawOverlays = canDrawOverlays,
            isNotificationPermission = isNotificationPermission,
            `$composer`,
            u_2.R(changed or 1)
        )
    }
}
