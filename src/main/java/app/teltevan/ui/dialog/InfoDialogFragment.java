/*
 * Shows a plain message dialog whose title and message come from string resource ids passed as
 * arguments, with a single OK button.
 */
package app.teltevan.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.p0_2;

import app.nedze.R;
import app.teltevan.core.analytics.AnalyticsScreen;
import app.teltevan.core.utils.DialogButtonListener;

import dialogs.DialogBuilder;

public final class InfoDialogFragment extends Hilt_InfoDialogFragment {

    public static final p0_2 Companion = new p0_2(25, 0);

    /**
     * Screen id reported to analytics through getAnalyticsScreen.
     */
    public final AnalyticsScreen analyticsScreen = AnalyticsScreen.INFO_DIALOG;

    /** Shows a tip: title and message are string resources (0 leaves one out). */
    public static void show(FragmentManager manager, int titleRes, int messageRes) {
        Bundle args = new Bundle();
        args.putInt("ARG_TITLE", titleRes);
        args.putInt("ARG_MESSAGE", messageRes);
        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.setArguments(args);
        // The tag is the class name; nothing here checks for an existing dialog with that tag, so
        // each call shows a new one.
        dialog.show(manager, InfoDialogFragment.class.getName());
    }

    @Override
    public final AnalyticsScreen getAnalyticsScreen() {
        return analyticsScreen;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(requireContext());

        // A missing or zero ARG_TITLE leaves the title unset; ARG_MESSAGE below follows the same
        // rule, so both 0 gives a dialog with only the OK button.
        int title = requireArguments().getInt("ARG_TITLE", 0);
        if (title != 0) {
            builder.setTitle(getString(title));
        }
        int message = requireArguments().getInt("ARG_MESSAGE", 0);
        if (message != 0) {
            builder.params.message = getString(message);
        }
        // The OK button's handler is DialogButtonListener kind 2, bound to this fragment.
        builder.setPositiveButton(R.string.button_ok, new DialogButtonListener(this, 2));
        return builder.create();
    }
}
