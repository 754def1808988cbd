/*
 * Shows an expandable safety-check card that takes the user from setup to starting or stopping a
 * timed check-in. Which button appears depends on state: first a button that leads to emergency
 * sharing setup or the overlay permission, then, while no session is live, a button that opens a
 * time picker or stops the running check-in. A picked time goes to a Compose state field, to
 * onFinishCheckIn and to SafetyCheckService with the session id. Stopping clears all three.
 */
package app.teltevan.ui.main.feature

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.nedze.R
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.service.SafetyCheckService
import app.teltevan.core.utils.extensions.hasOverlayPermission
import app.teltevan.core.utils.extensions.toast
import app.teltevan.ui.compose.ExpandableCard
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import config.Environment2
import logging.Logger
import prefs.AppPrefs
import java.util.Calendar

/**
 * The constructor lambda canDrawOverlays is checked again at click time. The composable's
 * canDrawOverlays parameter only decides which button is shown.
 */
class SafetyCheckFeature(
  private val activity: FragmentActivity,
  private val analytics: Analytics,
  private val cardScope: AppPrefs,
  private val turnOnOverlay: ActivityResultLauncher<Intent>,
  private val alarmPermission: ActivityResultLauncher<Intent>,
  checkInTime: Long?,
  private val onFinishCheckIn: (Long?) -> Unit,
  private val canDrawOverlays: () -> Boolean,
) {

  /**
   * Seeded from the screen's check-in time when this feature is built. This class's writes also go
   * to the screen, which clears the time when the service ends and then builds the feature again, so
   * a check-in that ends elsewhere no longer shows its time.
   */
  private var checkInTime by mutableStateOf(checkInTime)

  /**
   * If sharing is complete, the overlay is allowed and the session is live, neither branch
   * matches, so only the live hint text shows.
   */
  @Composable
  @Suppress("LongMethod")
  fun SafetyCheck(
    sessionId: String,
    sessionIsLive: Boolean,
    sharingCompleted: Boolean,
    canDrawOverlays: Boolean,
  ) {
    ExpandableCard(
      cardScope,
      stringResource(R.string.main_screen_safety_check),
      name = "safety_check_expanded"
    ) {
      Logger.tag("SafetyCheck")
      val context = LocalContext.current

      Spacer(Modifier.height(8.dp))
      Text(
        text = stringResource(
          when {
            sessionIsLive -> R.string.main_screen_safety_check_hint_live
            else -> R.string.main_screen_safety_check_hint
          }
        ),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
      )
      Spacer(Modifier.height(8.dp))
      when {
        // Either missing step shows the same button. The click handler then decides which step to
        // fix.
        !sharingCompleted || !canDrawOverlays -> TextButton(
          modifier = Modifier.align(Alignment.CenterHorizontally),
          onClick = {
            when {
              // Sharing setup always comes first. Once sharing is done, a click does nothing if
              // the permission is already granted or the device is older than Android M.
              !sharingCompleted -> {
                analytics.logEvent("safety_check_setup_sharing")
                EmergencySharingSettingsFragment.show(activity.supportFragmentManager)
              }

              else -> if (!context.hasOverlayPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                analytics.logEvent("safety_check_ask_overlay_permission")
                // The package URI opens the overlay settings entry for this app rather than the
                // general list.
                val intent = Intent(
                  Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                  "package:${activity.packageName}".toUri()
                )
                // The dialog explains the request before settings open. Declining only dismisses
                // it, so the button stays for another try.
                MaterialAlertDialogBuilder(context)
                  .setMessage(context.getString(R.string.main_screen_safety_check_overlay_permission))
                  .setPositiveButton(
                    R.string.button_turn_on,
                  ) { _, _ ->
                    turnOnOverlay.launch(intent)
                  }
                  .setNegativeButton(R.string.button_no_thanks) { _, _ -> }
                  .create()
                  .show()
              }
            }
          },
        ) {
          Text(stringResource(R.string.main_screen_safety_check_provide_info))
        }

        // Acts as a toggle. With no stored time it starts a check-in, and with a stored time it
        // stops the service.
        !sessionIsLive -> TextButton(
          modifier = Modifier.align(Alignment.CenterHorizontally),
          onClick = {
            if (checkInTime == null) {
              // If this returns false, the click does nothing and shows no message.
              if (this@SafetyCheckFeature.canDrawOverlays()) {
                // Exact alarms need a separate permission from Android 12 on
                val canScheduleExactAlarms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                  // When exact alarms are denied, it shows a toast and opens the exact-alarm
                  // settings instead of the picker. The user must tap again after granting.
                  if (!alarmManager.canScheduleExactAlarms()) {
                    context.toast(R.string.alarm_permission, Toast.LENGTH_LONG)
                    alarmPermission.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                    false
                  } else {
                    true
                  }
                } else {
                  true
                }
                if (canScheduleExactAlarms) {
                  analytics.logEvent("safety_check_set_check_in_time")
                  // Sets the state first so the label changes at once, then tells the screen, then
                  // starts the service with the time in epoch milliseconds.
                  val onTimeSelected: (Long) -> Unit = { time ->
                    checkInTime = time
                    onFinishCheckIn(time)
                    SafetyCheckService.start(context, sessionId, time, null)
                  }
                  // Suggested time: one hour ahead in production, one minute ahead otherwise
                  val calendar = Calendar.getInstance()
                  // At 14:35 in production the picker suggests 15:35. At 23:30 it suggests 00:30,
                  // because only the hour and minute reach the picker.
                  calendar.add(if (Environment2.PROD) Calendar.HOUR_OF_DAY else Calendar.MINUTE, 1)
                  val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(if (DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                    .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                    .setMinute(calendar.get(Calendar.MINUTE))
                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                    .setTitleText(R.string.main_screen_safety_check_select_check_in_time)
                    .build()
                  picker.addOnPositiveButtonClickListener {
                    // Builds the check-in from today's date plus the picked hour and minute, with
                    // seconds and milliseconds kept from now. A time earlier than now is moved
                    // to tomorrow.
                    val selected = Calendar.getInstance()
                    val now = selected.timeInMillis
                    selected.set(Calendar.HOUR_OF_DAY, picker.hour)
                    selected.set(Calendar.MINUTE, picker.minute)
                    // For example, at 22:10:45 a pick of 06:00 gives today 06:00:45, which is
                    // earlier than now, so it becomes tomorrow 06:00:45. Picking the current
                    // minute gives exactly now, which is not earlier, so it stays today.
                    if (selected.timeInMillis < now) selected.add(Calendar.DAY_OF_YEAR, 1)
                    onTimeSelected(selected.timeInMillis)
                  }
                  // The tag names the picker's fragment in the activity's fragment manager.
                  picker.show(activity.supportFragmentManager, "MaterialTimePicker")
                }
              }
            } else {
              // The displayed time is cleared here, so the label resets after stopping.
              SafetyCheckService.stop(context)
              checkInTime = null
              // Reporting null keeps the screen's stored time in line with the cleared state here.
              onFinishCheckIn(null)
            }
          },
        ) {
          Text(
            checkInTime.let {
              // FORMAT_SHOW_TIME shows only the time, so a check-in moved to tomorrow shows no
              // date.
              when (it) {
                null -> stringResource(R.string.main_screen_safety_check_select_check_in_time)
                else -> stringResource(
                  R.string.main_screen_safety_check_check_in_at,
                  DateUtils.formatDateTime(context, it, DateUtils.FORMAT_SHOW_TIME)
                )
              }
            }
          )
        }
      }
    }
  }
}
