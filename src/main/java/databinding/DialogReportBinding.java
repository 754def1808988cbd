package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout dialog_report.xml, as the view binding generator writes it.
 */
public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText dgReEtProblem;

  private DialogReportBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText dgReEtProblem) {
    this.rootView = rootView;
    this.dgReEtProblem = dgReEtProblem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dg_re_et_problem;
      TextInputEditText dgReEtProblem = ViewBindings.findChildViewById(rootView, id);
      if (dgReEtProblem == null) {
        break missingId;
      }

      return new DialogReportBinding((FrameLayout) rootView, dgReEtProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
