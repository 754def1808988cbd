/*
 * Acts on a tracking's file when run. A non-null file path is passed to f1_2.f, and a null path
 * does nothing. Both kind values take the same path.
 */
package app.teltevan.ui.gallery;

import androidx.lifecycle.f1_2;

import app.teltevan.core.model.Tracking;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileRunnable implements Runnable {
    public final int kind;

    public final Tracking tracking;

    public DeleteFileRunnable(Tracking tracking, int i) {
        this.kind = i;
        this.tracking = tracking;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Tracking tracking = this.tracking;
        switch (i) {
            case 0:
                // getFile is read a second time after the check, and checkNotNull guards against
                // it having become null in between.
                if (tracking.getFile() != null) {
                    String file = tracking.getFile();
                    Intrinsics.checkNotNull(file);
                    f1_2.f(file);
                }
                return;
            default:
                if (tracking.getFile() != null) {
                    String file = tracking.getFile();
                    Intrinsics.checkNotNull(file);
                    f1_2.f(file);
                }
                return;
        }
    }
}
