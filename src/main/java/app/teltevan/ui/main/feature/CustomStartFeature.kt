/*
 * Renders an expandable custom-start card that opens the custom-start settings dialog or starts
 * and stops CustomStartService for the current session. The card's expanded state is kept in
 * cardState under the key custom_start_expanded. The start/stop toggle appears only when the
 * session has at least one delay trigger configured and is not live. Only the toggle consults
 * isAllowed; the setup button opens its dialog without that check.
 */
package app.teltevan.ui.main.feature

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.nedze.R
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.model.UserWithSession
import app.teltevan.core.service.CustomStartService
import app.teltevan.ui.compose.ExpandableCard
import app.teltevan.ui.settings.CustomStartSettingsFragment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import timber.log.Timber
import v4.AppPrefs

class CustomStartFeature(
    val activity: FragmentActivity,
    val analytics: Analytics,
    val cardState: AppPrefs,
    val isAllowed: () -> Boolean,
) {

    @Composable
    fun customStart(
        userWithSession: UserWithSession,
    ) {
        ExpandableCard(
            cardState = cardState,
            title = stringResource(id = R.string.main_screen_custom_start),
            name = "custom_start_expanded",
        ) {
            Timber.e("CustomStart")
            val currentSession = userWithSession.session

            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.main_screen_custom_start_hint),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp
            )

            Spacer(modifier = Modifier.size(8.dp))
            FlowRow(
                modifier = Modifier
                    .align(Alignment.End)
                    .fillMaxWidth(),
                mainAxisAlignment = MainAxisAlignment.End,
            ) {
                // Setup is offered only while the service is stopped. Its click logs
                // custom_start_setup and shows the fragment without passing the session.
                if (!CustomStartService.isRunning.value) {
                    Button(
                        onClick = {
                            analytics.logEvent("custom_start_setup")
                            CustomStartSettingsFragment.show(
                                fm = activity.supportFragmentManager,
                            )
                        },
                    ) {
                        Text(text = stringResource(R.string.main_screen_custom_start_setup_tooltip))
                    }
                }

                // Any one delay trigger is enough. For example, startTime null, onShake false and
                // inLocation true still shows the toggle, while all three unset hide it even if
                // the service is running.
                if (
                    currentSession.settings.delay.startTime != null
                    || currentSession.settings.delay.onShake
                    || currentSession.settings.delay.inLocation
                ) {
                    // A live session gets no toggle at all, including the stop action, so a
                    // running service cannot be stopped from this card while the session is live.
                    if (!currentSession.isLive) {
                        // Context is read in composable scope because onClick cannot read
                        // CompositionLocals.
                        val context = LocalContext.current
                        Button(
                            onClick = {
                                if (!isAllowed()) {
                                    // This leaves only the click lambda, so a disallowed user
                                    // still sees the button but nothing happens when it is
                                    // pressed.
                                    return@Button
                                }

                                if (CustomStartService.isRunning.value) {
                                    // Stop runs when isRunning is true at click time, not when the
                                    // label was composed.
                                    CustomStartService.stop(context)
                                } else {
                                    // Start passes only the session id, so the service receives no
                                    // settings object from this card.
                                    CustomStartService.start(context, currentSession.id)
                                }
                            },
                        ) {
                            Text(
                                text = stringResource(
                                    if (CustomStartService.isRunning.value) {
                                        R.string.main_screen_custom_start_stop_tooltip
                                    } else {
                                        R.string.main_screen_custom_start_start_tooltip
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
