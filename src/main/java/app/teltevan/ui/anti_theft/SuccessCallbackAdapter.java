/*
 * Adapts a Play services task success listener to a Kotlin function. Each result passed to
 * onSuccess goes unchanged to the wrapped function, and the function's return value is ignored.
 */
package app.teltevan.ui.anti_theft;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final Function1 callback;

    public SuccessCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object t) {
        Function1 callback2 = this.callback;
        Intrinsics.checkNotNullParameter(callback2, "$tmp0");
        callback2.invoke(t);
    }
}
