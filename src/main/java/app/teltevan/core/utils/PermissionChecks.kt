package app.teltevan.core.utils

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import timber.log.Timber

// Permission and location checks of the custom start settings. Each check answers the state at
// the moment it is made; with request set, what is missing is asked for through the launcher and
// the caller handles the answer in the launcher's callback.

/** Exact alarms (Android 12+ needs the user's consent); asks for it in the system settings. */
fun checkAlarmPermission(context: Context, launcher: ActivityResultLauncher<Intent>, request: Boolean): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    if (alarmManager.canScheduleExactAlarms()) return true
    if (request) {
        launcher.launch(
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))
        )
    }
    return false
}

/**
 * Fine location and, from Android 10 on, background location (places trigger while the app is
 * closed). The foreground permissions are asked first; background location only once they are
 * granted.
 */
fun checkLocationPermission(
    fragment: Fragment,
    launcher: ActivityResultLauncher<Array<String>>,
    backgroundLauncher: ActivityResultLauncher<String>,
    request: Boolean
): Boolean {
    val context = fragment.requireContext()
    if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
        if (request) {
            launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        return false
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        !granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    ) {
        if (request) backgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return false
    }
    return true
}

/** The newest location any provider knows, or null without permission or fix. */
fun getLastLocation(context: Context, onLocation: (Location?) -> Unit) {
    if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
        !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    ) {
        onLocation(null)
        return
    }
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val location = try {
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    } catch (e: SecurityException) {
        null
    }
    onLocation(location)
}

/** Opens the place picker on the last known location; the picked place comes back to launcher. */
fun openLocationPicker(activity: Activity, launcher: ActivityResultLauncher<Intent>, lastLocation: Location?) {
    val intent = Intent().setClassName(activity, "com.dalbenix.placepicker.PlacePickerActivity")
    lastLocation?.let {
        intent.putExtra("INITIAL_LATITUDE", it.latitude)
        intent.putExtra("INITIAL_LONGITUDE", it.longitude)
    }
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "no place picker")
    }
}

private fun granted(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
