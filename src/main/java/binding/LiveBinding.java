package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Second name of app.nedze.databinding.FragmentLocationSettingsBinding (R8 kept both): textView is its accuracy text.
 */
public abstract class LiveBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView textView;

  protected LiveBinding(@NonNull MaterialTextView textView) {
    this.textView = textView;
  }
}
