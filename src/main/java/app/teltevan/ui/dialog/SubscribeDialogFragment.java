/*
 * Paywall dialog: checkSubscription lets subscribers through and shows this dialog to everyone
 * else. On creation it logs a view event for both the monthly and the yearly offer. It then builds
 * its view from dialog_subscribe and fills the title, feature list and prices from static
 * BillingRepository values. The subscribe buttons are wired to SubscribeOptionClickListener. The
 * yearly row appears only when a yearly price string is cached, and then also states the percent
 * saved against twelve monthly payments.
 */
package app.teltevan.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import analytics.Analytics;
import app.nedze.R;
import app.teltevan.core.analytics.AnalyticsScreen;
import app.teltevan.core.billing.BillingRepository;
import app.teltevan.core.model.MonthlySubscriptionEvent;
import app.teltevan.core.model.User;
import app.teltevan.core.model.YearlySubscriptionEvent;

import checks.NullChecks;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import databinding.DialogSubscribeBinding;
import dialogs.DialogBuilder;
import views.ViewFinder;

public final class SubscribeDialogFragment extends Hilt_SubscribeDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public final AnalyticsScreen analyticsScreen = AnalyticsScreen.SUBSCRIBE_DIALOG;

    @Override
    public final AnalyticsScreen getAnalyticsScreen() {
        return this.analyticsScreen;
    }

    /**
     * Set in onCreateDialog from the inflated layout; every later access in that method checks it
     * for null.
     */
    public DialogSubscribeBinding binding;

    public BillingRepository billingRepository;

    /**
     * True for a subscriber. A free user (or no user yet) gets this paywall instead, and false, so
     * the paid action stops there.
     */
    public static boolean checkSubscription(FragmentManager fragmentManager, User user) {
        // getPayments() is read without a null check, so a non-null user must carry a payments
        // object.
        if (user != null && user.getPayments().getSubscribed()) {
            return true;
        }
        new SubscribeDialogFragment().show(fragmentManager, "SubscribeDialogFragment");
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // analytics is filled during attach, which precedes onCreate; if it is still null the
        // method stops with an uninitialized-property error. Both offers are logged, monthly
        // first, each time the fragment is created, recreation included.
        Analytics analytics = this.analytics;
        if (analytics != null) {
            analytics.logViewItem(new MonthlySubscriptionEvent());
            Analytics analytics2 = this.analytics;
            if (analytics2 != null) {
                analytics2.logViewItem(new YearlySubscriptionEvent());
            } else {
                NullChecks.throwUninitialized("analytics");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("analytics");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the view is handed to the dialog through builder.setView
        // below.
        View root = View.inflate(getContext(), R.layout.dialog_subscribe, null);
        // i always holds the id of the view being looked up, so a null lookup names that view in
        // the error at the end. Example: a layout without dg_sub_tv_features stops with "Missing
        // required view with ID:" and that resource name.
        int i = R.id.dg_sub_bt_subscribe_monthly;
        MaterialButton subscribeMonthly = (MaterialButton) ViewFinder.find(R.id.dg_sub_bt_subscribe_monthly, root);
        if (subscribeMonthly != null) {
            i = R.id.dg_sub_bt_subscribe_yearly;
            MaterialButton subscribeYearly = (MaterialButton) ViewFinder.find(R.id.dg_sub_bt_subscribe_yearly, root);
            if (subscribeYearly != null) {
                i = R.id.dg_sub_tv_features;
                MaterialTextView features = (MaterialTextView) ViewFinder.find(R.id.dg_sub_tv_features, root);
                if (features != null) {
                    i = R.id.dg_sub_tv_price_monthly;
                    MaterialTextView priceMonthly = (MaterialTextView) ViewFinder.find(R.id.dg_sub_tv_price_monthly, root);
                    if (priceMonthly != null) {
                        i = R.id.dg_sub_tv_price_yearly;
                        MaterialTextView priceYearly = (MaterialTextView) ViewFinder.find(R.id.dg_sub_tv_price_yearly, root);
                        if (priceYearly != null) {
                            i = R.id.dg_sub_tv_title;
                            MaterialTextView title = (MaterialTextView) ViewFinder.find(R.id.dg_sub_tv_title, root);
                            if (title != null) {
                                // All six views were found, so the binding receives only non-null
                                // views.
                                this.binding = new DialogSubscribeBinding((ConstraintLayout) root, subscribeMonthly, subscribeYearly, features, priceMonthly, priceYearly, title, 0);
                                DialogBuilder builder = new DialogBuilder(requireContext());
                                // The title is built by b_2.A from the app name, a space and the
                                // paid-version label.
                                String name = com.google.i18n.phonenumbers.b_2.A(getString(R.string.app_name), " ", getString(R.string.paid_version));
                                DialogSubscribeBinding dialogSubscribeBinding = this.binding;
                                // binding was assigned just above, so this and the later null
                                // checks pass; their throw branches only report an unset binding.
                                if (dialogSubscribeBinding != null) {
                                    ((MaterialTextView) dialogSubscribeBinding.title).setText(name);
                                    String string3 = getString(R.string.popup_subscribe_unlimited_tracking_switch);
                                    String string4 = getString(R.string.popup_subscribe_unlimited_storage_switch);
                                    String string5 = getString(R.string.popup_subscribe_ad_free);
                                    // Three bullet lines, each starting with "• ", separated by
                                    // newlines, with no trailing newline.
                                    String content = new StringBuilder("\u2022 ").append(string3).append("\n\u2022 ").append(string4).append("\n\u2022 ").append(string5).toString();
                                    DialogSubscribeBinding dialogSubscribeBinding2 = this.binding;
                                    if (dialogSubscribeBinding2 != null) {
                                        ((MaterialTextView) dialogSubscribeBinding2.features).setText(content);
                                        DialogSubscribeBinding dialogSubscribeBinding3 = this.binding;
                                        if (dialogSubscribeBinding3 != null) {
                                            ((MaterialButton) dialogSubscribeBinding3.subscribeMonthly).setOnClickListener(new SubscribeOptionClickListener(this, 0));
                                            DialogSubscribeBinding dialogSubscribeBinding4 = this.binding;
                                            if (dialogSubscribeBinding4 != null) {
                                                ((MaterialTextView) dialogSubscribeBinding4.priceMonthly).setText(getString(R.string.popup_subscribe_amount_per_month, BillingRepository.monthlyPrice));
                                                String string6 = BillingRepository.pendingSkuCache;
                                                // A non-null pendingSkuCache is used as the per-year
                                                // price text; when it is null the else branch hides
                                                // both yearly views.
                                                if (string6 != null) {
                                                    String string7 = getString(R.string.popup_subscribe_amount_per_year, string6);
                                                    NullChecks.checkExpression(string7, "getString(...)");
                                                    Long l = BillingRepository.monthlyPriceMicros;
                                                    // The saving is appended only when both micro prices
                                                    // are known; otherwise only the per-year price is
                                                    // shown.
                                                    if (l != null && BillingRepository.yearlyPriceMicros != null) {
                                                        NullChecks.checkNotNull(l);
                                                        // Monthly price over a whole year, to compute the yearly saving
                                                        float fLongValue = (l.longValue() / 1000000.0f) * 12;
                                                        Long l2 = BillingRepository.yearlyPriceMicros;
                                                        NullChecks.checkNotNull(l2);
                                                        // Saving percent = (int)((1 - yearly / (12 *
                                                        // monthly)) * 100), cut toward zero. Example:
                                                        // monthly 4990000 micros gives 59.88 a year, yearly
                                                        // 39990000 micros gives 39.99 / 59.88 = 0.668, so 33
                                                        // is appended after ". ". A yearly price above
                                                        // twelve monthly payments gives a negative number.
                                                        string7 = com.google.i18n.phonenumbers.b_2.A(string7, ". ", getString(R.string.popup_subscribe_save, Integer.valueOf((int) ((1 - ((l2.longValue() / 1000000.0f) / fLongValue)) * 100))));
                                                    }
                                                    DialogSubscribeBinding dialogSubscribeBinding5 = this.binding;
                                                    if (dialogSubscribeBinding5 != null) {
                                                        ((MaterialTextView) dialogSubscribeBinding5.priceYearly).setText(string7);
                                                        DialogSubscribeBinding dialogSubscribeBinding6 = this.binding;
                                                        if (dialogSubscribeBinding6 != null) {
                                                            ((MaterialButton) dialogSubscribeBinding6.subscribeYearly).setVisibility(0);
                                                            DialogSubscribeBinding dialogSubscribeBinding7 = this.binding;
                                                            if (dialogSubscribeBinding7 != null) {
                                                                ((MaterialTextView) dialogSubscribeBinding7.priceYearly).setVisibility(0);
                                                                DialogSubscribeBinding dialogSubscribeBinding8 = this.binding;
                                                                if (dialogSubscribeBinding8 != null) {
                                                                    ((MaterialButton) dialogSubscribeBinding8.subscribeYearly).setOnClickListener(new SubscribeOptionClickListener(this, 1));
                                                                } else {
                                                                    NullChecks.throwUninitialized("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                NullChecks.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    DialogSubscribeBinding dialogSubscribeBinding9 = this.binding;
                                                    if (dialogSubscribeBinding9 != null) {
                                                        ((MaterialButton) dialogSubscribeBinding9.subscribeYearly).setVisibility(8);
                                                        DialogSubscribeBinding dialogSubscribeBinding10 = this.binding;
                                                        if (dialogSubscribeBinding10 != null) {
                                                            ((MaterialTextView) dialogSubscribeBinding10.priceYearly).setVisibility(8);
                                                        } else {
                                                            NullChecks.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        NullChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                }
                                                // No builder buttons are added, so the two subscribe
                                                // buttons are the dialog's only actions.
                                                builder.setView(root);
                                                return builder.create();
                                            }
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns i into a full
        // "package:type/entry" name for the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
