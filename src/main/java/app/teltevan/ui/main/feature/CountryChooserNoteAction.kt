/*
 * Builds a callback that shows the note in a Material alert dialog whose OK button dismisses it.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@Composable
internal fun CountryChooserNoteAction(
    context: Context,
    note: String,
): () -> Unit {
    fun showNote() {
        val builder = MaterialAlertDialogBuilder(context)
            .setMessage(note)
            .setPositiveButton(app.nedze.R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .create()

        // The message view is looked up after show(), once the dialog's views exist; the !! throws
        // if the dialog has no message view.
        builder.show()
        // Makes links in the note clickable
        (builder.findViewById<View>(android.R.id.message)!! as TextView).movementMethod =
            LinkMovementMethod.getInstance()
    }

    return { showNote() }
}
