package app.teltevan.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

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
}
