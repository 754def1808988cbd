package app.teltevan.core.utils;

import android.content.DialogInterface;

import app.teltevan.ui.base.BaseBusActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every known kind cancels the dialog; an unknown kind does nothing.
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            default:
                return;
        }
    }
}
