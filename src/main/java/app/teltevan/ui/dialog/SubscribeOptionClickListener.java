/*
 * Starts a subscription purchase when a subscribe dialog option is tapped. One listener class
 * serves both options. Kind 0 buys the monthly product and any other kind buys the yearly one.
 * Both go through the fragment's billingRepository with the fragment's activity, and then the
 * dialog is dismissed. The fragment must be attached at click time, because requireActivity needs
 * a host.
 */
package app.teltevan.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.teltevan.core.billing.BillingRepository;
import app.teltevan.core.billing.Sku;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeOptionClickListener implements View.OnClickListener {
    /**
     * Selects the plan: 0 means monthly, and every other value means yearly.
     */
    public final int kind;

    public final SubscribeDialogFragment fragment;

    public SubscribeOptionClickListener(SubscribeDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SubscribeDialogFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                int stable = SubscribeDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BillingRepository billingRepository = fragment.billingRepository;
                // billingRepository is a late-initialized field, so a click before it is set
                // throws instead of purchasing.
                if (billingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
                    throw null;
                }
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                billingRepository.purchase(activity, Sku.SUBSCRIBE_MONTHLY.getProductId());
                // Dismissal comes right after the purchase call returns, so the dialog closes
                // whatever the purchase flow later reports.
                fragment.dismiss();
                return;
            }
            default: {
                int stable = SubscribeDialogFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BillingRepository billingRepository = fragment.billingRepository;
                if (billingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
                    throw null;
                }
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                billingRepository.purchase(activity, Sku.SUBSCRIBE_YEARLY.getProductId());
                fragment.dismiss();
                return;
            }
        }
    }
}
