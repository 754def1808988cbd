package z6;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Second (R8) name of databinding.ItemSessionBinding, which extends this one: a is the card (its root), b the menu button.
 */
public abstract class l_2 implements ViewBinding {
  @NonNull
  public final MaterialCardView a;

  @NonNull
  public final ImageView b;

  protected l_2(@NonNull MaterialCardView a, @NonNull ImageView b) {
    this.a = a;
    this.b = b;
  }
}
