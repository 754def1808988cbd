/*
 * Applies window insets to one of two kinds of target, chosen by kind. Kind 0 treats target as a
 * GalleryActivity and sizes its top and bottom spacer views from the insets. Any other kind treats
 * target as a SearchView and sizes its spacer to the top system window inset. Both branches return
 * the insets unconsumed.
 */
package app.teltevan.ui.gallery;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.f1_2;
import androidx.core.view.t0_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchView;

import databinding.ActivityGalleryBinding;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    /**
     * Holds a GalleryActivity or a SearchView depending on kind; KeyEvent.Callback is a supertype
     * that both share.
     */
    public final KeyEvent.Callback target;

    public InsetsListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0: {
                GalleryActivity activity = (GalleryActivity) callback;
                int stable = GalleryActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                ActivityGalleryBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialToolbar toolbar = (MaterialToolbar) binding.toolbar;
                WeakHashMap viewMap = f1_2.a;
                t0_2.u(toolbar, null);
                ActivityGalleryBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Status bar inset (type 1) sizes the top spacer
                View statusBarSpace = binding1.statusBarSpace;
                ViewGroup.LayoutParams layoutParams = statusBarSpace.getLayoutParams();
                // Heights are in pixels; for example, a top inset of 63 makes statusBarSpace 63 px
                // tall.
                layoutParams.height = insets.getInsets(1).top;
                statusBarSpace.setLayoutParams(layoutParams);
                ActivityGalleryBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // System bars inset (type 7) sizes the bottom spacer
                View navigationBarSpace = binding2.navigationBarSpace;
                ViewGroup.LayoutParams layoutParams1 = navigationBarSpace.getLayoutParams();
                layoutParams1.height = insets.getInsets(7).bottom;
                navigationBarSpace.setLayoutParams(layoutParams1);
                return insets;
            }
            default: {
                SearchView searchView = (SearchView) callback;
                int styleRes = SearchView.D1;
                int top = insets.getSystemWindowInsetTop();
                View spacer = searchView.d;
                // Layout is requested only when the height actually changes, so repeated identical
                // insets cause no relayout.
                if (spacer.getLayoutParams().height != top) {
                    spacer.getLayoutParams().height = top;
                    spacer.requestLayout();
                }
                // When searchView.A1 is false, a zero top inset hides the spacer (GONE) and any
                // positive inset shows it. When A1 is true, visibility is left as it is.
                if (!searchView.A1) {
                    spacer.setVisibility(top > 0 ? View.VISIBLE : View.GONE);
                }
                return insets;
            }
        }
    }
}
