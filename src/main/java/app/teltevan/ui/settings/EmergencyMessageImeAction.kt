/*
 * IME action for the emergency message field: it hides the soft keyboard if a controller exists,
 * then passes the focus manager to c_2.f. The hide is skipped when the controller is null, but the
 * focus manager call always runs.
 */
package app.teltevan.ui.settings

import androidx.compose.animation.core.c_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class EmergencyMessageImeAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
  override fun invoke(it: KeyboardActionScope) {
    keyboardController?.hide()
    c_2.f(focusManager)
  }
}
