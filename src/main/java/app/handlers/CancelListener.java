/*
 * Turns a dialog cancel into a call to the owning GestureDialog's onDialogFinished, the same call
 * the click handlers make when they finish.
 */
package app.handlers;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final GestureDialog owner;

    public CancelListener(GestureDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        GestureDialog adsLoader = owner;
        adsLoader.onDialogFinished();
    }
}
