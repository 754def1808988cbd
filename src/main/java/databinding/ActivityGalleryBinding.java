package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.nedze.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for layout activity_gallery.xml, as the view binding generator writes it.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View navigationBarSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityGalleryBinding(@NonNull FrameLayout rootView, @NonNull View navigationBarSpace, @NonNull RecyclerView recyclerView, @NonNull View statusBarSpace, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navigationBarSpace = navigationBarSpace;
    this.recyclerView = recyclerView;
    this.statusBarSpace = statusBarSpace;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation_bar_space;
      View navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((FrameLayout) rootView, navigationBarSpace, recyclerView, statusBarSpace, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
