/*
 * Adapts a Callback to a Task success listener: onSuccess hands the task result to the stored
 * callback unchanged, whatever kind was chosen.
 */
package app.teltevan.core.database;

import callbacks.Callback;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ForwardingSuccessListener implements OnSuccessListener {
    // Selects the call site this listener was created for.
    public final int kind;
    public final Callback callback;

    /**
     * Both branches store the callback as given, so every kind builds the same listener.
     */
    public ForwardingSuccessListener(Callback callback, int kind) {
        this.kind = kind;
        if (kind != 1 && kind != 2) {
            this.callback = callback;
        } else {
            this.callback = callback;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(result);
                return;
            case 1:
                this.callback.invoke(result);
                return;
            default:
                this.callback.invoke(result);
                return;
        }
    }
}
