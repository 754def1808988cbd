/*
 * Moves the gallery pager to a stored page when run. Kind 0 jumps there without animation and any
 * other kind scrolls smoothly. The undo click listener uses kind 1 to return to a restored item.
 */
package app.teltevan.ui.gallery;

import androidx.viewpager2.widget.ViewPager2;

import databinding.ActivityGalleryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PagerScrollRunnable implements Runnable {
    public final int kind;

    public final GalleryActivity activity;

    public final int position;

    /**
     * The argument order is activity, page position, then kind.
     */
    public PagerScrollRunnable(GalleryActivity galleryActivity, int i, int i2) {
        this.kind = i2;
        this.activity = galleryActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.position;
        GalleryActivity galleryActivity = this.activity;
        switch (i) {
            case 0: {
                ActivityGalleryBinding binding = galleryActivity.binding;
                // The binding is late-initialized, so running this before the activity sets it
                // throws instead of scrolling.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding.viewPager).setCurrentItem(i2, false);
                return;
            }
            default: {
                int stable = GalleryActivity.$stable;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                ActivityGalleryBinding binding = galleryActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding.viewPager).setCurrentItem(i2, true);
                return;
            }
        }
    }
}
