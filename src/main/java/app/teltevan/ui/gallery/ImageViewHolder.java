/*
 * Holds the binding for an image page. Its content view is a TouchImageView whose zoom is capped
 * at 4 when the holder is built.
 */
package app.teltevan.ui.gallery;

import databinding.LiveHeaderBinding;

public final class ImageViewHolder extends BasePageViewHolder {

    public final LiveHeaderBinding binding;

    public ImageViewHolder(LiveHeaderBinding liveHeaderBinding) {
        super(liveHeaderBinding.getRoot());
        binding = liveHeaderBinding;
        TouchImageView touchImageView = (TouchImageView) liveHeaderBinding.content;
        touchImageView.setMaxZoom(4.0f);
    }
}
