/*
 * Draws the anti-theft card's buttons: a setup button while the service is stopped, and a toggle
 * button while it runs or once the stored anti-theft settings report ready for the current
 * context. Both actions are built from the same session, gate callback and analytics, and each
 * checks the gate before acting.
 */
package app.teltevan.ui.main.feature

import androidx.compose.material3.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

import app.teltevan.core.analytics.Analytics
import app.teltevan.core.service.AntiTheftService
import app.teltevan.core.util.findActivity
import app.teltevan.ui.main.UserWithSessionState

@OptIn(InternalComposeApi::class)
private class AntiTheftCardContent(
    private val userWithSession: UserWithSessionState,
    private val trackingSetupCompleted: (Boolean) -> Boolean,
    private val analytics: Analytics
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            // The setup button is conditional, so it sits in a replaceable group that Compose can
            // insert or drop between recompositions.
            composer.startReplaceableGroup(2138418987)
            // When the service is stopped but the settings are already ready, this button and the
            // toggle below both appear.
            if (!AntiTheftService.runningState.value) {
                // The activity found from LocalContext may be null; SetupAction then logs its
                // event but opens no screen.
                s_2.n(
                    SetupAction(trackingSetupCompleted, userWithSession, analytics, composer.consume(LocalContext).findActivity()),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    AntiTheftButtonContents.setupContent,
                    composer,
                    805306368,
                    510
                )
            }
            composer.endReplaceableGroup()
            val context = composer.consume(LocalContext)
            val antiTheftSettings = userWithSession.user().settings.antiTheft
            // While running, the toggle shows so it can stop the service; while stopped, it shows
            // only when the settings can start it.
            if (AntiTheftService.runningState.value || antiTheftSettings.isReady(context)) {
                s_2.n(
                    ToggleAction(
                        trackingSetupCompleted,
                        userWithSession,
                        context,
                        antiTheftSettings
                    ),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    AntiTheftButtonContents.toggleContent,
                    composer,
                    805306368,
                    510
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
