package app.teltevan.ui.main.feature

import android.content.DialogInterface

/**
 * The OK button of an information dialog: the dialog closes on the click, nothing else happens.
 */
class OkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
