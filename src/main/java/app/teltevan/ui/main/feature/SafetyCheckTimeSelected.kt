/*
 * Receives the chosen check-in time and first passes it to the caller's setter. It then starts
 * SafetyCheckService remotely for the user's session with the same time and a null last argument.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import app.teltevan.core.service.SafetyCheckService
import app.teltevan.ui.main.UserWithSessionState

internal class SafetyCheckTimeSelected(
    private val setCheckInTime: (Long) -> Unit,
    private val context: Context,
    private val userWithSession: UserWithSessionState,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        setCheckInTime(value)
        SafetyCheckService.remoteStart(
            context,
            userWithSession.sessionId,
            value,
            null
        )
    }
}
