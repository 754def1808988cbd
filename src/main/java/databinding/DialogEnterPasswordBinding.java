package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;

/**
 * View binding for layout dialog_edit_value.xml, as the view binding generator writes it. (The code names it DialogEnterPasswordBinding; EditValueDialog builds it with a trailing 0, which is ignored.)
 */
public final class DialogEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText dgEtValue;

  public DialogEnterPasswordBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText dgEtValue, int unused) {
    this.rootView = rootView;
    this.dgEtValue = dgEtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dg_et_value;
      AppCompatEditText dgEtValue = ViewBindings.findChildViewById(rootView, id);
      if (dgEtValue == null) {
        break missingId;
      }

      return new DialogEnterPasswordBinding((FrameLayout) rootView, dgEtValue, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
