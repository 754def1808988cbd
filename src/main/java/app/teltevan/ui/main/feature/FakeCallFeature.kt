/*
 * Renders a collapsible main-screen card from which the user can set up, start or cancel a fake
 * call. Both buttons read FakeCallService.isRunning: the setup button appears only while it is
 * false, and the second button uses it to choose between cancelling and starting. Setup passes
 * through two gates: an overlay-permission dialog on API 23 and above, then the result of i_2.T.
 * Only after both does it open FakeCallSettingsFragment. The two ActivityResultLaunchers are only
 * launched here, so their results are handled wherever they were registered.
 */
package app.teltevan.ui.main.feature

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.i_2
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
import androidx.fragment.app.Fragment
import app.nedze.R
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.model.FakeCall
import app.teltevan.core.model.FakeCallStartedBy
import app.teltevan.core.service.FakeCallService
import app.teltevan.ui.compose.ExpandableCard
import app.teltevan.ui.fake_call.FakeCallActivity
import app.teltevan.ui.fake_call.FakeCallSettingsFragment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import v4.AppPrefs

/**
 * Holds the fragment whose context and parent FragmentManager are used for setup, plus the
 * launchers for the overlay-settings screen and the notification permission.
 */
class FakeCallFeature(
    val fragment: Fragment,
    val cardState: AppPrefs,
    val analytics: Analytics,
    val turnOnOverlay: ActivityResultLauncher<Intent>,
    val requestNotificationPermission: ActivityResultLauncher<String>,
) {
    /**
     * canDrawOverlays is supplied by the caller, so it only changes here when the caller
     * recomposes this with a new value.
     */
    @Composable
    fun FakeCall(fakeCall: FakeCall, canDrawOverlays: Boolean) {
        // cardState and the "fake_call_expanded" key go to ExpandableCard together; the content
        // lambda below is the card body.
        ExpandableCard(
            cardState,
            stringResource(id = R.string.main_screen_fake_call),
            "fake_call_expanded",
        ) {
            yh.a_2.a.k("FakeCall")

            val context = LocalContext.current

            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.main_screen_fake_call_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.size(8.dp))

            FlowRow(
                modifier = Modifier
                    .align(Alignment.End)
                    .fillMaxWidth(),
                mainAxisAlignment = MainAxisAlignment.End,
            ) {
                if (!FakeCallService.isRunning.value) {
                    Button(
                        onClick = {
                            if (!canDrawOverlays && Build.VERSION.SDK_INT >= 23) {
                                // The API check keeps the dialog from appearing below API 23,
                                // where ACTION_MANAGE_OVERLAY_PERMISSION does not exist. For
                                // example, with canDrawOverlays false on API 22 the click goes
                                // straight to the setup branch.
                                analytics.logEvent("fake_call_ask_overlay_permission")
                                // Accepting only opens system settings and does not continue to
                                // setup. The user has to tap setup again once the permission is
                                // granted; "no thanks" just dismisses the dialog.
                                MaterialAlertDialogBuilder(context)
                                    .setMessage(context.getString(R.string.main_screen_fake_call_overlay_permission))
                                    .setPositiveButton(R.string.button_turn_on) { _, _ ->
                                        turnOnOverlay.launch(
                                            Intent(
                                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                                Uri.parse("package:" + fragment.requireContext().packageName)
                                            )
                                        )
                                    }
                                    .setNegativeButton(R.string.button_no_thanks) { _, _ -> }
                                    .create()
                                    .show()
                            } else {
                                // A false result stops setup before the "fake_call_setup" event is
                                // logged or the settings sheet is shown.
                                if (!i_2.T(
                                        fragment,
                                        analytics,
                                        requestNotificationPermission
                                    )
                                ) {
                                    // This label returns from the Button's onClick lambda only,
                                    // not from the composable.
                                    return@Button
                                }

                                analytics.logEvent("fake_call_setup")
                                // The sheet is shown on the fragment's parent FragmentManager and
                                // is given the current fakeCall to edit.
                                FakeCallSettingsFragment.show(
                                    fragmentManager = fragment.parentFragmentManager,
                                    fakeCall = fakeCall,
                                )
                            }
                        },
                    ) {
                        Text(text = stringResource(R.string.button_setup_fake_call).uppercase(java.util.Locale.getDefault()))
                    }
                }

                // The branch order matters. A running service is always cancelled first, even when
                // fakeCall.instantly is true. Otherwise instantly opens FakeCallActivity right
                // away, and in every other case the call is scheduled through FakeCallService.
                Button(
                    onClick = {
                        when {
                            FakeCallService.isRunning.value -> FakeCallService.cancel(context)
                            fakeCall.instantly -> FakeCallActivity.launch(
                                context,
                                fakeCall,
                                FakeCallStartedBy.INSTANTLY
                            )
                            else -> FakeCallService.start(context, fakeCall)
                        }
                    },
                ) {
                    // The label checks the same isRunning value as the click handler, so the text
                    // matches the action a tap will take.
                    Text(
                        text = if (FakeCallService.isRunning.value) {
                            stringResource(R.string.button_cancel_fake_call).uppercase(java.util.Locale.getDefault())
                        } else {
                            stringResource(R.string.button_start_fake_call).uppercase(java.util.Locale.getDefault())
                        }
                    )
                }
            }
        }
    }
}
