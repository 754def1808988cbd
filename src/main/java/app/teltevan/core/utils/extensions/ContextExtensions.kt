package app.teltevan.core.utils.extensions

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.AttrRes
import extensions.getThemeColor

/** The time stamps written to the database: the app's clock (TrueTime when it is synced). */
fun nowTimestamp(): Long = DateUtils2.currentTime()

/** The color a theme attribute resolves to. */
fun Context.colorOf(@AttrRes attr: Int): Int = getThemeColor(attr)

/** Vibrates once for [millis] and returns the vibrator, so the caller can cancel it. */
fun Context.getVibrator(millis: Long): Vibrator? {
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }
    vibrator?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    return vibrator
}

/** Whether the app may draw over other apps (the safety check and remote start need it). */
fun Context.hasOverlayPermission(): Boolean = android.provider.Settings.canDrawOverlays(this)

fun Context.toast(@androidx.annotation.StringRes text: Int, duration: Int) =
    android.widget.Toast.makeText(this, text, duration).show()

/** The app's clock, as the remote start screens stamp their writes. */
fun currentTime(): Long = DateUtils2.currentTime()
