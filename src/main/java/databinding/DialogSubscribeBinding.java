package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout dialog_subscribe.xml, as the view binding generator writes it. Fields carry the names SubscribeDialogFragment reads; its constructor call passes a trailing 0, which is ignored.
 */
public final class DialogSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton subscribeMonthly;

  @NonNull
  public final MaterialButton subscribeYearly;

  @NonNull
  public final MaterialTextView features;

  @NonNull
  public final MaterialTextView priceMonthly;

  @NonNull
  public final MaterialTextView priceYearly;

  @NonNull
  public final MaterialTextView title;

  public DialogSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton subscribeMonthly, @NonNull MaterialButton subscribeYearly, @NonNull MaterialTextView features, @NonNull MaterialTextView priceMonthly, @NonNull MaterialTextView priceYearly, @NonNull MaterialTextView title, int unused) {
    this.rootView = rootView;
    this.subscribeMonthly = subscribeMonthly;
    this.subscribeYearly = subscribeYearly;
    this.features = features;
    this.priceMonthly = priceMonthly;
    this.priceYearly = priceYearly;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dg_sub_bt_subscribe_monthly;
      MaterialButton subscribeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMonthly == null) {
        break missingId;
      }

      id = R.id.dg_sub_bt_subscribe_yearly;
      MaterialButton subscribeYearly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeYearly == null) {
        break missingId;
      }

      id = R.id.dg_sub_tv_features;
      MaterialTextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.dg_sub_tv_price_monthly;
      MaterialTextView priceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthly == null) {
        break missingId;
      }

      id = R.id.dg_sub_tv_price_yearly;
      MaterialTextView priceYearly = ViewBindings.findChildViewById(rootView, id);
      if (priceYearly == null) {
        break missingId;
      }

      id = R.id.dg_sub_tv_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSubscribeBinding((ConstraintLayout) rootView, subscribeMonthly, subscribeYearly, features, priceMonthly, priceYearly, title, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
