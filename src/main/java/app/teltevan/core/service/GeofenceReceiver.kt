package app.teltevan.core.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.j_2
import app.teltevan.core.log.Warning
import app.teltevan.core.model.TrackingStartedBy
import app.parcel.f_2
import logging.Logger

class GeofenceReceiver(
    private val service: CustomStartService,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        Logger.info("geofenceReceiver:onReceive")
        // Intents that do not parse as a geofence event are ignored.
        val event = j_2.d(intent) ?: return
        // -1 means the event carries no error
        if (event.a_2 != -1) {
            val warning = Warning(
                f_2.getStatusCodeString(event.a_2),
            )
            Logger.warn(warning)
            return
        }
        service.startTracking(TrackingStartedBy.CUSTOM_START_LOCATION)
    }
}
