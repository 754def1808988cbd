package helpers;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Stands in for the app's permission helpers named helpers.ToastUtils: hasPermission =
 * ContextCompat.checkSelfPermission is granted; setPermissionKey records that answer as a
 * Crashlytics custom key (as App does for the location permissions).
 */
public final class ToastUtils {
    private ToastUtils() {}

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void setPermissionKey(Context context, String key, String permission) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, hasPermission(context, permission));
    }
}
