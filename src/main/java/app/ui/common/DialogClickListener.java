package app.ui.common;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.teltevan.core.event.ShowAppUpdatedEvent;
import app.teltevan.core.model.LocationAccuracy;
import app.teltevan.core.model.LocationTracking;
import app.teltevan.ui.base.BaseBusActivity;
import app.teltevan.ui.settings.LocationSettingsFragment;
import app.teltevan.ui.settings.SettingsFragment;

import binding.LiveBinding;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.database.o_2;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import runtime.Intrinsics;

/**
 * One listener class for several dialogs; kind decides how target and argument are cast, so a
 * mismatched pair fails with ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogClickListener(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // kind 0 opens the store page, 1 applies the chosen location accuracy, anything else requests the overlay permission.
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final BaseBusActivity activity = (BaseBusActivity) target;
                final ShowAppUpdatedEvent event = (ShowAppUpdatedEvent) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                final String packageId = event.packageId;
                try {
                    // The market scheme opens the store app; if no app handles it, the web link
                    // below is tried instead.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageId)));
                }
                catch (ActivityNotFoundException e) {
                    // If no browser handles this either, the exception propagates.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
                }
                break;
            }
            case 1: {
                final LocationSettingsFragment fragment = (LocationSettingsFragment) target;
                final List accuracies = (List) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(accuracies, "$accuracies");
                final LocationTracking locationTracking = fragment.locationTracking;
                if (locationTracking == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationTracking");
                    throw null;
                }
                final com.google.firebase.database.DatabaseReference userRef = fragment.userRef;
                if (userRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userRef");
                    throw null;
                }
                // which is the tapped item index, so accuracies must be in the same order as the
                // dialog items.
                locationTracking.setAccuracy(userRef, (LocationAccuracy) accuracies.get(which));
                final LiveBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final TextView accuracyText = (MaterialTextView) binding.textView;
                // Read again after setAccuracy so the label shows the value just stored.
                final LocationTracking currentTracking = fragment.locationTracking;
                if (currentTracking == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationTracking");
                    throw null;
                }
                accuracyText.setText(fragment.getString(currentTracking.getAccuracy().getAccuracyString()));
                final AlertDialog accuracyDialog = fragment.accuracyDialog;
                // The dialog may not have been kept; a null reference is skipped.
                if (accuracyDialog != null) {
                    accuracyDialog.dismiss();
                    break;
                }
                break;
            }
            default: {
                final SettingsFragment fragment = (SettingsFragment) target;
                final Intent intent = (Intent) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                fragment.trackEvent("permission_overlay_request");
                // The event is recorded before the permission screen is launched.
                fragment.settingsLauncher.launch(intent);
                break;
            }
        }
    }
}
