package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stands in for androidx.appcompat.app.AlertDialog.Builder under the name the recovery tool gave it
 * (dialog.AlertDialogBuilder); every member is the real builder's.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
