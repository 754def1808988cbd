package app.nedze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout dialog_legal_advice.xml, as the view binding generator writes it.
 */
public final class DialogLegalAdviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView dgLaTvMessage;

  private DialogLegalAdviceBinding(@NonNull ScrollView rootView, @NonNull MaterialTextView dgLaTvMessage) {
    this.rootView = rootView;
    this.dgLaTvMessage = dgLaTvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegalAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_legal_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegalAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dg_la_tv_message;
      MaterialTextView dgLaTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (dgLaTvMessage == null) {
        break missingId;
      }

      return new DialogLegalAdviceBinding((ScrollView) rootView, dgLaTvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
