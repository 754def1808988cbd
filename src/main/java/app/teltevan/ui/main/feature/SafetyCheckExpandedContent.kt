/*
 * Draws the expanded body of the safety check card inside a column: a hint text between two fixed
 * 8 dp calls, then one button chosen from the session state. When SOS can be activated and
 * overlays are allowed, an unshared session gets a check-in time button and a shared session gets
 * no button. In every other case a setup button leads to the sharing settings or to the overlay
 * permission. Each button's action is a separate callable built from this class's constructor
 * values, so this class only decides which one to show.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.d_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.b7_2
import androidx.compose.material3.s_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.nedze.R
import app.teltevan.ui.main.UserWithSessionState
import common.ToastUtils
import encoding.ByteEncoder
import firebase.FirebaseRootHolder
import kotlinx.coroutines.z_2
import logging.Logger
import tracking.Analytics

internal class SafetyCheckExpandedContent(
    private val userWithSession: UserWithSessionState,
    private val canDrawOverlays: Boolean,
    private val analytics: Analytics,
    private val showSharingSettings: () -> Unit,
    private val context: Context,
    private val turnOnOverlay: ActivityResultLauncher<Intent>,
    private val checkInTime: Long?,
    private val trackingSetupCompleted: (Boolean?) -> Boolean,
    private val alarmPermission: ActivityResultLauncher<Intent>,
    private val setCheckInTime: (Long) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, n: Int) {
        var n3: Int = n
        // The incoming change flags are refined with whether the column scope changed. If nothing
        // relevant changed and the composer allows skipping, the whole body is skipped.
        if (n and 14 == 0) {
            n3 = n3 or (if (composer.changed(columnScope)) 4 else 2)
        }
        if ((n3 and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This runs on every composition that is not skipped, so it logs once per recomposition.
        Logger.log("SafetyCheck")
        d_2.c(Modifier.height(8.dp), composer, 6)
        b7_2.b(
            d_2.X(R.string.main_screen_safety_check_hint, composer),
            null,
            s_2.A(composer).f(),
            FirebaseRootHolder.sp(14),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3072,
            0,
            131058
        )
        d_2.c(Modifier.height(8.dp), composer, 6)
        val sessionState: UserWithSessionState = userWithSession
        val centerHorizontally = ByteEncoder.centerHorizontally
        // Both conditions must hold. If either is missing, the code takes the setup branch, and
        // SafetyCheckOverlayAction then works out which one is missing.
        if (sessionState.canActivateSos && canDrawOverlays) {
            if (!sessionState.isSessionShared) {
                composer.startReplaceableGroup(-879251818)
                // The activity comes from the composition's current context, not from the context
                // field, and it may be null. When it is null, the time picker action shows no
                // picker.
                val findActivity = ToastUtils.findActivity(composer.consume(LocalContext))
                val alignedModifier: Modifier = with(columnScope) { Modifier.align(centerHorizontally) }
                s_2.n(
                    SafetyCheckTimePickerAction(
                        checkInTime,
                        trackingSetupCompleted,
                        userWithSession,
                        context,
                        alarmPermission,
                        analytics,
                        findActivity,
                        setCheckInTime
                    ), alignedModifier, false, null, null, null, null,
                    null, null, z_2.g(composer, 1120685964, SafetyCheckTimeLabel(checkInTime, context)),
                    composer, 805306368, 508
                )
                composer.endReplaceableGroup()
            } else {
                // The shared-session branch draws nothing but still opens and closes its own
                // group, which keeps it structured like the other branches.
                composer.startReplaceableGroup(-879250116)
                composer.endReplaceableGroup()
            }
        } else {
            composer.startReplaceableGroup(-879253545)
            val alignedModifier2: Modifier = with(columnScope) { Modifier.align(centerHorizontally) }
            s_2.n(
                SafetyCheckOverlayAction(
                    userWithSession,
                    analytics,
                    showSharingSettings,
                    context,
                    turnOnOverlay
                ), alignedModifier2, false, null, null, null, null,
                null, null, SafetyCheckComposables.setupButtonContent,
                composer, 805306368, 508
            )
            composer.endReplaceableGroup()
        }
    }
}
