/*
 * Schedules one exact wake-up alarm and runs a callback when it fires, using a broadcast
 * PendingIntent bound to a per-instance action string. scheduleAlarm registers a non-exported
 * receiver for that action. On Android 12 and later, when exact alarms are not allowed, it opens
 * the exact-alarm settings screen and calls onFailure. Otherwise it sets an alarm clock on API 23
 * and later, or an exact RTC_WAKEUP alarm on older versions. The receiver runs onAlarm under a
 * short partial wake lock when the alarm fires less than five minutes late, and calls onFailure
 * otherwise. cancel unregisters the receiver and cancels the pending intent, so it only acts on
 * what scheduleAlarm set up.
 */
package app.teltevan.core.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat

import app.nedze.R
import app.teltevan.core.log.Warning
import app.teltevan.core.notification.BaseNotification
import app.teltevan.core.utils.extensions.showToast

import yh.a_2

import java.util.Date
import java.util.concurrent.TimeUnit

class Alarm(val context: Context) {

    var alarmManager: AlarmManager? = null
    var receiver: BroadcastReceiver? = null
    /**
     * Built from this instance's default toString, so each Alarm's broadcasts usually reach only
     * its own receiver.
     */
    var action = "${context.packageName}.alarmReceiver.$this"

    val pendingIntent: PendingIntent =
        Intent(action).setPackage(context.packageName).let {
            PendingIntent.getBroadcast(context, 0, it, BaseNotification.pendingIntentFlags)
        }

    /**
     * Кол-во минут, после которого не будет запущен будильник.
     */
    private val maxMinutesAgo = 5

    fun cancel() {
        a_2.a.g("cancel alarm")
        receiver?.let { context.unregisterReceiver(it) }
        pendingIntent?.let { alarmManager?.cancel(it) }
    }

    /**
     * Schedules an exact alarm at [time] that runs [onAlarm]. [onFailure] runs when exact alarms
     * are not allowed or when the alarm fires too late.
     */
    fun scheduleAlarm(time: Long, onFailure: () -> Unit, onAlarm: () -> Unit) {
        a_2.a.g("scheduleAlarm ${Date(time)} from $context, now: ${Date()}")

        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager = manager

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Lateness is measured in whole minutes, truncated. A broadcast 4 minutes 59
                // seconds after time converts to 4 and runs onAlarm, while one at 5 minutes calls
                // onFailure.
                if (
                    TimeUnit.MINUTES.convert(
                        System.currentTimeMillis() - time,
                        TimeUnit.MILLISECONDS,
                    ) < maxMinutesAgo
                ) {
                    a_2.a.g("startAlarm ${Date(time)} from $context, now: $${Date()}")

                    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val lock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        action
                    )
                    // Keeps the CPU awake for at most one second while onAlarm runs.
                    lock.acquire(1000)
                    onAlarm()
                    lock.release()
                } else {
                    onFailure()
                    a_2.a.d(
                        Warning(
                            "alarm manager started too late, " +
                                    "expected time: ${Date(time)}, time now: ${Date()}"
                        )
                    )
                }
            }
        }.also {
            ContextCompat.registerReceiver(context, it, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !manager.canScheduleExactAlarms() -> {
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).also {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.showToast(R.string.alarm_permission, Toast.LENGTH_LONG)
                    context.startActivity(it)
                }
                onFailure()
            }

            // The same PendingIntent serves both as the broadcast that fires and as the alarm
            // clock's show intent.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                manager.setAlarmClock(
                    AlarmManager.AlarmClockInfo(time, pendingIntent),
                    pendingIntent
                )

            else ->
                manager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        }
    }
}
