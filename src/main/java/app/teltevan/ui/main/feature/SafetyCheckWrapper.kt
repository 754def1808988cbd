/*
 * Wraps a call to the SafetyCheck composable as a composable lambda. It captures every argument so
 * the call can be repeated later with the same inputs.
 */
package app.teltevan.ui.main.feature

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer
import app.teltevan.ui.main.UserWithSessionState
import prefs.Preferences
import tracking.Analytics

internal class SafetyCheckWrapper(
    private val prefs: Preferences,
    private val analytics: Analytics,
    private val userWithSession: UserWithSessionState,
    private val turnOnOverlay: ActivityResultLauncher<Intent>,
    private val alarmPermission: ActivityResultLauncher<Intent>,
    private val trackingSetupCompleted: (Boolean?) -> Boolean,
    private val showSharingSettings: () -> Unit,
    private val canDrawOverlays: Boolean,
    private val checkInTime: Long?,
    private val setCheckInTime: (Long) -> Unit,
    private val changed: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, n: Int) {
        // The captured changed value gets its lowest bit set before u_2.R processes it, and
        // defaultBits is forwarded unchanged.
        SafetyCheck(
            prefs,
            analytics,
            userWithSession,
            turnOnOverlay,
            alarmPermission,
            trackingSetupCompleted,
            showSharingSettings,
            canDrawOverlays, checkInTime, setCheckInTime, composer, u_2.R(changed or 1), defaultBits)
    }
}
