/*
 * Holds the binding for a video page and sets the VideoView's icon margins from the space_16 and
 * space_8 dimensions. Those values are read through resources, which comes from the base holder.
 */
package app.teltevan.ui.gallery;

import app.nedze.R;
import app.teltevan.ui.view.VideoView;

import databinding.LiveHeaderBinding;

public final class VideoViewHolder extends BasePageViewHolder {

    public final LiveHeaderBinding binding;

    public VideoViewHolder(LiveHeaderBinding liveHeaderBinding) {
        super(liveHeaderBinding.getRoot());
        binding = liveHeaderBinding;
        VideoView videoView = (VideoView) liveHeaderBinding.content;
        videoView.setVideoIconMargins(resources.getDimensionPixelSize(R.dimen.space_16),
                resources.getDimensionPixelSize(R.dimen.space_8));
    }
}
