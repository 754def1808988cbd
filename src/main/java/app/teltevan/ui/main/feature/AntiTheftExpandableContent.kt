/*
 * Lays out the body of the expandable anti-theft section: the main_screen_anti_theft_hint text
 * framed by two identical d_2.c calls, then an accompanist flowlayout container aligned with
 * MainAxisAlignment.End whose content is AntiTheftCardContent. The session, gate callback and
 * analytics pass through unchanged to that content, which builds the setup and toggle actions.
 */
package app.teltevan.ui.main.feature

import androidx.camera.core.d_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.b7_2
import androidx.compose.material3.s_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.k_2

import app.nedze.R
import app.teltevan.core.analytics.Analytics
import app.teltevan.ui.main.UserWithSessionState

import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.c_2

import kotlinx.coroutines.z_2

private class AntiTheftExpandableContent(
    private val userWithSession: UserWithSessionState,
    private val trackingSetupCompleted: (Boolean) -> Boolean,
    private val analytics: Analytics
) : (u_2, Composer, Int) -> Unit {
    override fun invoke(
        scope: u_2,
        composer: Composer,
        changed: Int
    ) {
        // Mark the scope as changed or static when the caller left its state undecided
        val dirty = if ((changed and 0b1110) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // The body is skipped only when the dirty flags mark the scope as unchanged and the
        // composer permits skipping; any other case draws everything again.
        if ((dirty and 0b1011011) == 0b0010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            xh.c_2.a.l("AntiTheftProtection")
            d_2.c(f1_2.f(k_2.c, 8f), composer, 6)
            b7_2.b(
                d_2.X(R.string.main_screen_anti_theft_hint, composer),
                null,
                s_2.A(composer).f(),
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
                composer,
                3072,
                0,
                131058
            )
            d_2.c(f1_2.f(k_2.c, 8f), composer, 6)
            // The scope is cast to v_2 to build the container's modifier, so a caller passing
            // another scope type fails here with ClassCastException.
            c_2.b(
                f1_2.e((scope as v_2).a(k_2.c, a3.a.X)),
                null,
                MainAxisAlignment.End,
                0f,
                null,
                0f,
                null,
                z_2.g(
                    composer,
                    903041718,
                    AntiTheftCardContent(userWithSession, trackingSetupCompleted, analytics)
                ),
                composer,
                12583296,
                122
            )
        }
    }

}
