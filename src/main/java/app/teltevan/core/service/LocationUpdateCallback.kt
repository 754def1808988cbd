package app.teltevan.core.service

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import logging.Logger

/** Keeps location updates coming while geofences wait, so that they are noticed in time. */
class LocationUpdateCallback(kind: Int) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        Logger.info("custom start location update")
    }
}
