package z6;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Second (R8) name of databinding.LiveBinding, the activity_main binding, which extends this one: d is its bottom navigation.
 */
public abstract class b_2 implements ViewBinding {
  @NonNull
  public final BottomNavigationView d;

  protected b_2(@NonNull BottomNavigationView d) {
    this.d = d;
  }
}
