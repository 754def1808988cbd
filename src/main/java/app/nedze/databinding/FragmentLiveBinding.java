package app.nedze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout fragment_live.xml, as the view binding generator writes it.
 */
public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView frLiMapView;

  @NonNull
  public final CircularProgressIndicator frLiProgress;

  @NonNull
  public final RelativeLayout frLiRlMedia;

  @NonNull
  public final MaterialTextView frLiTvNoData;

  private FragmentLiveBinding(@NonNull FrameLayout rootView, @NonNull MapView frLiMapView, @NonNull CircularProgressIndicator frLiProgress, @NonNull RelativeLayout frLiRlMedia, @NonNull MaterialTextView frLiTvNoData) {
    this.rootView = rootView;
    this.frLiMapView = frLiMapView;
    this.frLiProgress = frLiProgress;
    this.frLiRlMedia = frLiRlMedia;
    this.frLiTvNoData = frLiTvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_li_map_view;
      MapView frLiMapView = ViewBindings.findChildViewById(rootView, id);
      if (frLiMapView == null) {
        break missingId;
      }

      id = R.id.fr_li_progress;
      CircularProgressIndicator frLiProgress = ViewBindings.findChildViewById(rootView, id);
      if (frLiProgress == null) {
        break missingId;
      }

      id = R.id.fr_li_rl_media;
      RelativeLayout frLiRlMedia = ViewBindings.findChildViewById(rootView, id);
      if (frLiRlMedia == null) {
        break missingId;
      }

      id = R.id.fr_li_tv_no_data;
      MaterialTextView frLiTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (frLiTvNoData == null) {
        break missingId;
      }

      return new FragmentLiveBinding((FrameLayout) rootView, frLiMapView, frLiProgress, frLiRlMedia, frLiTvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
