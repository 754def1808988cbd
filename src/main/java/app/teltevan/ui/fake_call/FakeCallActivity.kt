/*
 * Shows a simulated incoming call screen built with Compose, driven by a FakeCall and a
 * FakeCallStartedBy passed as intent extras by Launcher. onCreate reads the extras, logs the start
 * source, sets the UI, starts the default ringtone and a 60 second countdown whose ticks trigger
 * periodic vibration and whose end posts a missed call notification. Accepting stops ringtone,
 * vibration and timer, flips callState so the UI shows a running duration and slides the reject
 * button to the center, and takes a proximity wake lock. Rejecting, timing out or stopping the
 * activity all end in finish(), and onStop releases the player, vibrator, timer and wake lock.
 */
package app.teltevan.ui.fake_call

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.os.PowerManager
import android.os.Vibrator
import android.provider.Settings
import android.text.format.DateUtils.formatElapsedTime

import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.CallEnd
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.FakeCall
import app.teltevan.core.model.FakeCallStartedBy
import app.teltevan.core.notification.BaseNotification
import app.teltevan.core.notification.MissedCallNotification
import app.teltevan.core.service.PlaybackCompletionListener
import app.teltevan.core.utils.extensions.vibrate
import app.teltevan.ui.compose.AutoResizeText
import app.teltevan.ui.theme.ThemeProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

@AndroidEntryPoint
public class FakeCallActivity() : Hilt_FakeCallActivity() {
    /**
     * Null when MediaPlayer.create fails or throws; every use goes through a safe call.
     */
    private var ringtonePlayer: MediaPlayer? = null

    override val analyticsScreen = AnalyticsScreen.FAKE_CALL

    private lateinit var powerManager: PowerManager

    private var wakeLock: PowerManager.WakeLock? = null

    private var vibrator: Vibrator? = null

    /**
     * Starts at Int.MAX_VALUE so the first tick always passes the "more than 5 seconds" test in
     * onTick and vibrates at once.
     */
    private var lastVibrateSecond = Int.MAX_VALUE

    /**
     * Compose state, so writes from the timer's ticks would recompose any reader; it also seeds
     * the timer length, so it must be declared above countDownTimer to already hold 60 when that
     * initializer runs.
     */
    private var remainingSeconds by mutableStateOf(60)

    private var remainingMillis by mutableStateOf(60000L)

    /**
     * Read by Screen and CallingActions; changing it recomposes them to switch between ringing and
     * in-call layouts.
     */
    private var callState by mutableStateOf(State.RINGING)

    /**
     * Set in onCreate only after the extra is found, so composables reading it run only when it is
     * initialized.
     */
    private lateinit var fakeCall: FakeCall

    /**
     * Built during construction with 60 * 1000 = 60000 ms total and an 8 ms tick interval.
     */
    private val countDownTimer = object : CountDownTimer(
        remainingSeconds * 1000L,
        8L,
    ) {
        // Derives whole seconds by truncation, e.g. 59992 ms gives 59, and vibrates for 2 seconds
        // whenever the current second is more than 5 below the last vibration second.
        override fun onTick(millisUntilFinished: Long) {
            val secondsUntilFinished = (millisUntilFinished / 1000).toInt()
            remainingSeconds = secondsUntilFinished
            remainingMillis = millisUntilFinished

            val fullVibrateTimeSec = 2
            // Trace: first tick at 59 vibrates and stores 59; the next vibration happens at 53 (59
            // - 53 = 6), then 47, so roughly every 6 seconds.
            if (lastVibrateSecond - remainingSeconds > 5) {
                lastVibrateSecond = remainingSeconds
                vibrator = this@FakeCallActivity.vibrate(milliseconds = fullVibrateTimeSec * 1000)
            }
        }

        // Runs only if the countdown reaches zero without being cancelled by accepting or by
        // onStop, so the missed call notification appears only for an unanswered timeout.
        override fun onFinish() {
            val notification: BaseNotification = MissedCallNotification(this@FakeCallActivity)
            notification.notificationManager.notify(
                notification.notificationId,
                notification.build2(),
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        yh.a_2.a.g("alarm start onCreate")
        applyEdgeToEdge()
        super.onCreate(savedInstanceState)

        // API 33 and above use the typed getParcelableExtra overload; older versions fall back to
        // the untyped one and a safe cast, which yields null for a wrong type.
        val fakeCall = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("EXTRA_FAKE_CALL", FakeCall::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("EXTRA_FAKE_CALL") as? FakeCall
            }
        }
        // Without a FakeCall the screen cannot render the caller, so the activity closes before
        // analytics, UI or ringtone are set up.
        if (fakeCall == null) {
            finish()
            return
        } else {
            this.fakeCall = fakeCall
        }

        // The !! makes a missing or wrongly typed EXTRA_STARTED_BY throw, unlike the FakeCall case
        // above which finishes quietly.
        val startedBy = (
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("EXTRA_STARTED_BY", FakeCallStartedBy::class.java)
            } else {
                intent.getSerializableExtra("EXTRA_STARTED_BY") as? FakeCallStartedBy
            }
            )!!
        // The event name embeds the enum's toString, so each start source logs as its own event.
        analytics.logEvent("fake_call_start_by_$startedBy")

        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

        setContent {
            Screen()
        }
        try {
            // MediaPlayer.create returns null when the URI cannot be played, in which case apply
            // is skipped and no ringtone plays; any thrown exception is logged and the countdown
            // still starts.
            ringtonePlayer = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI)?.apply {
                setOnCompletionListener(
                    PlaybackCompletionListener(
                        this@FakeCallActivity,
                        1,
                    ),
                )
                start()
            }
        } catch (e: Exception) {
            yh.a_2.a.d(e)
        }

        // Started last, after the UI and ringtone, so the 60 seconds count from when the screen is
        // ready.
        countDownTimer.start()
    }

    @Composable
    private fun Screen() {
        // SpaceBetween pins caller info to the top and the buttons to the bottom, with the
        // duration text between them during a call.
        ThemeProvider {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = 16.dp,
                        top = 48.dp,
                        end = 16.dp,
                        bottom = 48.dp,
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CallerInfo()

                if (callState == State.CALL_IN_PROGRESS) {
                    // The remember and LaunchedEffect live inside this branch, so the counter
                    // starts at 0 when the call is accepted and its loop is cancelled if the
                    // branch leaves composition.
                    var callDurationInSeconds by remember { mutableStateOf(0) }

                    LaunchedEffect(Unit) {
                        while (true) {
                            delay(1.seconds)
                            callDurationInSeconds++
                        }
                    }

                    // Formats seconds as minutes and seconds, e.g. 75 gives "01:15".
                    val callDurationText = formatElapsedTime(callDurationInSeconds.toLong())
                    Text(
                        text = callDurationText,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 20.sp,
                    )
                }

                CallingActions()
            }
        }
    }

    @Composable
    private fun CallerInfo() {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.screen_fake_call_call_from),
                fontSize = 19.sp,
                color = MaterialTheme.colorScheme.onPrimary,
            )
            // Falls back to the default caller name string when the FakeCall has none.
            AutoResizeText(
                text = fakeCall.callerName
                    ?: stringResource(R.string.screen_fake_call_settings_callers_name_default),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 40.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    @Composable
    private fun CallingActions() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Target x shift in pixels for the reject button, filled in by
                // onGloballyPositioned below after layout.
                var fabAnimateToXPx by remember { mutableStateOf(0) }
                // While ringing the offset is 0; once accepted it animates over 400 ms to the
                // measured shift converted from pixels to dp.
                val animatedReject by animateDpAsState(
                    if (callState == State.RINGING) {
                        0.dp
                    } else {
                        with(LocalDensity.current) { fabAnimateToXPx.toDp() }
                    },
                    animationSpec = tween(400),
                )
                val density = LocalDensity.current
                val configuration = LocalConfiguration.current
                FloatingActionButton(
                    onClick = {
                        finish()
                    },
                    modifier = Modifier
                        .size(64.dp)
                        .offset(x = animatedReject)
                        .onGloballyPositioned {
                            // Shift that puts the reject button in the horizontal center of the screen
                            val offset = it.parentCoordinates?.positionInWindow()?.x
                            if (offset != null) {
                                val size = it.size
                                val width = with(density) {
                                    configuration.screenWidthDp.dp.toPx()
                                }
                                // Example: a 1080 px wide screen, parent at x = 42 and a 168 px
                                // button give 540 - 42 - 84 = 414 px; the inputs do not change
                                // with the button's own offset, so re-layouts during the animation
                                // produce the same target.
                                val rwo = width / 2 - offset - size.width / 2
                                fabAnimateToXPx = rwo.toInt()
                            }
                        },
                    shape = CircleShape,
                    containerColor = colorResource(R.color.red_reject),
                    contentColor = Color.White,
                    content = {
                        Icon(
                            imageVector = Icons.Rounded.CallEnd,
                            stringResource(R.string.screen_fake_call_reject_call),
                            modifier = Modifier.size(32.dp),
                        )
                    },
                )

                Spacer(modifier = Modifier.width(24.dp))

                // The accept button is only faded out after answering, so it keeps its place in
                // the Row and the layout does not jump.
                val alpha = if (callState == State.RINGING) 1.0f else 0.0f

                // Order matters here: sound, vibration and timer are stopped before the state
                // changes, so onFinish cannot post a missed call after answering.
                FloatingActionButton(
                    onClick = {
                        ringtonePlayer?.release()
                        vibrator?.cancel()
                        countDownTimer.cancel()
                        callState = State.CALL_IN_PROGRESS
                        if (wakeLock == null) {
                            // The wake lock is created once and reused; the proximity type turns
                            // the screen off while the phone is held to the ear.
                            wakeLock = powerManager.newWakeLock(
                                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                                "guardian:fake_call",
                            )
                        }
                        if (wakeLock?.isHeld == false) {
                            // Acquired with a one hour timeout and only when not already held, so
                            // repeated taps do not stack acquisitions.
                            wakeLock?.acquire(60 * 60 * 1000L)
                        }
                    },
                    modifier = Modifier
                        .size(64.dp)
                        .alpha(alpha),
                    shape = CircleShape,
                    containerColor = colorResource(R.color.green_reply),
                    contentColor = Color.White,
                    content = {
                        Icon(
                            imageVector = Icons.Rounded.Call,
                            stringResource(R.string.screen_fake_call_approve_call),
                            modifier = Modifier.size(32.dp),
                        )
                    },
                )
            }
        }
    }

    /**
     * Leaving the screen in any way ends the fake call: everything started in onCreate or on
     * accept is stopped, and cancelling the timer also means no missed call notification is
     * posted.
     */
    override fun onStop() {
        super.onStop()
        ringtonePlayer?.release()
        vibrator?.cancel()
        countDownTimer.cancel()
        // Releasing only when held avoids releasing a lock that was never acquired or already
        // timed out.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        finish()
    }

    companion object {
        /**
         * start, launch and build are identical aliases that all delegate to Launcher.start.
         */
        fun start(context: Context, fakeCall: FakeCall, startedBy: FakeCallStartedBy) =
            Launcher.start(context, fakeCall, startedBy)

        fun launch(context: Context, fakeCall: FakeCall, startedBy: FakeCallStartedBy) =
            Launcher.start(context, fakeCall, startedBy)

        fun build(context: Context, fakeCall: FakeCall, startedBy: FakeCallStartedBy) =
            Launcher.start(context, fakeCall, startedBy)
    }

    /**
     * Builds the intent whose extra keys must match the ones read in onCreate.
     */
    public object Launcher {
        public fun start(
            context: Context,
            fakeCall: FakeCall,
            startedBy: FakeCallStartedBy,
        ) {
            val intent = Intent(context, FakeCallActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a non-Activity context
                // such as a service or receiver.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("EXTRA_FAKE_CALL", fakeCall)
                putExtra("EXTRA_STARTED_BY", startedBy)
            }
            context.startActivity(intent)
            yh.a_2.a.g("alarm start fake call")
        }
    }

    /**
     * RINGING is the initial state; the only transition shown is to CALL_IN_PROGRESS when the
     * accept button is pressed.
     */
    enum class State {
        RINGING,
        CALL_IN_PROGRESS,
    }
}
