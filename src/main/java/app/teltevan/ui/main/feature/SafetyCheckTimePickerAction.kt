/*
 * Handles a tap on the check-in time button, which toggles the check-in. With no time set it runs
 * its prerequisite checks and opens a time picker; with a time set it cancels the check-in through
 * SafetyCheckService. A picked time travels from the picker's positive button into
 * SafetyCheckTimeSelected, which stores the time and starts the service remotely.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.service.SafetyCheckService
import app.teltevan.core.utils.LocationUtils
import app.teltevan.ui.dialog.DialogActionListener
import app.teltevan.ui.main.UserWithSessionState
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import config.BuildFlags
import java.util.Calendar
import tracking.Analytics

internal class SafetyCheckTimePickerAction(
    private val checkInTime: Long?,
    private val trackingSetupCompleted: (Boolean?) -> Boolean,
    private val userWithSession: UserWithSessionState,
    private val context: Context,
    private val alarmPermission: ActivityResultLauncher<Intent>,
    private val analytics: Analytics,
    private val activity: FragmentActivity?,
    private val setCheckInTime: (Long) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val checkIn = checkInTime
        if (checkIn == null) {
            // If either check fails, the tap ends quietly here. The tracking check receives the
            // session's readiness, which may be null, and the alarm check receives the permission
            // launcher.
            if (!trackingSetupCompleted(userWithSession.readyForTracking)) {
                return
            }
            if (!LocationUtils.ensureExactAlarmPermission(context, alarmPermission, true)) {
                return
            }
            analytics.logEvent(AnalyticsScreen.HOME, "safety_check_set_check_in_time")
            // A null activity means there is no fragment manager, so no picker is shown, even
            // though the event above was already logged.
            val activity = activity
            if (activity != null) {
                val ctx = context
                val fragmentManager = activity.supportFragmentManager
                val listener = SafetyCheckTimeSelected(setCheckInTime, ctx, userWithSession)
                val calendar = Calendar.getInstance()
                // Production builds suggest a check-in an hour ahead, other builds a minute ahead.
                val field = if (BuildFlags.PROD) {
                    Calendar.HOUR_OF_DAY
                } else {
                    Calendar.MINUTE
                }
                // The preset rolls over with the clock. For example, at 23:30 in production,
                // adding an hour gives 00:30, and only the hour and minute reach the picker.
                calendar.add(field, 1)
                val builder = MaterialTimePicker.Builder()
                // The picker follows the device's 12-hour or 24-hour setting.
                builder.setTimeFormat(
                    if (DateFormat.is24HourFormat(ctx)) {
                        TimeFormat.CLOCK_24H
                    } else {
                        TimeFormat.CLOCK_12H
                    }
                )
                builder.setHour(calendar.get(Calendar.HOUR_OF_DAY))
                builder.setMinute(calendar.get(Calendar.MINUTE))
                builder.setInputMode(0)
                builder.setTitleText(R.string.main_screen_safety_check_select_check_time)
                val picker = builder.build()
                picker.addOnPositiveButtonClickListener(
                    DialogActionListener(2, picker, listener)
                )
                picker.show(fragmentManager, "MaterialTimePicker")
            }
        } else {
            SafetyCheckService.cancelCheckIn(context)
        }
    }
}
