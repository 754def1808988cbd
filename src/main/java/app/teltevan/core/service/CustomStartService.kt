package app.teltevan.core.service

import analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.camera.core.impl.utils.t_2
import app.teltevan.core.model.Session
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.service.ShakeListener
import app.teltevan.core.service.modules.AlarmScheduler
import app.teltevan.core.service.modules.SosManager
import app.teltevan.core.service.modules.ShakeManager
import android.content.Context
import androidx.core.content.ContextCompat
import app.teltevan.core.notification.CustomStartNotification
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import remote.FirebaseRootHolder
import util.ContextUtils

@SuppressLint("MissingPermission")
@AndroidEntryPoint
class CustomStartService : Hilt_CustomStartService() {

    companion object {
        /**
         * Shared across the process so other components can see which session this service is
         * tracking.
         */
        var currentSessionId: String? = null
        val isRunning = t_2.B(false)

        private const val PREFS = "custom_start_service"
        private const val KEY_SESSION_ID = "running_session_id"

        /** Waits for the triggers of the session's delay, then activates SOS for the session. */
        fun start(context: Context, sessionId: String) {
            prefs(context).edit().putString(KEY_SESSION_ID, sessionId).apply()
            val intent = Intent(context, CustomStartService::class.java).putExtra("INTENT_SESSION_ID", sessionId)
            ContextCompat.startForegroundService(context, intent)
        }

        /** After a reboot: waits again for the session it waited for, if any. */
        fun start(context: Context) {
            prefs(context).getString(KEY_SESSION_ID, null)?.let { start(context, it) }
        }

        fun stop(context: Context) {
            prefs(context).edit().remove(KEY_SESSION_ID).apply()
            context.stopService(Intent(context, CustomStartService::class.java))
        }

        private fun prefs(context: Context) =
            context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    @Inject
    lateinit var analytics: Analytics

    lateinit var shakeListener: ShakeManager
    var locationClient: FusedLocationProviderClient? = null
    var geofencingClient: GeofencingClient? = null
    var geofenceReceiver: GeofenceReceiver? = null
    var geofencePendingIntent: PendingIntent? = null
    internal lateinit var notification: CustomStartNotification
    lateinit var session: Session
    var module: AlarmScheduler? = null

    val locationCallback = LocationUpdateCallback(0)

    fun startTracking(by: TrackingStartedBy) {
        // Vibrates for 3000 ms so the user feels that tracking has begun.
        ContextUtils.vibrate(this, 3000)
        SosManager.activate(this, session.id, by)
    }

    val shakeCallback = ShakeCallback(this, 0)

    override fun onBind(intent: Intent): IBinder? {
        Logger.info("CustomStartService onBind")
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("CustomStartService onCreate")
        analytics.logEvent("custom_start")
        notification = CustomStartNotification(this)
        // From API 30 the foreground service type is passed explicitly; 9 is used when fine
        // location is granted and 1 otherwise.
        if (Build.VERSION.SDK_INT >= 30) {
            val foregroundServiceType =
                if (ContextUtils.hasPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) 9 else 1
            this.startForeground(
                notification.notificationId,
                notification.build2(),
                foregroundServiceType
            )
        } else {
            this.startForeground(
                notification.notificationId,
                notification.build2()
            )
        }
    }

    /**
     * Every listener, receiver, geofence, location update and alarm registered while running is
     * released here, and the notification is cancelled.
     */
    override fun onDestroy() {
        Logger.info("CustomStartService onDestroy")
        isRunning.value = false
        analytics.logEvent("custom_stop")
        // shakeListener is lateinit; if it was never assigned this throws before the remaining
        // cleanup runs.
        shakeListener.removeListener(shakeCallback)
        geofenceReceiver?.let { unregisterReceiver(it) }
        geofencePendingIntent?.let { geofencingClient?.removeGeofences(it) }
        locationClient?.removeLocationUpdates(locationCallback)
        module?.cancelAlarm()
        notification.notificationManager.cancel(notification.notificationId)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("CustomStartService onStartCommand")
        val sessionId = intent?.getStringExtra("INTENT_SESSION_ID")
        // Without a session id the service has nothing to track, so it stops and asks not to be
        // restarted.
        if (sessionId == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        isRunning.value = true
        currentSessionId = sessionId
        // Watches the session record; SessionListener reacts to its changes for this service.
        FirebaseRootHolder.database().a()
            .k("sessions")
            .k(sessionId)
            .b(SessionListener(this))
        // Sticky so the system recreates the service after it is killed.
        return START_STICKY
    }
}
