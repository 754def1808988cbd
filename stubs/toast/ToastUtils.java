package toast;

import android.content.Context;
import android.widget.Toast;

/** Stands in for the app's toast helper under the name toast.ToastUtils: Toast.makeText(...).show(). */
public final class ToastUtils {
    private ToastUtils() {}

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
