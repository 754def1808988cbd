package app.teltevan.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofenceStatusCodes
import app.teltevan.core.log.Warning
import app.teltevan.core.model.TrackingStartedBy
import logging.Logger

class GeofenceReceiver(
    private val service: CustomStartService,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        Logger.info("geofenceReceiver:onReceive")
        // Intents that do not parse as a geofence event are ignored.
        val event = GeofencingEvent.fromIntent(intent) ?: return
        // -1 means the event carries no error
        if (event.hasError()) {
            val warning = Warning(
                GeofenceStatusCodes.getStatusCodeString(event.errorCode),
            )
            Logger.warn(warning)
            return
        }
        service.startTracking(TrackingStartedBy.CUSTOM_START_LOCATION)
    }
}
