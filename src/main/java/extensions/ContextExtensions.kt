package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import sharing.ShareHelper

/** Opens the link in the browser (or the app that handles it). */
fun Context.openUrl(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.shareText(text: String) = ShareHelper.shareText(this, text)
