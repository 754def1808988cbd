package app.nedze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout fragment_recordings.xml, as the view binding generator writes it. Its list is also reachable as databinding.FragmentRecordingsBinding.recyclerView, the name the gallery's undo listener reads it by.
 */
public final class FragmentRecordingsBinding extends databinding.FragmentRecordingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator frReProgress;

  @NonNull
  public final RecyclerView frReRecyclerView;

  @NonNull
  public final MaterialTextView frReTvNoData;

  private FragmentRecordingsBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator frReProgress, @NonNull RecyclerView frReRecyclerView, @NonNull MaterialTextView frReTvNoData) {
    super(frReRecyclerView);
    this.rootView = rootView;
    this.frReProgress = frReProgress;
    this.frReRecyclerView = frReRecyclerView;
    this.frReTvNoData = frReTvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recordings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_re_progress;
      CircularProgressIndicator frReProgress = ViewBindings.findChildViewById(rootView, id);
      if (frReProgress == null) {
        break missingId;
      }

      id = R.id.fr_re_recycler_view;
      RecyclerView frReRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frReRecyclerView == null) {
        break missingId;
      }

      id = R.id.fr_re_tv_no_data;
      MaterialTextView frReTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (frReTvNoData == null) {
        break missingId;
      }

      return new FragmentRecordingsBinding((FrameLayout) rootView, frReProgress, frReRecyclerView, frReTvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
