package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import z6.b_2;

/**
 * View binding for layout activity_main.xml, as the view binding generator writes it. (The code names it LiveBinding.) The bottom navigation is also reachable as z6.b_2.d, the name MainDestinationChangedListener reads it by.
 */
public final class LiveBinding extends b_2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView acMnNavBottomNav;

  @NonNull
  public final FragmentContainerView acMnNavHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private LiveBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView acMnNavBottomNav, @NonNull FragmentContainerView acMnNavHostFragment, @NonNull MaterialToolbar toolbar) {
    super(acMnNavBottomNav);
    this.rootView = rootView;
    this.acMnNavBottomNav = acMnNavBottomNav;
    this.acMnNavHostFragment = acMnNavHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ac_mn_nav_bottom_nav;
      BottomNavigationView acMnNavBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (acMnNavBottomNav == null) {
        break missingId;
      }

      id = R.id.ac_mn_nav_host_fragment;
      FragmentContainerView acMnNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (acMnNavHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LiveBinding((LinearLayout) rootView, acMnNavBottomNav, acMnNavHostFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
