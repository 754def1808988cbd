/*
 * Runs a foreground service that watches for signs the phone is being taken and then raises an
 * alarm. onStartCommand reads the AntiTheft settings and Session from the intent and registers one
 * broadcast receiver or sensor listener for each enabled trigger. Each of these calls the
 * companion's startAntiTheftAlarm, which applies the locked-only and delay rules and then runs the
 * configured actions: emergency sharing, vibration, flashlight, alarm sound and device lock. The
 * companion's runningState is set true on each start command and false in onDestroy, and pending
 * coroutines and stopSelfSafe check it. onDestroy also undoes every action still running.
 */
package app.teltevan.core.service

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.camera.core.impl.utils.t_2
import androidx.lifecycle.f1_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import analytics.Analytics
import app.nedze.R
import app.teltevan.core.model.AntiTheft
import app.teltevan.core.model.AntiTheftStartedBy
import app.teltevan.core.model.Session
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.notification.AntiTheftDoneNotification
import app.teltevan.core.notification.AntiTheftMessageBuilder
import app.teltevan.core.notification.AntiTheftNotification
import app.teltevan.core.receiver.DeviceAdminReceiver
import app.teltevan.core.service.modules.Flashlight
import app.teltevan.core.service.modules.VibratorController

import app.dynamite.ContextUtils
import content.ReceiverCompat
import dagger.hilt.android.AndroidEntryPoint
import database.FirebaseRootHolder
import intents.getParcelableExtraCompat

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import logging.Logger

@AndroidEntryPoint
class AntiTheftService : Hilt_AntiTheftService() {
    private val job = ContextUtils.newJob()
    /**
     * Runs on the main thread and is tied to job, so job.cancel() in onDestroy ends both the
     * delayed accelerometer registration and any pending delayed alarm.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    @Inject
    lateinit var analytics: Analytics
    var stopping = false

    private lateinit var antiTheft: AntiTheft
    private lateinit var session: Session
    private lateinit var notification: AntiTheftNotification
    private var screenOnReceiver: BroadcastReceiver? = null
    private var unlockReceiver: BroadcastReceiver? = null
    private var wrongPasswordReceiver: BroadcastReceiver? = null
    private var powerDisconnectedReceiver: BroadcastReceiver? = null

    private var sensorManager: SensorManager? = null
    private var proximityListener: AntiTheftSensorListener? = null

    /**
     * These four fields are public and are not read by this file's code. Both accelerations start
     * at SensorManager.GRAVITY_EARTH, so they begin equal.
     */
    var lastEventTime = 0L
    private var movementListener: SensorEventListener? = null
    var previousAcceleration = SensorManager.GRAVITY_EARTH
    var currentAcceleration = SensorManager.GRAVITY_EARTH
    var movementThreshold = 0f
    private lateinit var keyguardManager: KeyguardManager

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the music-stream volume from before the alarm raised it to maximum. It stays null
     * unless the alarm sound path ran, so onDestroy restores the volume only in that case.
     */
    private var savedVolume: Int? = null
    /**
     * Set true when the 5-second delay begins, so the call made after the delay skips the delay
     * branch and fires. The unlock receiver resets it, and so does the locked-only early return.
     */
    private var alarmDelayed = false
    /**
     * Non-null only while a delayed alarm is pending. While it is set, startAntiTheftAlarm ignores
     * every further trigger.
     */
    private var delayedAlarmJob: Job? = null
    private var vibrationModule: VibratorController? = null
    private var flashlightModule: Flashlight? = null

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)

        Logger.info("AntiTheftService onBind")
        // Clients get a bare Binder with no methods; the service is meant to be controlled through
        // start intents.
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("AntiTheftService onCreate")

        analytics.logEvent("anti_theft_service_start")

        notification = AntiTheftNotification(this)
        keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // Called straight away because start() uses startForegroundService, and Android requires
        // the service to enter the foreground soon after such a start.
        startForeground(
            notification.notificationId,
            notification.build(),
        )
    }

    override fun onDestroy() {
        Logger.info("AntiTheftService onDestroy")

        // Cleared first so that coroutines still waiting see the service as stopped.
        runningState.value = false

        analytics.logEvent("anti_theft_service_stop")

        notification.notificationManager
            .cancel(notification.notificationId)

        // Cancelling the scope before unregistering keeps a pending 3-second accelerometer
        // registration from adding a listener after stopDetectors has run.
        job.cancel()
        stopDetectors()

        vibrationModule?.let {
            Logger.info("stop vibrator")
            it.vibrationJob?.cancel()
            it.vibrator?.cancel()
        }

        flashlightModule?.let {
            Logger.info("stop Flashlight")
            it.setTorch(false)
            it.flashlightJob?.cancel()
        }

        mediaPlayer?.release()
        // The volume is restored with flags 0, so no volume UI is shown.
        savedVolume?.let {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.setStreamVolume(AudioManager.STREAM_MUSIC, it, 0)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AntiTheftTileService.requestTileUpdate(this)
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Logger.info("AntiTheftService onStartCommand")
        // A system restart of this sticky service delivers a null intent and carries no settings,
        // so the service stops instead of running with nothing to watch.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }

        runningState.value = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AntiTheftTileService.requestTileUpdate(this)
        }

        // Both extras are required and the !! throws without them. start() puts them under these
        // exact keys.
        antiTheft = intent.getParcelableExtraCompat("INTENT_ANTI_THEFT", AntiTheft::class.java)!!
        session = intent.getParcelableExtraCompat("EXTRA_SESSION", Session::class.java)!!

        // A repeated start command re-registers everything, so the old receivers and listeners are
        // removed first to avoid duplicates.
        stopDetectors()

        if (antiTheft.onScreenOn) {
            Logger.info("detectScreenOn")
            screenOnReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent?,
                    ) {
                        Logger.info("screenOn")
                        startAntiTheftAlarm(
                            this@AntiTheftService,
                            AntiTheftStartedBy.SCREEN_ON,
                        )
                    }
                }
            registerReceiver(
                screenOnReceiver,
                IntentFilter(
                    Intent.ACTION_SCREEN_ON,
                ),
            )
        }

        // The receiver is also needed when only whenLockedOnly is set, because unlocking must
        // cancel a pending delayed alarm even if unlock itself is not a trigger.
        if (antiTheft.onUnlock || antiTheft.whenLockedOnly) {
            Logger.info("detectUnlock")
            unlockReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent?,
                    ) {
                        Logger.info("unlocked")
                        // Clearing this means that after an unlock, the next trigger gets the full
                        // delay again.
                        alarmDelayed = false

                        if (antiTheft.onUnlock) {
                            startAntiTheftAlarm(
                                this@AntiTheftService,
                                AntiTheftStartedBy.UNLOCK,
                            )
                        } else if (antiTheft.whenLockedOnly && delayedAlarmJob != null) {
                            Logger.info("cancel startAntiTheftAlarm, phone unlocked")
                            delayedAlarmJob?.cancel()
                            delayedAlarmJob = null
                        }
                    }
                }
            registerReceiver(
                unlockReceiver,
                IntentFilter(Intent.ACTION_USER_PRESENT),
            )
        }

        if (antiTheft.onWrongPassword) {
            Logger.info("detectOnWrongPassword")
            wrongPasswordReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent?,
                    ) {
                        Logger.info("wrongPassword")
                        startAntiTheftAlarm(this@AntiTheftService, AntiTheftStartedBy.WRONG_PASSWORD)
                    }
                }
            // The receiver is not exported, so only broadcasts carrying this exact action string,
            // sent from this app or the system, reach it.
            ReceiverCompat.registerReceiver(
                this,
                wrongPasswordReceiver,
                IntentFilter("ACTION_WRONG_PASSWORD"),
                Context.RECEIVER_NOT_EXPORTED,
            )
        }

        if (antiTheft.onPowerDisconnected) {
            Logger.info("detectOnPowerDisconnected")
            powerDisconnectedReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent?,
                    ) {
                        Logger.info("powerDisconnected")
                        startAntiTheftAlarm(this@AntiTheftService, AntiTheftStartedBy.POWER_DISCONNECTED)
                    }
                }
            registerReceiver(
                powerDisconnectedReceiver,
                IntentFilter(Intent.ACTION_POWER_DISCONNECTED),
            )
        }

        if (antiTheft.onProximity) {
            Logger.info("detectProximity")
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

            // The listener takes 1 here and 0 for the accelerometer. Both listeners share the
            // sensorManager field, which stopDetectors uses to unregister them.
            proximityListener = AntiTheftSensorListener(this, 1)
            sensorManager?.registerListener(proximityListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }

        // Start listening to the accelerometer after a short delay
        if (antiTheft.onMovement) {
            scope.launch {
                delay(3_000L)
                // If the service was stopped during the 3-second wait, the listener is not
                // registered.
                if (!runningState.value) return@launch
                sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
                val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

                // Any accelerometer listener left from an earlier start command is removed before
                // it is replaced.
                movementListener?.let { sensorManager?.unregisterListener(it) }
                movementListener = AntiTheftSensorListener(this@AntiTheftService, 0)
                sensorManager?.registerListener(movementListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }

        // The notification is updated with the settings after a 300 ms delay. ensureActive stops
        // this if the lifecycle has already ended.
        lifecycleScope.launch {
            delay(300L)
            ensureActive()
            notification.show(antiTheft)
        }

        return START_STICKY
    }

    /**
     * Each receiver or listener is unregistered only if it is set and then set to null, so calling
     * this twice, or before anything was registered, does nothing.
     */
    private fun stopDetectors() {
        screenOnReceiver?.let {
            unregisterReceiver(it)
            screenOnReceiver = null
        }

        unlockReceiver?.let {
            unregisterReceiver(it)
            unlockReceiver = null
        }

        wrongPasswordReceiver?.let {
            unregisterReceiver(it)
            wrongPasswordReceiver = null
        }

        powerDisconnectedReceiver?.let {
            unregisterReceiver(it)
            powerDisconnectedReceiver = null
        }

        proximityListener?.let {
            sensorManager?.unregisterListener(it)
            proximityListener = null
        }

        movementListener?.let {
            sensorManager?.unregisterListener(it)
            movementListener = null
        }
    }

    companion object {
        val foregroundHelper = f1_2(20, 0)
        val runningState = t_2.B(false)

        /** The same running state under the names the main screen and the tile read it by. */
        val isRunning get() = runningState
        val isActiveFlow get() = runningState

        /** Starts protection with [settings] for [session] (the session emergency sharing would share). */
        fun start(context: Context, settings: AntiTheft, session: Session) {
            // These extra keys must match the ones onStartCommand reads.
            val intent = Intent(context, AntiTheftService::class.java)
                .putExtra("INTENT_ANTI_THEFT", settings)
                .putExtra("EXTRA_SESSION", session)
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop(context: Context) = foregroundHelper.stop(context)

        fun activate(context: Context, antiTheft: AntiTheft, session: Session) = start(context, antiTheft, session)

        fun deactivate(context: Context) = stop(context)

        /** Stops the service once its alarm sound has played; a service already gone is left alone. */
        fun stopSelfSafe(service: AntiTheftService) {
            // Guards against the completion callback firing after onDestroy has already cleared
            // the flag.
            if (runningState.value) {
                service.stopSelf()
            }
        }

        /**
         * Example with delayAlarm on: SCREEN_ON at 0 s sets alarmDelayed and schedules a job. A
         * second trigger at 2 s is ignored because the job is pending. At 5 s the job clears
         * itself and calls back in; alarmDelayed is now true, so the actions run. An unlock before
         * 5 s cancels the job.
         */
        fun startAntiTheftAlarm(
            service: AntiTheftService,
            startedBy: AntiTheftStartedBy,
        ) {
            val antiTheft = service.antiTheft

            // This check also runs on the call made after the delay, so with whenLockedOnly an
            // alarm whose phone was unlocked meanwhile is dropped.
            if (antiTheft.whenLockedOnly && !service.keyguardManager.isKeyguardLocked) {
                Logger.info("ignore startAntiTheftAlarm, phone unlocked")
                service.alarmDelayed = false
                return
            }

            if (service.delayedAlarmJob != null) {
                Logger.info("ignore startAntiTheftAlarm, already delayed")
                return
            }

            if (!service.alarmDelayed && antiTheft.delayAlarm) {
                Logger.info("delay alarm")
                service.alarmDelayed = true
                service.delayedAlarmJob =
                    service.scope.launch {
                        delay(5000)
                        ensureActive()
                        if (!runningState.value) {
                            return@launch
                        }
                        // The job clears its own reference before calling back in, or the
                        // pending-job check just above would reject that call.
                        service.delayedAlarmJob = null
                        startAntiTheftAlarm(service, startedBy)
                    }
                return
            }

            Logger.info("startAntiTheftAlarm by $startedBy")
            service.analytics.logEvent("anti_theft_triggered_by_$startedBy")

            if (antiTheft.startEmergencySharing) {
                Logger.info("start emergency sharing")
                service.analytics.logEvent("anti_theft_action_emergency_sharing")
                // Turns on sharing for the session under sessions/<session id>, then starts
                // tracking for the same session id and marks ANTI_THEFT as the starter.
                val root = FirebaseRootHolder.instance().rootReference()
                root.child("sessions")
                    .child(service.session.id)
                    .let { sessionRef ->
                        service.session.settings
                            .sharing
                            .setOnStart(sessionRef, true)
                    }

                TrackingService.serviceHelper
                    .start(
                        service,
                        service.session.id,
                        TrackingStartedBy.ANTI_THEFT,
                    )
            }

            if (antiTheft.vibrate) {
                Logger.info("vibrate")
                service.analytics.logEvent("anti_theft_action_vibrate")

                // The vibration module is reused across triggers, while the flashlight below is
                // created anew each time and replaces the earlier reference.
                if (service.vibrationModule == null) {
                    service.vibrationModule = VibratorController(service)
                }
                service.vibrationModule?.start()
            }

            if (antiTheft.flashlight) {
                Logger.info("flashlight")
                service.analytics.logEvent("anti_theft_action_flashlight")
                Flashlight(service).also {
                    service.flashlightModule = it
                    it.start()
                }
            }

            if (antiTheft.playAlarm) {
                Logger.info("playAlarm")
                service.analytics.logEvent("anti_theft_action_play_alarm")
                val path = antiTheft.selectedAlarmFilePath
                if (path == null) {
                    Logger.error("Found empty selectedAlarmFilePath")
                } else {
                    val am = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Playback volume is saved and then raised to the stream maximum. A later
                    // trigger would overwrite the saved value with this raised volume.
                    service.savedVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                    am.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        0,
                    )
                    // MediaPlayer.create returns null when it cannot prepare the file, so both
                    // calls use safe access. When playback completes, the service stops itself.
                    service.mediaPlayer = MediaPlayer
                        .create(service, Uri.fromFile(File(path)))
                        .also {
                            it?.setOnCompletionListener { stopSelfSafe(service) }
                        }
                    service.mediaPlayer?.start()
                }
            }

            if (antiTheft.lockDevice) {
                Logger.info("lock device")
                service.analytics.logEvent("anti_theft_action_lock_device")
                val devicePolicyManager =
                    service.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                val adminComponentName =
                    ComponentName(service, DeviceAdminReceiver::class.java)

                // The device is locked only if this app's DeviceAdminReceiver is an active device
                // admin; otherwise this step is skipped silently.
                if (devicePolicyManager.isAdminActive(adminComponentName)) {
                    devicePolicyManager.lockNow()
                }
            }

            // The when is used as an expression, so it must cover every AntiTheftStartedBy value.
            // Adding a value to that enum requires a matching string here.
            val trigger = when (startedBy) {
                AntiTheftStartedBy.SCREEN_ON -> R.string.screen_anti_theft_settings_started_by_screen_on
                AntiTheftStartedBy.UNLOCK -> R.string.screen_anti_theft_settings_started_by_unlock
                AntiTheftStartedBy.WRONG_PASSWORD -> R.string.screen_anti_theft_settings_started_by_incorrect_password
                AntiTheftStartedBy.POWER_DISCONNECTED -> R.string.screen_anti_theft_settings_started_by_remove_from_charger
                AntiTheftStartedBy.PROXIMITY -> R.string.screen_anti_theft_settings_started_by_remove_from_pocket
                AntiTheftStartedBy.MOVEMENT -> R.string.screen_anti_theft_settings_started_by_phone_movement
            }.let { service.getString(it) }

            // Vibration, sound and flashlight keep running, so the detectors are removed to
            // prevent retriggering and the ongoing notification shows the trigger. Otherwise the
            // run ends here with a separate notification.
            if (antiTheft.vibrate || antiTheft.playAlarm || antiTheft.flashlight) {
                service.stopDetectors()
                service.notification.triggeredBy = trigger
                service.notification.show(antiTheft)
            } else {
                foregroundHelper.m(service)
                AntiTheftDoneNotification(service).show(
                    AntiTheftMessageBuilder(service).buildMessage(antiTheft, trigger)
                )
            }
        }
    }
}
