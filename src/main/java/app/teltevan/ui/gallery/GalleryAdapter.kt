package app.teltevan.ui.gallery

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nedze.R
import app.teltevan.core.model.Tracking
import app.teltevan.ui.view.VideoView
import com.bumptech.glide.Glide
import databinding.LiveHeaderBinding
import java.io.File

/**
 * The gallery's pages: one photo (zoomable) or video of the session each, shown from its local
 * file when the phone still holds it, else from its uploaded url.
 */
class GalleryAdapter : RecyclerView.Adapter<BasePageViewHolder>() {

    private var items: List<Tracking> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Tracking>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position].type == "video") 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            VideoViewHolder(LiveHeaderBinding.bind(inflater.inflate(R.layout.gallery_page_video, parent, false)))
        } else {
            ImageViewHolder(LiveHeaderBinding.bind(inflater.inflate(R.layout.gallery_page_image, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: BasePageViewHolder, position: Int) {
        val item = items[position]
        val local = item.file?.let { File(it) }?.takeIf { it.exists() }
        when (holder) {
            is ImageViewHolder -> {
                val image = holder.binding.content as TouchImageView
                Glide.with(image).load(local ?: item.url).into(image)
            }
            is VideoViewHolder -> (holder.binding.content as VideoView).url = local?.let { Uri.fromFile(it).toString() } ?: item.url
        }
    }
}
