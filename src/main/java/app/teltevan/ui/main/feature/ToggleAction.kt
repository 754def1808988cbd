/*
 * Handles a tap on the anti-theft toggle after the same trackingSetupCompleted gate used by
 * SetupAction.
 */
package app.teltevan.ui.main.feature

import android.content.Context

import app.teltevan.core.model.AntiTheft
import app.teltevan.core.service.AntiTheftService
import app.teltevan.ui.main.UserWithSessionState

private class ToggleAction(
    private val trackingSetupCompleted: (Boolean) -> Boolean,
    private val userWithSession: UserWithSessionState,
    private val context: Context,
    private val antiTheft: AntiTheft
) : () -> Unit {
    override fun invoke() {
        if (!trackingSetupCompleted(userWithSession.readyForTracking)) {
            return
        }
        // The running flag read at tap time picks the branch: stop through foregroundHelper, or
        // start with these settings and the current session.
        if (AntiTheftService.runningState.value) {
            AntiTheftService.foregroundHelper.stop(context)
        } else {
            AntiTheftService.start(context, antiTheft, userWithSession.session())
        }
    }

}
