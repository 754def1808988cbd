package databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Second name of app.nedze.databinding.FragmentRecordingsBinding (the fuller binding, which extends this one): recyclerView is its list.
 */
public abstract class FragmentRecordingsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentRecordingsBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
