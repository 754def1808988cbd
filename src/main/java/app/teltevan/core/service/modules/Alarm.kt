package app.teltevan.core.service.modules

/** The exact alarm under the name SafetyCheckService and AlarmReceiver use: core.alarm.Alarm. */
typealias Alarm = app.teltevan.core.alarm.Alarm
