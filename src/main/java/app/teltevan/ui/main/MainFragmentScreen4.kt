/*
 * Renders the main screen body. An animated block is shown while a user session exists. When there
 * is no session but authentication is enabled, a padded column shows an authentication title, an
 * optional hint and a progress indicator. The column is emitted by hand through the composer: a
 * group is opened, the layout node is created or reused, its measure policy, composition locals
 * and key hash are written, and then the content is composed and the groups are closed.
 */
package app.teltevan.ui.main

import androidx.compose.foundation.layout.f1_2
import androidx.compose.material.f3_2
import androidx.compose.material3.b7_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.l1_2
import androidx.compose.ui.layout.i0_2

internal class MainFragmentScreen4(
    private val userWithSession: app.teltevan.ui.main.UserWithSessionState?,
    private val state: app.teltevan.ui.main.MainUiState,
    private val fragment: app.teltevan.ui.main.MainFragment
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.j_2?, kotlin.Int, kotlin.Unit> {
    override fun invoke(p1: androidx.compose.runtime.j_2?, p2: kotlin.Int) {
        // Nothing changed: skip to the end of the group
        if ((p2 and 0xb) == 2) {
            val composer = p1 as androidx.compose.runtime.p_2
            if (composer.C()) {
                composer.Y()
                return
            }
        }
        // Visibility follows whether userWithSession is non-null. The content is
        // MainFragmentScreen41, which captures the session, fragment and state, so the block
        // animates in and out as the session appears or disappears.
        androidx.compose.animation.d_2.h(userWithSession != null, null, androidx.compose.animation.t_2.f(null, 0f, 3), null, null, kotlinx.coroutines.z_2.g(p1, 555187122, app.teltevan.ui.main.MainFragmentScreen41(userWithSession, fragment, state)), p1, 196992, 26)
        // Authentication state shown while no user session is available
        if (userWithSession == null && state.isAuthEnabled) {
            val modifier = androidx.compose.ui.k_2.c
            val fillModifier = f1_2.c(f1_2.e(modifier))
            // 16 is also the spacer height used between the title, the hint and the progress
            // indicator.
            val paddingVertical = 16f
            val paddingHorizontal = 24f
            // Padding of 24 on each horizontal side and 16 on each vertical side is layered over
            // fillModifier.
            val paddedModifier = androidx.compose.foundation.layout.a.n(fillModifier, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            val alignment = a3.a.P
            val arrangement = androidx.compose.foundation.layout.k_2.e
            val uiState = state
            val composer = p1 as androidx.compose.runtime.p_2
            // This group is closed by the final I(...) call, so every path through the block must
            // reach that call.
            composer.f0(-483455358)
            val measurePolicy: i0_2 = androidx.compose.foundation.layout.t_2.a(arrangement, alignment, p1)
            composer.f0(-1323940314)
            val compositeKeyHash = com.google.crypto.tink.internal.u_2.y(p1)
            val localMap: l1_2 = composer.o()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val skippableContent = androidx.compose.ui.layout.q_2.p(paddedModifier)
            // Node emission needs the composer's applier to be a d_2; any other applier fails here
            // with a NullPointerException.
            if (composer.a_2 !is androidx.compose.runtime.d_2) {
                com.google.crypto.tink.internal.u_2.J()
                throw kotlin.NullPointerException()
            }
            composer.i0()
            // While inserting, a fresh node is built from nodeFactory; otherwise the node already
            // in the slot table is used.
            if (composer.M) {
                composer.n(nodeFactory)
            }
            else {
                composer.s0()
            }
            // Writes the column's measure policy and the current composition locals into the node.
            androidx.compose.runtime.z_2.o(p1, measurePolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.z_2.o(p1, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            // The key hash is written only on insertion or when the stored hash differs from the
            // current one.
            if (composer.M || composer.H() != compositeKeyHash) {
                android.support.v4.media.a.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // Starts the modifier-derived skippable content and opens the group that holds the
            // column's children.
            android.support.v4.media.a.E(0, skippableContent, a2_2(p1), p1, composer, 2058660585)
            b7_2.b(androidx.camera.core.d_2.X(app.nedze.R.string.main_screen_authentication, p1), null, androidx.compose.material3.s_2.A(p1).r(), y9.a.A(18), null, null, null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, null, p1, 3072, 0, 130546)
            // The hint sits in its own group, closed by u(false), so the slot layout stays aligned
            // whether or not the hint is shown.
            composer.f0(373145932)
            if (uiState.isHintVisible) {
                androidx.camera.core.d_2.c(f1_2.f(modifier, paddingVertical), p1, 6)
                val appCheckFailed = uiState.isAppCheckFailed
                // When the app check failed, the hint switches to the app-check message and its
                // text size grows from 12 to 16.
                val hintText = androidx.camera.core.d_2.X(if (appCheckFailed) app.nedze.R.string.main_screen_app_check_failed else app.nedze.R.string.main_screen_authentication_hint, p1)
                val hintColor = androidx.compose.material3.s_2.A(p1).r()
                val hintSize = if (appCheckFailed) y9.a.A(16) else y9.a.A(12)
                val fontWeight = androidx.compose.ui.text.font.t_2.d
                b7_2.b(hintText, null, hintColor, hintSize, null, fontWeight, null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, null, p1, 196608, 0, 130514)
            }
            composer.u(false)
            androidx.camera.core.d_2.c(f1_2.f(modifier, paddingVertical), p1, 6)
            // The progress indicator is fixed at size 48 and uses the same theme colour as the
            // texts.
            val progressModifier = f1_2.o(modifier, 48f)
            f3_2.b(3, 0, 390, 24, androidx.compose.material3.s_2.A(p1).r(), 0L, p1, progressModifier)
            // Closes the remaining groups and the node opened above, in reverse order of opening.
            android.support.v4.media.a.I(composer, false, true, false, false)
        }
    }

}
