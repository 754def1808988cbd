package app.nedze.databinding;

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
 * View binding for layout dialog_enter_password.xml, as the view binding generator writes it.
 */
public final class DialogEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText dgEpValue;

  private DialogEnterPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText dgEpValue) {
    this.rootView = rootView;
    this.dgEpValue = dgEpValue;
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
    View root = inflater.inflate(R.layout.dialog_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dg_ep_value;
      TextInputEditText dgEpValue = ViewBindings.findChildViewById(rootView, id);
      if (dgEpValue == null) {
        break missingId;
      }

      return new DialogEnterPasswordBinding((FrameLayout) rootView, dgEpValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
