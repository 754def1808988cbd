/*
 * Discards every string; the light preview passes it to Screen.
 */
package app.teltevan.ui.settings

internal val PreviewLightMessageCallback =
    object : (String) -> Unit {
        override fun invoke(it: String) {
        }
    }
