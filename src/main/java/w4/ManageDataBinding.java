package w4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout fragment_manage_data.xml, as the view binding generator writes it. ManageDataFragment builds it with a trailing 0, which is ignored.
 */
public final class ManageDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator frMdProgress;

  @NonNull
  public final RecyclerView frMdRecyclerView;

  @NonNull
  public final MaterialTextView frMdTvNoData;

  public ManageDataBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator frMdProgress, @NonNull RecyclerView frMdRecyclerView, @NonNull MaterialTextView frMdTvNoData, int unused) {
    this.rootView = rootView;
    this.frMdProgress = frMdProgress;
    this.frMdRecyclerView = frMdRecyclerView;
    this.frMdTvNoData = frMdTvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_md_progress;
      CircularProgressIndicator frMdProgress = ViewBindings.findChildViewById(rootView, id);
      if (frMdProgress == null) {
        break missingId;
      }

      id = R.id.fr_md_recycler_view;
      RecyclerView frMdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frMdRecyclerView == null) {
        break missingId;
      }

      id = R.id.fr_md_tv_no_data;
      MaterialTextView frMdTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (frMdTvNoData == null) {
        break missingId;
      }

      return new ManageDataBinding((ConstraintLayout) rootView, frMdProgress, frMdRecyclerView, frMdTvNoData, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
