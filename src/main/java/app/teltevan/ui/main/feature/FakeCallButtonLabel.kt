/*
 * Renders the toggle button's text by reading fakeCallIsRunning on each invocation, showing the
 * stop string while a fake call runs and the start string otherwise. The rest of the b7_2.b
 * arguments are zero, null or false.
 */
package app.teltevan.ui.main.feature

import androidx.camera.core.d_2
import androidx.compose.foundation.layout.b1_2
import androidx.compose.material3.b7_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u2_2
import app.nedze.R

internal class FakeCallButtonLabel(
    private val fakeCallIsRunning: u2_2<Boolean>,
) : (b1_2, androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(
        `$this$TextButton`: b1_2,
        `$composer`: androidx.compose.runtime.j_2,
        `$changed`: Int
    ) {
        // With $changed 16 the masked value is 16, so only Y() runs when C() is true; $changed 17
        // gives 17 and 81 = 17, so the text is always emitted.
        if ((`$changed` and 81) != 16 || !(`$composer` as p_2).C()) {
            val it = d_2.X(
                if (fakeCallIsRunning.value) R.string.main_screen_fake_call_stop else R.string.main_screen_fake_call_start,
                `$composer`
            )
            b7_2.b(
                it,
                null,
                0L,
                0L,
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
                0,
                0,
                131070
            )
        } else {
            (`$composer` as p_2).Y()
        }
    }
}
