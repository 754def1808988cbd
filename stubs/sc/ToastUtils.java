package sc;

import android.content.Context;
import android.widget.Toast;

/** Stands in for the app's toast helper under the name sc.ToastUtils: Toast.makeText(...).show(). */
public final class ToastUtils {
    private ToastUtils() {}

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
