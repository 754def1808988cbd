package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout fragment_settings.xml, as the view binding generator writes it.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial frStSwUnlockProtection;

  @NonNull
  public final MaterialTextView frStTvResumeOnRestart;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull SwitchMaterial frStSwUnlockProtection, @NonNull MaterialTextView frStTvResumeOnRestart) {
    this.rootView = rootView;
    this.frStSwUnlockProtection = frStSwUnlockProtection;
    this.frStTvResumeOnRestart = frStTvResumeOnRestart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_st_sw_unlock_protection;
      SwitchMaterial frStSwUnlockProtection = ViewBindings.findChildViewById(rootView, id);
      if (frStSwUnlockProtection == null) {
        break missingId;
      }

      id = R.id.fr_st_tv_resume_on_restart;
      MaterialTextView frStTvResumeOnRestart = ViewBindings.findChildViewById(rootView, id);
      if (frStTvResumeOnRestart == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ScrollView) rootView, frStSwUnlockProtection, frStTvResumeOnRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
