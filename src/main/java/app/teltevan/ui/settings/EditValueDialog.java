/*
 * Builds a dialog for editing one integer setting. It inflates dialog_edit_value and pre-fills the
 * text field with the ARG_VALUE argument. The title comes from the ARG_TITLE string resource. OK
 * is wired to EditValueConfirmListener, which gets the binding, this dialog, the old value and the
 * title id; Cancel has no listener of its own.
 */
package app.teltevan.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.nedze.R;
import app.teltevan.core.analytics.AnalyticsScreen;

import common.ByteEncoder;
import databinding.DialogEnterPasswordBinding;
import dialog.AlertDialogBuilder;
import views.ViewFinder;

public final class EditValueDialog
        extends Hilt_EditValueDialog
{
    public static final ByteEncoder Companion = new ByteEncoder();

    public final AnalyticsScreen analyticsScreen = AnalyticsScreen.EDIT_VALUE_DIALOG;

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState)
    {
        final AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext());
        final View view = View.inflate(this.getContext(), R.layout.dialog_edit_value, null);

        /* Configure views */
        final AppCompatEditText valueText = (AppCompatEditText) ViewFinder.findChildViewById(R.id.dg_et_value, view);
        // The edit field is required; without it, creation fails with a NullPointerException
        // naming the resource of the missing id.
        if (valueText == null)
        {
            final String resourceName = view.getResources().getResourceName(R.id.dg_et_value);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated layout root must be a FrameLayout for this cast to succeed.
        final DialogEnterPasswordBinding binding = new DialogEnterPasswordBinding((FrameLayout) view, valueText, 0);
        // requireArguments throws when the dialog has no arguments, and a missing ARG_VALUE reads
        // as 0.
        final int oldValue = this.requireArguments().getInt("ARG_VALUE");

        builder.setView(view);
        // titleRes goes to the OK listener, while the title shown is looked up again from the same
        // argument.
        final int titleRes = this.requireArguments().getInt("ARG_TITLE");
        builder.setTitle(this.getString(this.requireArguments().getInt("ARG_TITLE")));
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.setPositiveButton(R.string.button_ok,
                new EditValueConfirmListener
                        (
                                binding, this, oldValue, titleRes
                        ));

        // Pre-filled after the buttons are set, using the decimal text of the old value; for
        // example, 30 becomes "30".
        valueText.setText(String.valueOf(oldValue));

        return builder.create();
    }

    @Override
    @NonNull
    public final AnalyticsScreen getAnalyticsScreen()
    {
        return this.analyticsScreen;
    }
}
