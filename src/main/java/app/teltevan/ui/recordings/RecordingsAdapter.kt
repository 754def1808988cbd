package app.teltevan.ui.recordings

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nedze.R
import app.teltevan.core.model.Tracking
import app.teltevan.core.security.Crypto
import extensions.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The recordings of a session, one row each: when it was recorded and what (a location with its
 * accuracy and battery, or a photo, video or audio file, opened on tap). Encrypted recordings are
 * decrypted with the entered password as their rows are shown.
 */
class RecordingsAdapter(
    private val context: Context,
    private val listener: NativeAdDataSource,
) : RecyclerView.Adapter<SessionViewHolder>() {

    val cryptoHelper = Crypto(context)
    var password: String? = null

    /** The password the rows are decrypted with. */
    val selectedTitle: String? get() = password

    /** The live screen's name for the password. */
    var title: String?
        get() = password
        set(value) { password = value }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var items: List<Tracking> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Tracking>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    fun updateItems(list: List<Tracking>) = setItems(list)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder =
        SessionViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val item = items[position]
        holder.job?.cancel()
        holder.job = null
        val time = DateUtils.formatDateTime(context, item.id, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        holder.title.text = listOfNotNull(time, item.type).joinToString("  ")
        holder.itemView.setOnClickListener(null)
        if (item.encrypted != null) {
            holder.details.setText(R.string.popup_password_enter_password)
            if (password != null && !item.decryptionFailed) {
                holder.job = scope.launch { decryptItem(this, position, this@RecordingsAdapter, item, holder) }
            }
            return
        }
        val url = item.url
        if (url != null) {
            holder.details.text = item.file ?: url
            holder.itemView.setOnClickListener {
                if (item.type == "image" || item.type == "video") listener.openGallery(item) else context.openUrl(Uri.parse(url))
            }
        } else {
            var text = String.format(Locale.US, "%.5f, %.5f  ±%.0f m", item.latitude, item.longitude, item.accuracy)
            item.battery?.let { text += "  $it%" }
            holder.details.text = text
        }
    }

    override fun onViewRecycled(holder: SessionViewHolder) {
        holder.job?.cancel()
        holder.job = null
    }
}
