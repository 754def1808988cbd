package app.teltevan.core.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationUtils {
    /** Whether location services are switched on for the device. */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}
