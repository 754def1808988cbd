/*
 * Passes each edited email string straight to onEmailChanged without hiding the keyboard.
 */
package app.teltevan.ui.settings

internal class EmailFormTextAction(
      private val onEmailChanged: (String) -> Unit,
  ) : Function1<String, Unit> {

  override fun invoke(it: String) {
    onEmailChanged.invoke(it)
  }
}
