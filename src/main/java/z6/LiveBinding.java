package z6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for layout view_video_player.xml, as the view binding generator writes it. (The code names it LiveBinding; VideoView inflates it.)
 */
public final class LiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView vwVpIcPlay;

  @NonNull
  public final CircularProgressIndicator vwVpIcProgress;

  @NonNull
  public final ViewPlayerViewBinding vwVpPlayer;

  @NonNull
  public final AppCompatImageView vwVpThumbnail;

  private LiveBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView vwVpIcPlay, @NonNull CircularProgressIndicator vwVpIcProgress, @NonNull ViewPlayerViewBinding vwVpPlayer, @NonNull AppCompatImageView vwVpThumbnail) {
    this.rootView = rootView;
    this.vwVpIcPlay = vwVpIcPlay;
    this.vwVpIcProgress = vwVpIcProgress;
    this.vwVpPlayer = vwVpPlayer;
    this.vwVpThumbnail = vwVpThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vw_vp_ic_play;
      AppCompatImageView vwVpIcPlay = ViewBindings.findChildViewById(rootView, id);
      if (vwVpIcPlay == null) {
        break missingId;
      }

      id = R.id.vw_vp_ic_progress;
      CircularProgressIndicator vwVpIcProgress = ViewBindings.findChildViewById(rootView, id);
      if (vwVpIcProgress == null) {
        break missingId;
      }

      id = R.id.vw_vp_player;
      View vwVpPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vwVpPlayer == null) {
        break missingId;
      }
      ViewPlayerViewBinding binding_vwVpPlayer = ViewPlayerViewBinding.bind(vwVpPlayer);

      id = R.id.vw_vp_thumbnail;
      AppCompatImageView vwVpThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vwVpThumbnail == null) {
        break missingId;
      }

      return new LiveBinding((FrameLayout) rootView, vwVpIcPlay, vwVpIcProgress, binding_vwVpPlayer, vwVpThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
