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
import app.nedze.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import z6.g_2;

/**
 * View binding for layout fragment_password.xml, as the view binding generator writes it. The sessions list; its list is also reachable as z6.g_2.e, the name DeleteSessionUndoClickListener reads it by.
 */
public final class FragmentPasswordBinding extends g_2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final RecyclerView frMdRecyclerView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentPasswordBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView emptyText, @NonNull RecyclerView frMdRecyclerView, @NonNull CircularProgressIndicator progressIndicator) {
    super(frMdRecyclerView);
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.frMdRecyclerView = frMdRecyclerView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fr_md_recycler_view;
      RecyclerView frMdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frMdRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentPasswordBinding((FrameLayout) rootView, emptyText, frMdRecyclerView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
