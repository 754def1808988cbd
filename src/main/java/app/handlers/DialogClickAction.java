/*
 * Dialog click handler that dispatches on type: 0 stores the clicked index in an AtomicInteger, 1
 * ends the GestureDialog, and any other value opens a help page with the ProductDetails context.
 */
package app.handlers;

import android.content.DialogInterface;
import android.net.Uri;

import ads.AdServices;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            // which is the list position for item clicks or a negative button constant, and it is
            // kept so a later click can read it.
            case 0:
                ((AtomicInteger) target).set(which);
                return;
            case 1:
                GestureDialog adsLoader = (GestureDialog) target;
                adsLoader.onDialogFinished();
                return;
            default:
                ProductDetails details = (ProductDetails) target;
                AdUtils utils = AdServices.instance.utils;
                AdUtils.openUri(details.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
        }
    }
}
