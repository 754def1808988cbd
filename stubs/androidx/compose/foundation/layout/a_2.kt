// Stands in for an R8-merged helper under the name androidx.compose.foundation.layout.a_2 for the
// member RemoteStartFeature calls: V(context, text) shares a text through the system chooser.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import android.content.Context
import android.content.Intent

object a_2 {
    @JvmStatic
    fun V(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
