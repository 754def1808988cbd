package sc;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stands in for the R8-merged helper sc.b_2: b = the application scope the shared flows live in
 * (util.ToastUtils.appScope), a = CoroutineScope(context), h0/g0 = Toast.makeText(...).show() with
 * a text or a string resource, j0 = a vibration burst (util.ContextUtils.vibrate).
 */
public final class b_2 {
    private b_2() {}

    public static CoroutineScope b() {
        return util.ToastUtils.appScope();
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void h0(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void g0(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static Vibrator j0(Context context, long milliseconds) {
        return util.ContextUtils.vibrate(context, milliseconds);
    }
}
