/*
 * Bridges the callback interface j_2 to a Kotlin function. Each z_2 value passed to a is handed
 * unchanged to the wrapped function, and the function's result is dropped.
 */
package app.teltevan.ui.anti_theft;

import com.google.firebase.storage.j_2;
import com.google.firebase.storage.z_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StorageCallbackAdapter implements j_2 {
    public final Function1 callback;

    public StorageCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(z_2 state) {
        Function1 callback2 = this.callback;
        Intrinsics.checkNotNullParameter(callback2, "$tmp0");
        callback2.invoke(state);
    }
}
