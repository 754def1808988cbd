package app.teltevan.core.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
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
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices

object LocationUtils {
    /** Whether location services are switched on for the device. */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** Fine location is granted and location services are on. */
    @JvmStatic
    fun isLocationAvailable(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED && isLocationEnabled(context)

    /**
     * Exact alarms are allowed (always before Android 12). When they are not and request is true,
     * the system screen that allows them is opened through the launcher.
     */
    @JvmStatic
    fun checkAlarmPermission(context: Context, launcher: ActivityResultLauncher<Intent>, request: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (alarmManager.canScheduleExactAlarms()) return true
        if (request) {
            launcher.launch(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.packageName))
            )
        }
        return false
    }

    /**
     * Location, and from Android 10 background location, are granted. When not and request is
     * true, the missing one is asked for: location first, background location once it is granted.
     */
    @JvmStatic
    fun checkLocationPermission(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Array<String>>,
        backgroundLauncher: ActivityResultLauncher<String>,
        request: Boolean,
    ): Boolean {
        val context = fragment.requireContext()
        val foreground = granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val background = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        if (foreground && background) return true
        if (request) {
            if (!foreground) {
                launcher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            } else {
                backgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        return false
    }

    /** Hands the device's last known location to onLocation, if location is granted and one is known. */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getLastLocation(context: Context, onLocation: (Location) -> Unit) {
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
            !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location -> location?.let(onLocation) }
    }

    /** Runs onEnabled when location services are on, otherwise opens their settings. */
    @JvmStatic
    fun checkLocationSettings(context: Context, onEnabled: () -> Unit) {
        if (isLocationEnabled(context)) {
            onEnabled()
        } else {
            context.startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** The app's page in the system settings, where permissions can be granted by hand. */
    @JvmStatic
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens the place picker (com.dalbenix.placepicker) on lastLocation; the place comes back to launcher. */
    @JvmStatic
    fun pickLocation(activity: android.app.Activity, launcher: ActivityResultLauncher<Intent>, lastLocation: Location?) =
        openLocationPicker(activity, launcher, lastLocation)

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

fun checkAlarmPermission(context: Context, launcher: ActivityResultLauncher<Intent>, request: Boolean) =
    LocationUtils.checkAlarmPermission(context, launcher, request)

fun checkLocationPermission(
    fragment: Fragment,
    launcher: ActivityResultLauncher<Array<String>>,
    backgroundLauncher: ActivityResultLauncher<String>,
    request: Boolean,
) = LocationUtils.checkLocationPermission(fragment, launcher, backgroundLauncher, request)

fun getLastLocation(context: Context, onLocation: (Location) -> Unit) =
    LocationUtils.getLastLocation(context, onLocation)
