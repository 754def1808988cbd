/*
 * Builds the body of the expandable fake call card: a hint text placed between two d_2.c calls
 * given an 8 dp modifier, followed by a c_2.b row arranged with MainAxisAlignment.End whose
 * content is FakeCallActionsContent. The buttons later use the Context read from the composer here
 * for the permission dialog and for starting or stopping the fake call. The permission flags,
 * analytics, launcher and user state are handed through unchanged.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.d_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.b7_2
import androidx.compose.material3.s_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u2_2
import androidx.compose.ui.k_2
import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.unit.dp
import app.nedze.R
import app.teltevan.ui.main.UserWithSessionState
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.c_2
import kotlinx.coroutines.z_2
import analytics.Analytics

internal class FakeCallExpandableContent(
    private val fakeCallIsRunning: u2_2<Boolean>,
    private val canDrawOverlays: Boolean,
    private val isNotificationPermission: () -> Boolean,
    private val analytics: Analytics,
    private val turnOnOverlay: ActivityResultLauncher<Intent>,
    private val userWithSession: UserWithSessionState,
) : (u_2, androidx.compose.runtime.j_2?, Int) -> Unit {
    override fun invoke(
        `$this$ExpandableCard`: u_2,
        `$composer`: androidx.compose.runtime.j_2?,
        `$changed`: Int
    ) {
        var `$dirty` = `$changed`
        if ((`$changed` and 14) == 0) {
            // When the bits masked by 14 are all zero, the scope's state is taken from f(): 4 is
            // ORed into $dirty when f() returns true, and 2 otherwise.
            `$dirty` = `$changed` or if ((`$composer` as p_2).f(`$this$ExpandableCard`)) 4 else 2
        }
        // Worked case: $changed 16 with f() false gives $dirty 18, and 18 and 91 = 18, so only Y()
        // runs when C() is true. $changed 0 gives $dirty 2 or 4, which never match 18, so the
        // content is always emitted.
        if ((`$dirty` and 91) != 18 || !(`$composer` as p_2).C()) {
            val `$composer2` = `$composer` as p_2
            // This Context is captured per pass and passed to every button action below.
            val context = `$composer2`.l(i0_2.b) as Context
            val modifier = k_2.c
            d_2.c(f1_2.f(modifier, 8.dp), `$composer`, 6)
            // The hint's colour comes from s_2.A(...).f(), and its fourth argument is 14 passed
            // through y9.a.A.
            b7_2.b(
                d_2.X(
                    R.string.main_screen_fake_call_hint,
                    `$composer`
                ),
                null,
                s_2.A(`$composer2`).f(),
                y9.a.A(14),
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
                `$composer`,
                3072,
                0,
                131058
            )
            d_2.c(f1_2.f(modifier, 8.dp), `$composer`, 6)
            // The row's modifier applies the card scope's a() with a3.a.X before f1_2.e.
            c_2.b(
                f1_2.e(`$this$ExpandableCard`.a(modifier, a3.a.X)),
                null,
                MainAxisAlignment.End,
                0.0f,
                null,
                0.0f,
                null,
                z_2.g(
                    `$composer2`,
                    -74760215,
                    FakeCallActionsContent(
                        fakeCallIsRunning,
                        canDrawOverlays,
                        context,
                        isNotificationPermission,
                        analytics,
                        turnOnOverlay,
                        userWithSession
                    )
                ),
                `$composer`,
                12583296,
                122
            )
        } else {
            (`$composer` as p_2).Y()
        }
    }
}
