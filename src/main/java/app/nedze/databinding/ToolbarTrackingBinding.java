package app.nedze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout toolbar_tracking.xml, as the view binding generator writes it.
 */
public final class ToolbarTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView ttTvTimer;

  private ToolbarTrackingBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView ttTvTimer) {
    this.rootView = rootView;
    this.ttTvTimer = ttTvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tt_tv_timer;
      MaterialTextView ttTvTimer = ViewBindings.findChildViewById(rootView, id);
      if (ttTvTimer == null) {
        break missingId;
      }

      return new ToolbarTrackingBinding((LinearLayout) rootView, ttTvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
