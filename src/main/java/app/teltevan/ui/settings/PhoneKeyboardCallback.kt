/*
 * Passes each phone text to onPhoneChanged, then calls a() on the controller as z0; a null
 * controller skips only the second step.
 */
package app.teltevan.ui.settings

import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.z0

class PhoneKeyboardCallback(
    private val onPhoneChanged: (String) -> Unit,
    private val keyboardController: b2_2?,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onPhoneChanged.invoke(it)
        if (keyboardController != null) {
            (keyboardController as z0).a()
        }
    }
}
