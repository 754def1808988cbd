/*
 * Handles the broadcast for one scheduled alarm. If the broadcast arrives on time, it runs onAlarm
 * under a short wake lock; if it arrives late, it runs onLate and logs a warning.
 */
package app.teltevan.core.service.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.teltevan.core.alarm.Alarm
import app.teltevan.core.log.Warning
import logging.Logger
import java.util.Date
import java.util.concurrent.TimeUnit

class AlarmReceiver(
    private val scheduledTime: Long,
    private val alarm: Alarm,
    private val onAlarm: () -> Unit,
    private val onLate: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Lateness is counted in whole minutes, truncated. For a 10:00:00 alarm, arrival at
        // 10:04:59 gives 4 and fires, while arrival at 10:05:00 gives 5 and counts as late. An
        // early arrival gives a negative value and fires.
        if (TimeUnit.MINUTES.convert(
                System.currentTimeMillis() - scheduledTime, TimeUnit.MILLISECONDS
            ) < 5
        ) {
            Logger.tree.log(
                "startAlarm ${Date(scheduledTime)} from $context, now: \$${Date()}"
            )
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock: PowerManager.WakeLock =
                powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, alarm.action)
            // The 1000 ms timeout bounds how long the lock is held if onAlarm throws before
            // release is reached.
            wakeLock.acquire(1000)
            onAlarm.invoke()

            wakeLock.release()
        } else {
            onLate.invoke()
            Logger.tree.error(Warning("alarm manager started too late, expected time: ${Date(scheduledTime)}, time now: ${Date()}"))
        }
    }
}
