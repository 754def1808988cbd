/*
 * Renders the main screen's session area as a Compose layer: session details with a bottom-centred
 * button that starts or stops tracking, and two side buttons that open the tracking view or share
 * a link. The side buttons appear only while the session is live or shared. ScreenContent holds
 * the session, host fragment and UI state given at construction, and invoke draws from them. Every
 * action goes back through the fragment: its view model for toggling, its nav controller for
 * navigation and its logEvent for analytics. A null session renders nothing.
 */
package app.teltevan.ui.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Sos
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.nedze.R
import app.teltevan.core.utils.AppHelper
import logging.Logger
import sharing.ShareHelper

/**
 * Fields are read-only and fixed at construction, so changed session or UI state reaches this
 * screen only through a new instance.
 */
internal class ScreenContent(
    private val userWithSession: UserWithSessionState?,
    private val fragment: MainFragment,
    private val state: MainUiState
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // With no session the composable returns before the Box, so no buttons are drawn. The log
        // line below runs on every recomposition, not just once per session.
        val s = userWithSession ?: return
        Logger.log("load session: ${s.sessionId}, isLive: ${s.isSessionLive}, startedAt: ${s.startedAt}")

        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Details are emitted first, so the buttons declared later in the same Box are drawn
            // on top of them.
            fragment.SessionDetails(s, state.nativeAd, state.checkInTime)

            // 2. Calculate UI States
            val isRecording = s.isSessionLive
            val isSharing = s.isSessionShared

            // Sharing outranks recording. A session that is both live and shared shows the
            // deactivate-SOS text in the error colour. Only a live, unshared session shows stop
            // tracking, and anything else shows start tracking. The same text is reused as the
            // icon's content description.
            val buttonText = when {
                isSharing -> stringResource(R.string.main_screen_deactivate_sos)
                isRecording -> stringResource(R.string.main_screen_stop_tracking_button)
                else -> stringResource(R.string.main_screen_start_tracking_button)
            }

            // 3. Renders Action Buttons
            ExtendedFloatingActionButton(
                text = {
                    Text(
                        text = buttonText,
                        color = if (isSharing) MaterialTheme.colorScheme.error else Color.Unspecified
                    )
                },
                icon = {
                    Icon(
                        imageVector = when {
                            // Branch order matches the text choice above, so the icon and label
                            // always describe the same state.
                            isSharing -> Icons.Filled.Sos
                            isRecording -> Icons.Filled.LocationOff
                            else -> Icons.Filled.LocationOn
                        },
                        contentDescription = buttonText
                    )
                },
                onClick = {
                    val context = fragment.requireContext()
                    fragment.viewModel.toggleTracking(context, false, fragment::trackingSetupCompleted)
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 72.dp, end = 72.dp, bottom = 16.dp),
                containerColor = MaterialTheme.colorScheme.secondaryContainer
            )

            // Opens the tracking screen of the current session
            AnimatedVisibility(
                visible = isRecording || isSharing,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 20.dp),
                enter = slideInHorizontally { -200 },
                exit = slideOutHorizontally { -200 }
            ) {
                // The slide lambdas ignore the full width they receive, so this button always
                // travels a fixed 200 px in from the left, mirroring the share button on the
                // right. The destination check stops a repeated tap from navigating again once the
                // main fragment is no longer current.
                FloatingActionButton(
                    onClick = {
                        fragment.logEvent("view_tracking")
                        val navController = fragment.findNavController()
                        if (navController.currentDestination?.id == R.id.main_fragment) {
                            navController.navigate(ViewTrackingDirections(s.sessionId))
                        }
                    }
                ) {
                    Icon(Icons.Filled.Visibility, contentDescription = null)
                }
            }

            // Shares the link to the current session
            AnimatedVisibility(
                visible = isRecording || isSharing,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 20.dp),
                enter = slideInHorizontally { 200 },
                exit = slideOutHorizontally { 200 }
            ) {
                val context = LocalContext.current
                FloatingActionButton(
                    onClick = {
                        fragment.logEvent("share_tracking")
                        val url = "https://" + AppHelper.getTrackingHost(context) + "/" + s.sessionId
                        ShareHelper.shareText(context, url)
                    }
                ) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
            }
        }
    }
}
