package toasts;

import android.content.Context;
import android.os.Vibrator;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stands in for the app's helper named toasts.ToastUtils: checkScope = CoroutineScope.ensureActive;
 * show(context, ms) = the fake call's vibration burst (util.ContextUtils.vibrate).
 */
public final class ToastUtils {
    private ToastUtils() {}

    /** Throws CancellationException when the scope was cancelled while it waited. */
    public static void checkScope(CoroutineScope scope) {
        CoroutineScopeKt.ensureActive(scope);
    }

    public static Vibrator show(Context context, long milliseconds) {
        return util.ContextUtils.vibrate(context, milliseconds);
    }
}
