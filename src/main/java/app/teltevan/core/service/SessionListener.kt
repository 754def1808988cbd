package app.teltevan.core.service

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.teltevan.core.model.Session
import app.teltevan.core.notification.BaseNotification
import app.teltevan.core.service.modules.AlarmScheduler
import app.teltevan.core.utils.LocationUtils
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.util.UUID
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * Watches the session custom start waits for. The first time it loads, the triggers of the
 * session's delay are armed: the start time (an exact alarm), a shake, and the chosen places
 * (geofences); the notification lists them. Once the session is live, or gone, the wait is over.
 */
class SessionListener(private val service: CustomStartService) : ValueEventListener {
    private var armed = false

    override fun onDataChange(snapshot: DataSnapshot) {
        val session = snapshot.getValue(Session::class.java)
        if (session == null || session.isLive || session.stoppedAt != null) {
            Logger.info("custom start: session ${session?.id} is live, stopped or gone")
            service.stopSelf()
            return
        }
        service.session = session
        if (armed) return
        armed = true
        val delay = session.settings.delay
        delay.scheduledTime?.let { date ->
            service.module = AlarmScheduler(service).apply {
                scheduleAlarm2(date.time, DelaySessionStartStop(service), DelaySessionStartTrack(service))
            }
        }
        if (delay.onShake) service.shakeListener.addListener(service.shakeCallback)
        if (delay.activeLocations.isNotEmpty() && LocationUtils.isLocationAvailable(service)) {
            addGeofences(delay.activeLocations)
        }
        service.notification.updateInfo(delay)
    }

    private fun addGeofences(locations: List<app.teltevan.core.model.Location>) {
        val geofences = locations.mapNotNull { location ->
            val lat = location.lat ?: return@mapNotNull null
            val long = location.long ?: return@mapNotNull null
            Geofence.Builder()
                .setRequestId(UUID.randomUUID().toString())
                .setCircularRegion(lat, long, GEOFENCE_RADIUS_METERS)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_DWELL)
                .setLoiteringDelay(TimeUnit.MINUTES.toMillis(1).toInt())
                .build()
        }
        if (geofences.isEmpty()) return
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
            .addGeofences(geofences)
            .build()
        val action = service.packageName + ".geofenceReceiver"
        val receiver = GeofenceReceiver(service)
        service.geofenceReceiver = receiver
        ContextCompat.registerReceiver(service, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        val pendingIntent = android.app.PendingIntent.getBroadcast(
            service, 0, Intent(action).setPackage(service.packageName), BaseNotification.PENDING_INTENT_FLAGS
        )
        service.geofencePendingIntent = pendingIntent
        val client = LocationServices.getGeofencingClient(service)
        service.geofencingClient = client
        val added = GeofenceAddedCallback(service)
        client.addGeofences(request, pendingIntent)
            .addOnSuccessListener { added(it) }
            .addOnFailureListener { Logger.warn(it) }
    }

    override fun onCancelled(error: DatabaseError) {
        Logger.warn(error.toException())
    }

    private companion object {
        const val GEOFENCE_RADIUS_METERS = 100f
    }
}
