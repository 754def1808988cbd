package app.teltevan.ui.recordings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job

/** A row of RecordingsAdapter; job is the decryption running for it, if any. */
class SessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(android.R.id.text1)!!
    val details: TextView = view.findViewById(android.R.id.text2)!!
    var job: Job? = null
}
