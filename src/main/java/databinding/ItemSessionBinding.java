package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import app.teltevan.ui.view.ShareOptionsLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import z6.l_2;

/**
 * View binding for layout item_session.xml, as the view binding generator writes it. Card and menu button are also reachable as z6.l_2.a and .b, the names SessionViewHolder reads them by.
 */
public final class ItemSessionBinding extends l_2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivItSeMore;

  @NonNull
  public final ShareOptionsLayout soItSeShared;

  @NonNull
  public final MaterialTextView tvItSeDate;

  @NonNull
  public final MaterialTextView tvItSeExpires;

  @NonNull
  public final MaterialTextView tvItSeRecordings;

  public ItemSessionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivItSeMore, @NonNull ShareOptionsLayout soItSeShared, @NonNull MaterialTextView tvItSeDate, @NonNull MaterialTextView tvItSeExpires, @NonNull MaterialTextView tvItSeRecordings) {
    super(rootView, ivItSeMore);
    this.rootView = rootView;
    this.ivItSeMore = ivItSeMore;
    this.soItSeShared = soItSeShared;
    this.tvItSeDate = tvItSeDate;
    this.tvItSeExpires = tvItSeExpires;
    this.tvItSeRecordings = tvItSeRecordings;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.it_se_iv_more;
      ImageView ivItSeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItSeMore == null) {
        break missingId;
      }

      id = R.id.it_se_so_shared;
      ShareOptionsLayout soItSeShared = ViewBindings.findChildViewById(rootView, id);
      if (soItSeShared == null) {
        break missingId;
      }

      id = R.id.it_se_tv_date;
      MaterialTextView tvItSeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItSeDate == null) {
        break missingId;
      }

      id = R.id.it_se_tv_expires;
      MaterialTextView tvItSeExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvItSeExpires == null) {
        break missingId;
      }

      id = R.id.it_se_tv_recordings;
      MaterialTextView tvItSeRecordings = ViewBindings.findChildViewById(rootView, id);
      if (tvItSeRecordings == null) {
        break missingId;
      }

      return new ItemSessionBinding((MaterialCardView) rootView, ivItSeMore, soItSeShared, tvItSeDate, tvItSeExpires, tvItSeRecordings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
