package app.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.c2_2;

import runtime.Intrinsics;

/**
 * View holder that caches the root view's resources and context for binding.
 */
public abstract class ResourcesViewHolder extends c2_2 {
    public final Resources resources;
    public final Context context;

    /** The gallery's page holders hand on their binding's root, a FrameLayout, as a View. */
    public ResourcesViewHolder(final android.view.View view) {
        this((FrameLayout) view);
    }

    public ResourcesViewHolder(final FrameLayout frameLayout) {
        super(frameLayout);
        // Read once in the constructor; later configuration changes are not reflected here.
        final Resources resources = frameLayout.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        this.resources = resources;
        final Context context = frameLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
    }
}
