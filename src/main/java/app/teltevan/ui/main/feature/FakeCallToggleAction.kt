/*
 * Toggles the fake call on a button press. A running call is stopped through FakeCallService.
 * Otherwise the user's fake call settings decide between opening FakeCallActivity at once and
 * starting the service with those settings.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import androidx.compose.runtime.u2_2
import app.teltevan.core.model.FakeCallStartedBy
import app.teltevan.core.service.FakeCallService
import app.teltevan.ui.fake_call.FakeCallActivity
import app.teltevan.ui.main.UserWithSessionState

internal class FakeCallToggleAction(
    private val context: Context,
    private val userWithSession: UserWithSessionState,
    private val fakeCallIsRunning: u2_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (fakeCallIsRunning.value) {
            FakeCallService.stop(context)
        } else {
            // Settings are read at press time, so changes made after composition take effect. When
            // instantly is true, the activity is launched tagged INSTANTLY instead of going
            // through the service.
            val fakeCall = userWithSession.user().settings.fakeCall
            if (fakeCall.instantly) {
                FakeCallActivity.start(context, fakeCall, FakeCallStartedBy.INSTANTLY)
            } else {
                FakeCallService.start(context, fakeCall)
            }
        }
    }
}
