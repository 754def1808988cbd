/*
 * Forwards each new email value to onEmailChanged and then hides the soft keyboard; a null
 * controller skips only the hide.
 */
package app.teltevan.ui.settings

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class EmailFormChangeAction(
    private val onEmailChanged: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    onEmailChanged.invoke(it)
    keyboardController?.hide()
  }
}
