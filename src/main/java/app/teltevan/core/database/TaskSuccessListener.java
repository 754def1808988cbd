/*
 * Adapts a Callback to a Task success listener; for every kind, onSuccess checks the callback and
 * passes it the task result unchanged.
 */
package app.teltevan.core.database;



import callbacks.Callback;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlinsupport.KotlinSupport;

public final class TaskSuccessListener implements OnSuccessListener {
    // Selects the call site this listener was created for.
    public final int kind;
    public final Callback callback;

    /**
     * No kind is rejected; kinds 0 to 4 and any other value behave alike in onSuccess.
     */
    public TaskSuccessListener(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // The six branches differ only in their label and run the same two calls.
        switch (this.kind) {
            case 0:
                // Each branch passes callback to the not-null check under the name $tmp0 before
                // invoking it with the result.
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            case 1:
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            case 2:
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            case 3:
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            case 4:
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            default:
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
        }
    }
}
