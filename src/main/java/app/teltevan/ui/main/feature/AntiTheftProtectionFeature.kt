/*
 * Renders an expandable anti-theft card whose buttons open the anti-theft settings dialog or start
 * and stop AntiTheftService. The card's expanded state is kept in the AppPrefs passed as cardState
 * under the key anti_theft_expanded. Which buttons appear depends on the service's isRunning value
 * and on whether the user's anti-theft settings report themselves ready. Both click handlers first
 * call isAllowed and do nothing when it returns false.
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
import app.teltevan.core.service.AntiTheftService
import app.teltevan.ui.anti_theft.AntiTheftSettingsFragment
import app.teltevan.ui.compose.ExpandableCard
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import timber.log.Timber
import v4.AppPrefs

class AntiTheftProtectionFeature(
    val activity: FragmentActivity,
    val analytics: Analytics,
    val cardState: AppPrefs,
    val isAllowed: () -> Boolean,
) {

    @Composable
    fun antiTheftProtection(
        userWithSession: UserWithSession,
    ) {
        ExpandableCard(
            cardState = cardState,
            title = stringResource(id = R.string.main_screen_anti_theft),
            name = "anti_theft_expanded",
        ) {
            Timber.e("AntiTheftProtection")
            // Settings and session are captured during composition, so a start click uses the
            // values from the latest composition, not values reloaded at click time.
            val antiTheftSettings = userWithSession.user.settings.antiTheft
            val currentSession = userWithSession.session

            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.main_screen_anti_theft_hint),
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
                // The setup button is offered only while the service is stopped, so this card
                // never opens the settings dialog during a run.
                if (!AntiTheftService.isRunning.value) {
                    Button(
                        onClick = {
                            if (!isAllowed()) {
                                // This returns from the click lambda only, so no analytics event
                                // is logged and no dialog opens when isAllowed is false.
                                return@Button
                            }

                            analytics.logEvent("anti_theft_setup")
                            AntiTheftSettingsFragment.show(
                                fm = activity.supportFragmentManager,
                                userWithSession = userWithSession,
                            )
                        },
                    ) {
                        Text(text = stringResource(R.string.main_screen_anti_theft_setup_tooltip))
                    }
                }

                // Context is read here in composable scope because CompositionLocal values cannot
                // be read inside the non-composable onClick lambda.
                val context = LocalContext.current
                // The toggle stays visible while the service runs, so stopping remains possible
                // even if the settings are not ready. Otherwise it appears only once isReady
                // passes for this context.
                if (AntiTheftService.isRunning.value || antiTheftSettings.isReady(context)) {
                    Button(
                        onClick = {
                            if (!isAllowed()) {
                                return@Button
                            }

                            if (AntiTheftService.isRunning.value) {
                                // The stop path is chosen when isRunning is true at click time, so
                                // the action follows the service's current state rather than the
                                // state the label was composed with.
                                AntiTheftService.stop(context)
                            } else {
                                AntiTheftService.start(
                                    context = context,
                                    settings = antiTheftSettings,
                                    session = currentSession,
                                )
                            }
                        },
                    ) {
                        // The label picks the stop or start text from isRunning as read during
                        // composition.
                        Text(
                            text = stringResource(
                                if (AntiTheftService.isRunning.value) {
                                    R.string.main_screen_anti_theft_stop_tooltip
                                } else {
                                    R.string.main_screen_anti_theft_start_tooltip
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
