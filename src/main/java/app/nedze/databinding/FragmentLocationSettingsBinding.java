package app.nedze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import binding.LiveBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout fragment_location_settings.xml, as the view binding generator writes it. Its accuracy text is also reachable as binding.LiveBinding.textView, the name app.ui.common.DialogClickListener reads it by.
 */
public final class FragmentLocationSettingsBinding extends LiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView frLsTvAccuracyValue;

  @NonNull
  public final MaterialTextView frLsTvFrequencyValue;

  private FragmentLocationSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView frLsTvAccuracyValue, @NonNull MaterialTextView frLsTvFrequencyValue) {
    super(frLsTvAccuracyValue);
    this.rootView = rootView;
    this.frLsTvAccuracyValue = frLsTvAccuracyValue;
    this.frLsTvFrequencyValue = frLsTvFrequencyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_ls_tv_accuracy_value;
      MaterialTextView frLsTvAccuracyValue = ViewBindings.findChildViewById(rootView, id);
      if (frLsTvAccuracyValue == null) {
        break missingId;
      }

      id = R.id.fr_ls_tv_frequency_value;
      MaterialTextView frLsTvFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (frLsTvFrequencyValue == null) {
        break missingId;
      }

      return new FragmentLocationSettingsBinding((LinearLayout) rootView, frLsTvAccuracyValue, frLsTvFrequencyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
