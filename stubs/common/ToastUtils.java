package common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;

/**
 * Stands in for the app's helper named common.ToastUtils: whether the app may draw over other
 * apps (Settings.canDrawOverlays), and the Activity a context wraps, if any.
 */
public final class ToastUtils {
    private ToastUtils() {}

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
