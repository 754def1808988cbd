package kotlinsupport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for the R8-merged Kotlin helpers the recovery tool named KotlinSupport:
 * kotlin.jvm.internal.Intrinsics (checkNotNullParameter, areEqual, checkNotNull) and
 * BuildersKt.launch$default; each hands on to the real one (through rg.d_2 for launch).
 */
public final class KotlinSupport {
    private KotlinSupport() {}

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int defaultsMask) {
        return rg.d_2.o(scope, context, start, block, defaultsMask);
    }
}
