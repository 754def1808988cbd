package app.teltevan.core.database;

import androidx.lifecycle.u0;

import app.teltevan.core.service.CustomStartService;
import app.teltevan.core.service.FakeCallService;
import app.teltevan.ui.main.MainActivity;

import callbacks.Callback;
import com.google.android.gms.tasks.OnSuccessListener;
import encoding.ByteEncoder;
import kotlinsupport.KotlinSupport;

/**
 * One listener type reused at several call sites; kind picks the branch, and every branch passes
 * the task result to callback.
 */
public final class TaskSuccessListener implements OnSuccessListener {
    // Selects the call site this listener was created for.
    public final int kind;
    public final Callback callback;

    public TaskSuccessListener(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                // Fails fast if callback is null rather than dropping the result.
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            case 1:
                // Static reads keep the owning class initialized.
                u0 companion = CustomStartService.Companion;
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
            case 2:
                ByteEncoder byteEncoder = FakeCallService.Companion;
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
                // Any kind outside 0 to 4 lands here, including negatives.
                int requestCode = MainActivity.REQUEST_CODE;
                KotlinSupport.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(result);
                return;
        }
    }
}
