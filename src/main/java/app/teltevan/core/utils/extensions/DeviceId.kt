package app.teltevan.core.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * This device's id in the devices table: the Android id, stable for the app on this device.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
