package app.teltevan.core.service.modules

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import logging.Logger
import java.util.Date

/**
 * An exact alarm for a service: scheduleAlarm registers an [AlarmReceiver] for this instance's own
 * action and sets the alarm clock for that broadcast; cancelAlarm removes both.
 */
class Alarm(val context: Context) {

    /** Each instance has its own action, so its receiver matches only its own broadcast. */
    val action = "${context.packageName}.alarmReceiver.$this"

    private val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(action).setPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    private var alarmManager: AlarmManager? = null
    private var receiver: AlarmReceiver? = null

    /**
     * Runs [onAlarm] at [scheduledTime]; [onLate] runs when the alarm comes more than 5 minutes
     * late, or when exact alarms are not allowed (the user is sent to the settings then).
     */
    fun scheduleAlarm(scheduledTime: Long, onLate: () -> Unit, onAlarm: () -> Unit) {
        Logger.tree.log("scheduleAlarm ${Date(scheduledTime)} from $context, now: ${Date()}")
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager = manager
        receiver = AlarmReceiver(scheduledTime, this, onAlarm, onLate).also {
            ContextCompat.registerReceiver(context, it, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !manager.canScheduleExactAlarms()) {
            context.startActivity(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            onLate()
            return
        }
        manager.setAlarmClock(AlarmManager.AlarmClockInfo(scheduledTime, pendingIntent), pendingIntent)
    }

    fun cancelAlarm() {
        Logger.tree.log("cancel alarm")
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
        alarmManager?.cancel(pendingIntent)
    }
}
