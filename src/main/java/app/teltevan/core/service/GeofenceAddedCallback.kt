package app.teltevan.core.service

import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import logging.Logger

class GeofenceAddedCallback(private val service: CustomStartService) : (Void?) -> Unit {
    override fun invoke(unused: Void?) {
        Logger.info("add geofences successfully")
        // Builds a request with priority 102 and a 120000 ms (2 minute) interval.
        val builder = LocationRequest.Builder(
            102, 120000L
        )
        // Sets 1000 ms as the second builder value.
        builder.setMinUpdateIntervalMillis(1000L)
        val request = builder.build()
        service.locationClient = LocationServices.getFusedLocationProviderClient(service)
        // Updates are delivered on the main looper to the service's shared callback, which
        // onDestroy later removes.
        service.locationClient!!.requestLocationUpdates(
            request, service.locationCallback, Looper.getMainLooper()
        )
    }
}
