package app.teltevan.ui.manage

import android.content.DialogInterface
import android.view.View
import app.teltevan.core.model.Session

/** "Yes": export the session with all its files. */
class DownloadPositiveListener(val view: View, val session: Session, val f: ManageDataFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        f.download(view, session, true, null)
    }
}

/** "No": export the session's data without the files. */
class DownloadNegativeListener(val view: View, val session: Session, val f: ManageDataFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        f.download(view, session, false, null)
    }
}

/** "Cancel": nothing is exported. */
class DownloadCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
