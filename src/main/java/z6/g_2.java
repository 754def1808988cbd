package z6;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Second (R8) name of databinding.FragmentPasswordBinding, the sessions-list binding, which extends this one: e is its list.
 */
public abstract class g_2 implements ViewBinding {
  @NonNull
  public final RecyclerView e;

  protected g_2(@NonNull RecyclerView e) {
    this.e = e;
  }
}
