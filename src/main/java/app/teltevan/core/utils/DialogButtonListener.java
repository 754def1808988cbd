package app.teltevan.core.utils;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Button of a dialog fragment; kind 2 is the OK button of InfoDialogFragment, which closes it.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DialogFragment fragment;

    public final int kind;

    public DialogButtonListener(DialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 2) {
            this.fragment.dismiss();
        }
    }
}
