/*
 * Recomposition callback that calls AntiTheftProtection again with the captured arguments.
 */
package app.teltevan.ui.main.feature

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.Composer

import app.teltevan.core.analytics.Analytics
import app.teltevan.core.analytics.Preferences
import app.teltevan.ui.main.UserWithSessionState

private class AntiTheftProtectionContent(
    private val prefs: Preferences,
    private val analytics: Analytics,
    private val userWithSession: UserWithSessionState,
    private val trackingSetupCompleted: (Boolean) -> Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags passed on come from the changed value captured at construction with its lowest
        // bit set, run through u_2.R; the invoke parameter of the same name is not read.
        AntiTheftProtection(
            prefs,
            analytics,
            userWithSession,
            trackingSetupCompleted,
            composer,
            u_2.R(
                this@AntiTheftProtectionContent.changed or 0b00000001
            )
        )
    }
}
