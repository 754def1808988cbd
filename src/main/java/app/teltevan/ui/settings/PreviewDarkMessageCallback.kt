/*
 * Discards every string; the dark preview passes it to Screen.
 */
package app.teltevan.ui.settings

internal val PreviewDarkMessageCallback =
    object : (String) -> Unit {
        override fun invoke(it: String) {
        }
    }
