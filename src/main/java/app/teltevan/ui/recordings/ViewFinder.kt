package app.teltevan.ui.recordings

import android.content.Context
import android.net.Uri
import extensions.openUrl
import sharing.ShareHelper

/** Opens or shares a session link from the recordings screen. */
object ViewFinder {
    fun openUri(context: Context, uri: Uri) = context.openUrl(uri)

    fun shareText(context: Context, text: String) = ShareHelper.shareText(context, text)
}
