package sharing

import android.content.Context
import android.content.Intent

/** Shares plain text (a session link) through the system share sheet. */
object ShareHelper {
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
