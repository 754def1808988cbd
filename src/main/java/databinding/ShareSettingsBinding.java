package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import app.teltevan.ui.view.ShareOptionsLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for layout fragment_share_settings.xml, as the view binding generator writes it.
 */
public final class ShareSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextInputEditText messageField;

  @NonNull
  public final TextInputEditText shareField;

  @NonNull
  public final ShareOptionsLayout shareOptions;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final MaterialButton topUpButton;

  private ShareSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addButton, @NonNull TextInputEditText messageField, @NonNull TextInputEditText shareField, @NonNull ShareOptionsLayout shareOptions, @NonNull AppCompatSpinner spinner, @NonNull MaterialButton topUpButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.messageField = messageField;
    this.shareField = shareField;
    this.shareOptions = shareOptions;
    this.spinner = spinner;
    this.topUpButton = topUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.message_field;
      TextInputEditText messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.share_field;
      TextInputEditText shareField = ViewBindings.findChildViewById(rootView, id);
      if (shareField == null) {
        break missingId;
      }

      id = R.id.share_options;
      ShareOptionsLayout shareOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareOptions == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.top_up_button;
      MaterialButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      return new ShareSettingsBinding((LinearLayout) rootView, addButton, messageField, shareField, shareOptions, spinner, topUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
