package util;

import android.content.Context;
import android.widget.Toast;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for the app's helper that the recovery tool named util.ToastUtils: coroutine scope
 * helpers (the application scope the data sources share their flows in, a scope on a dispatcher,
 * the ensureActive check) and a toast. Each hands on to kotlinx.coroutines or Toast.
 */
public final class ToastUtils {
    private static CoroutineScope appScope;

    private ToastUtils() {}

    /** One scope for the whole process, on Default, that one failing child does not cancel. */
    public static synchronized CoroutineScope appScope() {
        if (appScope == null) {
            appScope = CoroutineScopeKt.CoroutineScope(
                    SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        }
        return appScope;
    }

    public static CoroutineScope scope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void ensureActive(CoroutineScope scope) {
        CoroutineScopeKt.ensureActive(scope);
    }

    /** Throws CancellationException when the scope was cancelled while it waited. */
    public static void cancelPending(CoroutineScope scope) {
        CoroutineScopeKt.ensureActive(scope);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
