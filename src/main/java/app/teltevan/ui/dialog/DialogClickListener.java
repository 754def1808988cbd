/*
 * Routes clicks for many unrelated screens through one View.OnClickListener: kind picks the
 * branch, and first and second carry that branch's two inputs, which are cast on each click to the
 * types the branch expects. The time-picker branches turn the picked hour and minute into epoch
 * milliseconds and hand them to a fragment field, a callback or SafetyCheckActivity. The other
 * branches open a URL, start a purchase, or build a single-choice accuracy dialog. The last two
 * run a wrapped listener and then dismiss the popup or message bar that held it. If kind and
 * arguments do not match, the click fails with a ClassCastException, not the constructor.
 */
package app.teltevan.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0;

import alert.DialogParams;
import app.nedze.R;
import app.teltevan.core.billing.BillingRepository;
import app.teltevan.core.billing.Sku;
import app.teltevan.core.model.LocationAccuracy;
import app.teltevan.core.model.LocationTracking;
import app.teltevan.core.model.User;
import app.teltevan.ui.fake_call.FakeCallSettingsFragment;
import app.teltevan.ui.safety_check.SafetyCheckActivity;
import app.teltevan.ui.settings.CustomStartSettingsFragment;
import app.teltevan.ui.settings.LocationSettingsFragment;
import app.teltevan.ui.settings.SettingsFragment;
import app.teltevan.ui.settings.SettingsHandler;
import app.teltevan.ui.view.ShareOptionsLayout;
import app.teltevan.ui.view.TagView;

import bars.MessageBar;
import bars.TransientBar;
import checks.NullChecks;
import com.google.android.material.timepicker.MaterialTimePicker;
import dialogs.DialogBuilder;
import functions.Callback;
import listeners.ItemClickListener;
import logging.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.q_2;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 8 choose the explicit cases, and any other value, 9 included, falls
     * through to the message-bar case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Fragment fragment = (LegalAdviceDialogFragment) first;
                String url = (String) second;
                u0 companion = LegalAdviceDialogFragment.Companion;
                // Any ACTION_VIEW handler may open the URL; a parse or launch failure, such as
                // ActivityNotFoundException when nothing can handle it, is logged and the click
                // ends without feedback.
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    Logger.tree.log(e);
                }
                return;
            }
            case 1: {
                MaterialTimePicker picker = (MaterialTimePicker) first;
                FakeCallSettingsFragment fragment = (FakeCallSettingsFragment) second;
                int defaultValue = FakeCallSettingsFragment.DEFAULT_VALUE;
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the value
                // is today at the picked time with seconds zeroed; unlike kind 2, a time earlier
                // than now stays on today.
                calendar.set(11, picker.getHour());
                calendar.set(12, picker.getMinute());
                calendar.set(13, 0);
                Long time = calendar.getTimeInMillis();
                // The time is stored before refresh() and onSettingsChanged(true), so both run
                // after callTime already holds the new value.
                fragment.callTime.setValue(time);
                fragment.refresh();
                fragment.onSettingsChanged(true);
                return;
            }
            case 2: {
                MaterialTimePicker picker = (MaterialTimePicker) first;
                Callback timeSet = (Callback) second;
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, picker.getHour());
                calendar.set(12, picker.getMinute());
                calendar.set(13, 0);
                // A time already passed today means the same time tomorrow
                if (calendar.before(Calendar.getInstance())) {
                    // Field 5 is DAY_OF_MONTH, and add rolls the month and year over as needed.
                    // Example: picking 09:00 at 09:00:30 gives 09:00:00 today, which is before
                    // now, so the callback gets 09:00 tomorrow.
                    calendar.add(5, 1);
                }
                timeSet.invoke(calendar.getTimeInMillis());
                return;
            }
            case 3:
                // For kind 3, first is the picker and second the activity, and
                // SafetyCheckActivity.onTimePicked does all the time handling.
                SafetyCheckActivity.onTimePicked((MaterialTimePicker) first, (SafetyCheckActivity) second);
                return;
            case 4: {
                MaterialTimePicker picker = (MaterialTimePicker) first;
                CustomStartSettingsFragment fragment = (CustomStartSettingsFragment) second;
                u0 companion = CustomStartSettingsFragment.Companion;
                // Same today-at-picked-time value as kind 1, with no roll-over to tomorrow,
                // written to startTime; this branch calls no refresh() before
                // onSettingsChanged(true).
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, picker.getHour());
                calendar.set(12, picker.getMinute());
                calendar.set(13, 0);
                Long time = calendar.getTimeInMillis();
                fragment.startTime.setValue(time);
                fragment.onSettingsChanged(true);
                return;
            }
            case 5: {
                LocationSettingsFragment fragment = (LocationSettingsFragment) first;
                List accuracies = (List) second;
                SettingsHandler companion = LocationSettingsFragment.Companion;
                // Rows are the localized names of the accuracies in list order, so row index i
                // maps back to accuracies.get(i).
                DialogBuilder builder = new DialogBuilder(fragment.requireContext());
                builder.setTitleResource(R.string.popup_location_settings_accuracy);
                Iterable iterable = (Iterable) accuracies;
                ArrayList names = new ArrayList<>(q_2.M(iterable, 10));
                for (LocationAccuracy accuracy : (Iterable<LocationAccuracy>) iterable) {
                    names.add(fragment.getString(accuracy.getAccuracyString()));
                }
                CharSequence[] items = (CharSequence[]) names.toArray(new String[0]);
                LocationTracking tracking = fragment.locationTracking;
                // locationTracking must be set before this click; if it is not, the branch stops
                // with an uninitialized-property error and no dialog is shown.
                if (tracking == null) {
                    NullChecks.throwUninitialized("locationTracking");
                    throw null;
                }
                // Preselects the row of the current accuracy; an accuracy missing from the list
                // makes indexOf return -1.
                int checkedItem = accuracies.indexOf(tracking.getAccuracy());
                // Row clicks go to ItemClickListener kind 1 with the same fragment and list, which
                // keeps row indices aligned with list positions.
                ItemClickListener listener = new ItemClickListener(1, fragment, accuracies);
                DialogParams params = builder.params;
                params.items = items;
                params.onClickListener = listener;
                params.checkedItem = checkedItem;
                params.isSingleChoice = true;
                (fragment.dialog = builder.create()).show();
                return;
            }
            case 6: {
                User user = (User) first;
                Fragment fragment = (SettingsFragment) second;
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                try {
                    // The Play Store subscriptions page is opened for the user's subscribed
                    // product and this app's package. The URL is built inside the try, so a
                    // failure while reading the payments is logged like a launch failure.
                    String url = "https://play.google.com/store/account/subscriptions?sku="
                            + user.getPayments().getSubscribedProductId() + "&package=app.nedze";
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    Logger.tree.log(e);
                }
                return;
            }
            case 7: {
                ShareOptionsLayout layout = (ShareOptionsLayout) first;
                Activity activity = (Activity) second;
                int defaultValue = ShareOptionsLayout.DEFAULT_VALUE;
                BillingRepository billingRepository = layout.billingRepository;
                // billingRepository must already be injected into the layout; if not, the branch
                // stops with an uninitialized-property error, otherwise the purchase flow starts
                // for the SMS_2 product on the given activity.
                if (billingRepository == null) {
                    NullChecks.throwUninitialized("billingRepository");
                    throw null;
                }
                billingRepository.purchase(activity, Sku.SMS_2.getProductId());
                return;
            }
            case 8: {
                View.OnClickListener listener = (View.OnClickListener) first;
                PopupWindow popupWindow = (PopupWindow) second;
                int defaultValue = TagView.DEFAULT_VALUE;
                // The wrapped listener gets the clicked view and runs while the popup is still
                // open; the popup is dismissed only afterwards.
                listener.onClick(view);
                popupWindow.dismiss();
                return;
            }
            default: {
                TransientBar bar = (MessageBar) first;
                View.OnClickListener listener = (View.OnClickListener) second;
                int[] styleAttrs = MessageBar.STYLE_ATTRS;
                // Same order for a MessageBar: the wrapped action runs first, then the bar is
                // dismissed through dispatchDismiss(1).
                listener.onClick(view);
                bar.dispatchDismiss(1);
                return;
            }
        }
    }
}
