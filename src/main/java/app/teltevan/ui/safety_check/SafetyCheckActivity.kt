/*
 * Shows a check-in screen that plays the default alarm sound in a loop, vibrates and counts down
 * one minute. If the user does not answer, the countdown's end triggers emergency sharing.
 * onCreate reads the session id and optional remote start from the intent, then starts the timer
 * and alarm and builds the Compose screen. The buttons and the timer only set finishState and call
 * finish(). onDestroy then acts on that state: it writes timestamps to the linked session in
 * Firebase Realtime Database, or shares the session or starts tracking for an emergency. An intent
 * without a session id can only run the widget SOS, and the screen closes at once.
 */
package app.teltevan.ui.safety_check

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.os.Vibrator
import android.provider.Settings
import android.text.format.DateFormat
import androidx.activity.compose.setContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ShareLocation
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.Link
import app.teltevan.core.model.LinkSession
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.model.Session
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.notification.NotificationHelper
import app.teltevan.core.service.SafetyCheckService
import app.teltevan.core.service.TrackingService
import app.teltevan.core.service.modules.SosManager
import app.teltevan.core.utils.extensions.colorOf
import app.teltevan.core.utils.extensions.getVibrator
import app.teltevan.core.utils.extensions.nowTimestamp
import app.teltevan.ui.theme.AppTheme
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import config.Environment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

@AndroidEntryPoint
class SafetyCheckActivity : Hilt_SafetyCheckActivity() {
    enum class FinishState {
        NO_ACTION,
        POSTPONED,
        IM_OK,
        EMERGENCY,
    }

    /** What the screen is opened for: the check-in the safety check service opens at its time. */
    enum class State {
        SAFETY_CHECK,
    }

    companion object {
        /**
         * Opens the screen from any context. FLAG_ACTIVITY_NEW_TASK is added because a context
         * that is not an activity, such as a service, can only start an activity in a new task.
         * The remote start extra is left out when it is null, so onCreate reads it back as null.
         */
        fun start(context: Context, sessionId: String, remoteStart: RemoteStart?, status: State = State.SAFETY_CHECK) {
            yh.a_2.a.k("start SafetyCheckActivity")
            val intent = Intent(context, SafetyCheckActivity::class.java)
            // The state enum is passed as a Serializable extra under a literal key. onCreate never
            // reads it back.
            intent.putExtra("INTENT_STATE", status)
            intent.putExtra(INTENT_SESSION_ID, sessionId)
            if (remoteStart != null) {
                intent.putExtra(INTENT_REMOTE_START, remoteStart)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The postponed check-in: today at the picked hour and minute (tomorrow when that time has
         * passed) is handed to the safety check service, and the screen closes as postponed.
         */
        @JvmStatic
        fun onTimePicked(picker: MaterialTimePicker, activity: SafetyCheckActivity) {
            // Example: at 23:50, picking 00:20 sets today's 00:20. That time is before now, so one
            // day is added and the check-in lands at 00:20 tomorrow. Seconds are zeroed, but
            // milliseconds keep the current value.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendar.set(Calendar.MINUTE, picker.minute)
            calendar.set(Calendar.SECOND, 0)
            if (calendar.before(Calendar.getInstance())) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // The activity's sessionId and remoteStart are reused, so the postponed check-in
            // belongs to the same session and link as this one.
            SafetyCheckService.start(activity, activity.sessionId, calendar.timeInMillis, activity.remoteStart)
            // POSTPONED must be set before finish(), because onDestroy reads finishState to write
            // safety_check_postponed_at instead of the no-action record.
            activity.finishState = FinishState.POSTPONED
            activity.finish()
        }

        /** The SOS widget's action: SOS without opening the app (SosWidget). */
        const val ACTION_ACTIVATE_SOS = "android.intent.action.activate_sos"

        /** The request code of the SOS widget's tap intent, one for all widgets. */
        const val DEFAULT_VALUE = 0

        private const val INTENT_SESSION_ID = "INTENT_SESSION_ID"
        private const val INTENT_REMOTE_START = "INTENT_REMOTE_START"
    }

    override val analyticsScreen = AnalyticsScreen.SAFETY_CHECK
    private lateinit var sessionId: String
    private var remoteStart: RemoteStart? = null
    /**
     * Both values are Compose state, so every timer tick redraws the seconds label and the arc.
     * They start at a full minute so the first frame shows 60 and a full circle.
     */
    private var remainingSeconds by mutableStateOf(60)
    private var remainingMillis by mutableStateOf(60000L)
    /**
     * Starts at Int.MAX_VALUE so the first tick always vibrates. MAX_VALUE minus a small
     * non-negative number cannot overflow.
     */
    private var lastVibrateSeconds = Int.MAX_VALUE
    /**
     * The timer is built during construction from remainingSeconds (60 × 1000 = 60000 ms).
     * remainingSeconds must be declared above this line. Otherwise its delegate would not yet be
     * initialized when it is read here.
     */
    private val timer = SafetyCheckTimer(remainingSeconds * 1000L, this)
    private var finishState = FinishState.NO_ACTION
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a session id there is nothing to count down for, so no UI, timer or alarm is set
        // up. sessionId stays uninitialized, but onDestroy only reads it for EMERGENCY, which this
        // path cannot reach.
        if (!intent.hasExtra(INTENT_SESSION_ID)) {
            if (intent.action == ACTION_ACTIVATE_SOS) activateSos()
            yh.a_2.a.g("Safety Check used to unlock background audio and camera recording")
            finish()
            return
        }
        analytics.logEvent("safety_check_screen_start")
        sessionId = intent.getStringExtra(INTENT_SESSION_ID)!!
        // Android 13 added the typed getParcelableExtra. Older versions use the deprecated form
        // with a safe cast, so a value of another type becomes null.
        remoteStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(INTENT_REMOTE_START, RemoteStart::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(INTENT_REMOTE_START) as? RemoteStart
        }
        setContent {
            Screen()
        }
        timer.start()
        // MediaPlayer.create returns null when the sound cannot be prepared, hence the null-safe
        // calls. Restarting on completion makes the alarm repeat until the player is released.
        mediaPlayer = MediaPlayer.create(this, Settings.System.DEFAULT_ALARM_ALERT_URI)
        mediaPlayer?.setOnCompletionListener {
            mediaPlayer?.start()
        }
        mediaPlayer?.start()
        // The property is copied to a local val so the null check smart-casts it.
        val remoteStart = remoteStart
        if (remoteStart != null) {
            val linkId = remoteStart.linkId
            val linkSessionId = remoteStart.sessionId
            // The link session node is links/<linkId>/sessions/<sessionId>. onDestroy writes the
            // outcome fields to this same path.
            val linkSessionRef = Firebase.database.reference
                .child("links")
                .child(linkId)
                .child("sessions")
                .child(linkSessionId)
            LinkSession.setSafetyCheckStarted(linkSessionRef)
        }
    }

    /**
     * The widget's SOS, as the SOS tile: the running session is shared with the emergency
     * contacts, or tracking starts shared.
     */
    private fun activateSos() {
        // Reads the id of the session held by the running TrackingService instance, if there is
        // one. A null id means no session is tracked, so tracking is started with sos = true.
        val sessionId = TrackingService.instance?.session?.id
        if (sessionId != null) {
            SosManager.activate(this, sessionId, TrackingStartedBy.SHORTCUT)
        } else {
            TrackingService.serviceHelper.start(this, null, TrackingStartedBy.SHORTCUT, null, sos = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        yh.a_2.a.g("onDestroy with finishState: $finishState")
        // Cancels the timer so onFinish cannot run on a destroyed activity.
        timer.cancel()
        // The event name is built from the lowercased state, for example
        // "safety_check_screen_stop_im_ok".
        analytics.logEvent("safety_check_screen_stop_${finishState.name.lowercase()}")
        when (finishState) {
            // Reached when the screen closes without an answer. This includes the postpone
            // picker's cancel button and the no-session-id path, where remoteStart is null and
            // nothing is written.
            FinishState.NO_ACTION -> {
                remoteStart?.let { remoteStart ->
                    val linkId = remoteStart.linkId
                    val linkSessionId = remoteStart.sessionId
                    val linkRef = Firebase.database.reference.child("links").child(linkId)
                    // NO_ACTION and IM_OK touch the link itself as well as writing to the session.
                    // POSTPONED writes only the session field.
                    Link.touch(linkRef)
                    val linkSessionRef = linkRef.child("sessions").child(linkSessionId)
                    LinkSession.setSafetyCheckNoAction(linkSessionRef)
                }
            }

            FinishState.IM_OK -> {
                remoteStart?.let { remoteStart ->
                    val linkId = remoteStart.linkId
                    val linkSessionId = remoteStart.sessionId
                    val linkRef = Firebase.database.reference.child("links").child(linkId)
                    Link.touch(linkRef)
                    val linkSessionRef = linkRef.child("sessions").child(linkSessionId)
                    linkSessionRef.child("safety_check_im_ok_at").setValue(nowTimestamp())
                }
            }

            FinishState.POSTPONED -> {
                remoteStart?.let { remoteStart ->
                    val linkId = remoteStart.linkId
                    val linkSessionId = remoteStart.sessionId
                    val linkRef = Firebase.database.reference.child("links").child(linkId)
                    val linkSessionRef = linkRef.child("sessions").child(linkSessionId)
                    linkSessionRef.child("safety_check_postponed_at").setValue(nowTimestamp())
                }
            }

            FinishState.EMERGENCY -> {
                // A standalone scope is used because the activity is being destroyed, and work
                // tied to its lifecycle would be cancelled. applicationContext is used for the
                // same reason.
                CoroutineScope(Dispatchers.Main).launch {
                    val sessionRef = Firebase.database.reference.child("sessions").child(sessionId)
                    // If the session cannot be loaded, nothing is shared or started.
                    val session = Session.load(sessionRef) ?: return@launch
                    // A live session is only shared and its notification refreshed. Otherwise
                    // sharing-on-start is stored first, so tracking started next comes up already
                    // shared.
                    if (session.isLive) {
                        session.share()
                        NotificationHelper.get(applicationContext, false).showSession(session, false)
                    } else {
                        session.settings.sharing.setOnStart(sessionRef, true)
                        TrackingService.start(
                            applicationContext,
                            session.id,
                            if (remoteStart != null) TrackingStartedBy.REMOTE_SAFETY_CHECK else TrackingStartedBy.SAFETY_CHECK, remoteStart
                        )
                    }
                }
            }
        }
    }

    /**
     * Leaving the screen stops the alarm, the vibration and the countdown. The countdown therefore
     * only runs while the screen is visible, and once stopped here it cannot end in an emergency.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        vibrator?.cancel()
        timer.cancel()
    }

    /**
     * Ticks every 8 ms, so the arc moves smoothly instead of jumping once per second.
     */
    inner class SafetyCheckTimer(millis: Long, private val activity: SafetyCheckActivity) :
        CountDownTimer(millis, 8L) {
        /**
         * The minute ran out with no answer, so the screen closes as an emergency.
         */
        override fun onFinish() {
            finishState = FinishState.EMERGENCY
            finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors. 59999 ms shows 59, and the label reads 0 during the last
            // second.
            remainingSeconds = millisUntilFinished.div(1000).toInt()
            remainingMillis = millisUntilFinished
            // Vibrate again once more than 5 seconds have passed since the last vibration
            if (lastVibrateSeconds - remainingSeconds > 5) {
                lastVibrateSeconds = remainingSeconds
                // The returned Vibrator is kept so that onStop and the postpone button can cancel
                // it.
                vibrator = getVibrator(2000)
            }
        }
    }

    @Composable
    private fun Screen() {
        AppTheme {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(24.dp)
            ) {
                // The countdown content fills the space between the top of the screen and the
                // emergency button. The button is pinned 24 dp above the bottom.
                val (centeredBox, emergencySharingButton) = createRefs()
                CenteredBox(
                    Modifier.constrainAs(centeredBox) {
                        top.linkTo(parent.top)
                        bottom.linkTo(emergencySharingButton.top)
                    }
                )
                EmergencySharingButton(
                    Modifier.constrainAs(emergencySharingButton) {
                        bottom.linkTo(parent.bottom, 24.dp)
                    }
                )
            }
        }
    }

    @Composable
    private fun CenteredBox(modifier: Modifier) {
        // The column scrolls so all of its content stays reachable on short screens or with large
        // fonts.
        val scrollState = rememberScrollState()
        val onSurface = MaterialTheme.colorScheme.onSurface
        Box(
            modifier = modifier
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .align(Alignment.Center)
            ) {
                Spacer(Modifier.height(16.dp))
                // A remote start switches the title and the explanation text to their remote
                // wording.
                Text(
                    text = stringResource(if (remoteStart == null) R.string.main_screen_safety_check else R.string.safety_check_remote_safety_check),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = onSurface,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(48.dp))
                Text(
                    text = stringResource(
                        if (remoteStart == null) R.string.safety_check_if_no_response else R.string.safety_check_if_no_response_remote_start
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = onSurface,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(24.dp))
                Box(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Canvas(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(120.dp)
                            .height(120.dp)
                    ) {
                        // Sweep is 6° per elapsed second of the remaining time: 60000 ms gives
                        // 360° and 30000 ms gives 180°. The arc starts at the top (−90°) and
                        // shrinks as the time runs down.
                        drawArc(
                            color = onSurface,
                            startAngle = -90f,
                            sweepAngle = remainingMillis * 6f / 1000,
                            useCenter = false,
                            size = Size(120.dp.toPx(), 120.dp.toPx()),
                            style = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
                        )
                    }
                    Text(
                        text = "$remainingSeconds${stringResource(R.string.seconds_short)}",
                        modifier = Modifier.align(Alignment.Center),
                        color = onSurface,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.W700,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(48.dp))
                // "I'm ok" button
                val buttonName = stringResource(R.string.safety_check_im_ok)
                ExtendedFloatingActionButton(
                    text = {
                        Text(
                            text = buttonName,
                            fontSize = 16.sp
                        )
                    },
                    icon = {
                        Icon(Icons.Filled.CheckCircle, contentDescription = buttonName)
                    },
                    onClick = {
                        finishState = FinishState.IM_OK
                        finish()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    containerColor = Color(colorOf(R.attr.colorTertiary))
                )
                Spacer(Modifier.height(16.dp))
                val postpone = stringResource(R.string.safety_check_postpone)
                ExtendedFloatingActionButton(
                    text = {
                        Text(
                            text = postpone,
                            fontSize = 16.sp
                        )
                    },
                    icon = {
                        Icon(Icons.Filled.Timer, contentDescription = postpone)
                    },
                    onClick = {
                        mediaPlayer?.release()
                        vibrator?.cancel()
                        timer.cancel()
                        val calendar = Calendar.getInstance().apply {
                            // The picker is preset to one hour from now on production builds, or
                            // one minute from now otherwise. For example, 14:30 presets 15:30 in
                            // production.
                            add(if (Environment.PROD) Calendar.HOUR_OF_DAY else Calendar.MINUTE, 1)
                        }
                        val picker = MaterialTimePicker.Builder()
                            .setTimeFormat(if (DateFormat.is24HourFormat(this@SafetyCheckActivity)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                            .setMinute(calendar.get(Calendar.MINUTE))
                            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                            .setTitleText(R.string.main_screen_safety_check_select_check_in_time)
                            .build()
                        picker.addOnPositiveButtonClickListener {
                            // onTimePicked already sets POSTPONED and finishes. The extra finish()
                            // here closes the screen in the same way.
                            onTimePicked(picker, this@SafetyCheckActivity)
                            finish()
                        }
                        picker.addOnNegativeButtonClickListener {
                            // Cancelling the picker closes the screen with the state still
                            // NO_ACTION. The timer was already cancelled above, so no emergency
                            // follows.
                            finish()
                        }
                        picker.show(supportFragmentManager, "MaterialTimePicker")
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    containerColor = Color(colorOf(R.attr.colorSecondary))
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    @Composable
    private fun EmergencySharingButton(modifier: Modifier) {
        val emergencySharing = stringResource(
            if (remoteStart == null) R.string.safety_check_start_emergency_sharing_now else R.string.safety_check_allow_remote_start
        )
        // The flag is remembered across recompositions. Only the first tap sets EMERGENCY and
        // finishes, and later taps return early. The button looks the same after the first tap;
        // only further clicks are ignored.
        val enabled = remember { mutableStateOf(true) }
        ExtendedFloatingActionButton(
            text = {
                Text(
                    text = emergencySharing,
                    fontSize = 16.sp
                )
            },
            icon = {
                Icon(Icons.Filled.ShareLocation, contentDescription = emergencySharing)
            },
            onClick = {
                if (!enabled.value) {
                    // Returning from the lambda label skips the handler without leaving the
                    // composable.
                    return@ExtendedFloatingActionButton
                }
                enabled.value = false
                finishState = FinishState.EMERGENCY
                finish()
            },
            modifier = modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.error
        )
    }
}
