package app.teltevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nedze.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for layout native_ad.xml, as the view binding generator writes it. The attribution and the ad view are checked but not kept (the code finds the ad view by id).
 */
public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView naBody;

  @NonNull
  public final MaterialButton naBtn;

  @NonNull
  public final MaterialTextView naHeadline;

  public NativeAdBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView naBody, @NonNull MaterialButton naBtn, @NonNull MaterialTextView naHeadline) {
    this.rootView = rootView;
    this.naBody = naBody;
    this.naBtn = naBtn;
    this.naHeadline = naHeadline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.na_ad_attribution;
      MaterialTextView naAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (naAdAttribution == null) {
        break missingId;
      }

      id = R.id.na_ad_view;
      View naAdView = ViewBindings.findChildViewById(rootView, id);
      if (naAdView == null) {
        break missingId;
      }

      id = R.id.na_body;
      MaterialTextView naBody = ViewBindings.findChildViewById(rootView, id);
      if (naBody == null) {
        break missingId;
      }

      id = R.id.na_btn;
      MaterialButton naBtn = ViewBindings.findChildViewById(rootView, id);
      if (naBtn == null) {
        break missingId;
      }

      id = R.id.na_headline;
      MaterialTextView naHeadline = ViewBindings.findChildViewById(rootView, id);
      if (naHeadline == null) {
        break missingId;
      }

      return new NativeAdBinding((MaterialCardView) rootView, naBody, naBtn, naHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
