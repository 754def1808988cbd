/*
 * Ignores the q_2 scope it receives and, when a controller was supplied, casts it to z0 and calls
 * a().
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.q_2
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.z0

class KeyboardHideCallback(
    private val keyboardController: b2_2?,
) : (q_2) -> Unit {
    override fun invoke(scope: q_2) {
        if (keyboardController != null) {
            (keyboardController as z0).a()
        }
    }
}
