/*
 * Runs a foreground service that waits for one check-in time and then opens the safety check
 * screen. Callers go through start, which passes the session id, time and remote start as intent
 * extras. onCreate puts up the notification, and each onStartCommand copies the extras into the
 * shared companion fields and replaces any pending alarm with a new one. When the alarm fires, the
 * screen opens and the service stops itself. onDestroy then clears the shared state, posts
 * SafetyCheckStoppedEvent and removes the alarm and notification.
 */
package app.teltevan.core.service

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.teltevan.core.event.SafetyCheckStoppedEvent
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.notification.SafetyCheckNotification
import app.teltevan.core.alarm.Alarm
import app.teltevan.ui.safety_check.SafetyCheckActivity
import compat.IntentExtras
import eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Date
import javax.inject.Inject

class SafetyCheckService : Hilt_SafetyCheckService() {

    /**
     * Shared across the process and readable without the service: onStartCommand sets all three
     * fields, and onDestroy clears running and checkInTime.
     */
    companion object {
        var running = false
        var checkInTime: Long? = null
        var sessionId: String? = null

        /** Starts the check-in for [sessionId] at [checkInTime]; a remote start is handed on to the screen. */
        fun start(context: Context, sessionId: String, checkInTime: Long, remoteStart: RemoteStart?) {
            val intent = Intent(context, SafetyCheckService::class.java)
                .putExtra("INTENT_SESSION_ID", sessionId)
                .putExtra("INTENT_CHECK_IN_TIME", checkInTime)
                .putExtra("INTENT_REMOTE_START", remoteStart)
            // A foreground start lets the service be launched while the app is in the background,
            // but it obliges onCreate to call startForeground, which it does.
            ContextCompat.startForegroundService(context, intent)
        }

        fun remoteStart(context: Context, sessionId: String, checkInTime: Long, remoteStart: RemoteStart?) =
            start(context, sessionId, checkInTime, remoteStart)

        fun stop(context: Context) {
            context.stopService(Intent(context, SafetyCheckService::class.java))
        }

        fun cancelCheckIn(context: Context) = stop(context)
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var bus: EventBus

    private lateinit var notification: SafetyCheckNotification

    private var remoteStart: RemoteStart? = null

    private var alarm: Alarm? = null

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        Logger.tree.log("SafetyCheckService onBind")
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.tree.log("SafetyCheckService onCreate")
        // Injected fields are filled in by super.onCreate(), so analytics can only be used after
        // that call.
        analytics.track("safety_check_start")
        notification = SafetyCheckNotification(this)
        startForeground(notification.notificationId, notification.build())
    }

    override fun onDestroy() {
        Logger.tree.log("SafetyCheckService onDestroy")
        running = false
        checkInTime = null
        bus.post(SafetyCheckStoppedEvent())
        analytics.track("safety_check_stop")
        alarm?.cancel()
        notification.notificationManager.cancel(notification.notificationId)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Logger.tree.log("SafetyCheckService onStartCommand")

        // With START_STICKY the system may recreate the service with a null intent; there are then
        // no extras to schedule from, so the service stops.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        running = true
        remoteStart = IntentExtras.getParcelable(intent, "INTENT_REMOTE_START", RemoteStart::class.java)
        sessionId = intent.getStringExtra("INTENT_SESSION_ID")
        // A missing time reads as 0, while a missing session id makes the !! below throw.
        checkInTime = intent.getLongExtra("INTENT_CHECK_IN_TIME", 0)

        // The notification update waits 300 ms and is skipped if the service's lifecycle scope was
        // cancelled in the meantime.
        lifecycleScope.launch {
            delay(300)
            ensureActive()
            notification.setCheckInTime(checkInTime, remoteStart)
        }

        val scheduledTime = checkInTime!!
        // The alarm callbacks capture these local copies, so a later start that changes the
        // companion fields does not change what this alarm reports.
        val sessionId = sessionId!!
        // Cancelling first means a repeated start replaces the pending alarm instead of adding a
        // second one.
        alarm?.cancel()
        val checkInAlarm = Alarm(context = this)
        alarm = checkInAlarm

        // If scheduling fails, the service just stops. When the alarm fires, it opens the screen
        // in SAFETY_CHECK state and stops, which runs onDestroy.
        checkInAlarm.scheduleAlarm(
            time = scheduledTime,
            onFailure = {
                stopSelf()
            },
            onAlarm = {
                Logger.tree.log("schedule check started for session $sessionId, time now: ${Date()}")
                SafetyCheckActivity.start(context = this, status = SafetyCheckActivity.State.SAFETY_CHECK,
                    sessionId = sessionId, remoteStart = remoteStart)
                stopSelf()
            }
        )

        return START_STICKY
    }
}
