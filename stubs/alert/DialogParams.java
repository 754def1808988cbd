package alert;

import android.content.DialogInterface;

/**
 * Stands in for androidx.appcompat.app.AlertController.AlertParams (the builder's P) under the name
 * the recovery tool gave it (alert.DialogParams): the values the code sets on a builder's params,
 * which dialogs.DialogBuilder hands on to the real builder when it creates the dialog.
 */
public final class DialogParams {
    public CharSequence message;

    public CharSequence[] items;

    public DialogInterface.OnClickListener onClickListener;

    public int checkedItem = -1;

    public boolean isSingleChoice;
}
