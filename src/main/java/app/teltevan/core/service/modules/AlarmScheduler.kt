package app.teltevan.core.service.modules

import android.content.Context
import app.teltevan.core.alarm.Alarm

/** The exact alarm of the custom start and fake call services: core.alarm.Alarm under their names. */
class AlarmScheduler(context: Context) {
    private val alarm = Alarm(context)

    /** Runs onFire at triggerAt; onPass when the alarm comes too late or exact alarms are not allowed. */
    fun scheduleAlarm2(triggerAt: Long, onPass: () -> Unit, onFire: () -> Unit) =
        alarm.scheduleAlarm(triggerAt, onPass, onFire)

    fun cancelAlarm() = alarm.cancel()
}
