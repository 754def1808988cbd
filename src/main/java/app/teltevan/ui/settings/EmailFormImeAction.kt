/*
 * IME action for the email field: it only hides the soft keyboard, submits nothing, and does
 * nothing when the controller is null.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class EmailFormImeAction(private val keyboardController: SoftwareKeyboardController?) :
    Function1<KeyboardActionScope, Unit> {
  override fun invoke(it: KeyboardActionScope) {
    keyboardController?.hide()
  }
}
