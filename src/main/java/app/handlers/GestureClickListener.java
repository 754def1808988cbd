/*
 * Dialog button handler that reports a gesture choice based on the value held in a shared
 * AtomicInteger, and then always ends the dialog, whatever that value is.
 */
package app.handlers;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.zzdvi;
import com.google.android.gms.internal.ads.zzdvm;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureClickListener implements DialogInterface.OnClickListener {
    public final GestureDialog owner;
    public final AtomicInteger counter;
    public final int initialValue, shakeValue, flickValue;

    public GestureClickListener(GestureDialog owner, AtomicInteger counter, int initialValue, int shakeValue, int flickValue) {
        this.owner = owner;
        this.counter = counter;
        this.initialValue = initialValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        GestureDialog adsLoader = owner;
        AtomicInteger counter = this.counter;
        // No gesture is reported while the counter still holds initialValue; otherwise shakeValue
        // maps to SHAKE, flickValue to FLICK and anything else to NONE. For example, with values
        // 0, 1 and 2, a counter of 5 reports NONE.
        if (counter.get() != this.initialValue) {
            zzdvm tracker = adsLoader.gestureTracker;
            if (counter.get() == this.shakeValue) {
                tracker.zzl(zzdvi.SHAKE);
            } else if (counter.get() == this.flickValue) {
                tracker.zzl(zzdvi.FLICK);
            } else {
                tracker.zzl(zzdvi.NONE);
            }
        }
        adsLoader.onDialogFinished();
    }
}
