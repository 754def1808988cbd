/*
 * Runs as a foreground service that waits for the triggers set on a FakeCall (a scheduled time, a
 * shake, the screen turning on, an unlock, or entering a saved location) and opens the fake call
 * screen when one of them fires. start() passes the FakeCall in an intent extra. onStartCommand
 * reads it, arms each enabled trigger and schedules a notification refresh. Every trigger ends in
 * launchCall, which opens the call screen and stops the service, so onDestroy tears all triggers
 * down. The shared isActive state is set true on each start command and false on destroy.
 */
package app.teltevan.core.service

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.teltevan.core.log.Warning
import app.teltevan.core.model.FakeCall
import app.teltevan.core.model.FakeCallStartedBy
import app.teltevan.core.notification.BaseNotification
import app.teltevan.core.notification.FakeCallNotification
import app.teltevan.core.service.modules.AlarmScheduler
import app.teltevan.core.service.modules.ShakeManager
import app.teltevan.core.utils.LocationUtils
import app.teltevan.ui.fake_call.FakeCallActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.AndroidEntryPoint
import extensions.deserialize2EP
import helpers.ToastUtils
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import tracking.Analytics

/**
 * Background service created to launch a fake call screen in any condition.
 */
@AndroidEntryPoint
class FakeCallService : Hilt_FakeCallService() {

	/// DEPENDENCIES ///

	@Inject
	lateinit var shakeListener: ShakeManager

	/**
	 * Records the service's start and stop events from onCreate and onDestroy.
	 */
	@Inject
	lateinit var analytics: Analytics

	/// STATE ///

	private lateinit var notification: FakeCallNotification

	/**
	 * Assigned in onStartCommand before any trigger is armed, so launchCall always finds it set
	 * when a trigger fires.
	 */
	private lateinit var fakeCall: FakeCall

	/**
	 * Created only after addGeofences succeeds and stays null otherwise, so onDestroy's safe call
	 * skips removing location updates.
	 */
	private var locationClient: FusedLocationProviderClient? = null

	private var geofencingClient: GeofencingClient? = null

	/**
	 * Non-null only once the receiver is registered, which is why onDestroy unregisters it only in
	 * that case.
	 */
	private var geofenceReceiver: GeofenceReceiver? = null

	private var geofencePendingIntent: PendingIntent? = null

	// Keeps location updates coming while geofences are active
	private val locationCallback = object : LocationCallback() {}

	/**
	 * Kept as a field so the same instance added in onStartCommand can be removed in onDestroy.
	 */
	private val shakeCallback = ShakeListener {
		Logger.tree.debug("shakeCallback.onShake()")
		launchCall(FakeCallStartedBy.SHAKE)
	}

	/**
	 * Registered for ACTION_USER_PRESENT, which is sent when the user gets past the lock screen.
	 */
	private val unlockReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent?) {
			Logger.tree.debug("unlocked")
			launchCall(FakeCallStartedBy.UNLOCK)
		}
	}

	private val screenOnReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent?) {
			Logger.tree.debug("screenOn")
			launchCall(FakeCallStartedBy.SCREEN_ON)
		}
	}

	/**
	 * Replaced on each start command that carries a scheduled time, and the previous one is
	 * cancelled first so only one alarm stays armed.
	 */
	private var timeScheduler: AlarmScheduler? = null

	/// COMPANION ///

	companion object {
		/**
		 * Radius of each circular geofence drawn around a saved location.
		 */
		private const val GEOFENCE_RADIUS_METERS = 100f

		/**
		 * Compose-observable state, so the UI recomposes when the service starts or stops.
		 */
		val isActive = mutableStateOf(false)

		/**
		 * stopService ends the service however many start commands it received, and the system
		 * then runs onDestroy, which does the cleanup.
		 */
		fun stop(context: Context) {
			context.stopService(Intent(context, FakeCallService::class.java))
		}

		/** The scheduled call's service runs: the same state as isActive. */
		val isRunning get() = isActive
		val running get() = isActive

		/** Waits for the fake call's triggers, then rings. */
		fun start(context: Context, fakeCall: FakeCall) {
			// The extra key must match the one read in onStartCommand.
			val intent = Intent(context, FakeCallService::class.java).putExtra("INTENT_FAKE_CALL", fakeCall)
			// A service started this way must call startForeground soon after it starts, and
			// onCreate does this.
			ContextCompat.startForegroundService(context, intent)
		}

		fun cancel(context: Context) = stop(context)
	}

	/// INIT ///

	fun launchCall(startedBy: FakeCallStartedBy) {
		// Every trigger path ends here. Stopping right after opening the activity removes all the
		// other triggers, so the call does not ring twice from this service.
		FakeCallActivity.build(this, fakeCall, startedBy)
		stop(this)
	}

	/// SERVICE ///

	override fun onBind(intent: Intent): IBinder {
		super.onBind(intent)
		Logger.tree.debug("FakeCallService onBind")

		// Returns a bare Binder with no methods, so bound clients get no API from it.
		return Binder()
	}

	override fun onCreate() {
		super.onCreate()
		Logger.tree.debug("FakeCallService onCreate")
		analytics.logEvent("fake_call_service_start")
		// Must exist before startForeground, which uses its id and the notification that build2()
		// returns.
		notification = FakeCallNotification(this)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			val foregroundServiceType =
				if (ToastUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
					ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
				else
					ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC

			startForeground(
				notification.notificationId,
				notification.build2(),
				foregroundServiceType
			)
		} else {
			startForeground(
				notification.notificationId,
				notification.build2()
			)
		}
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)
		Logger.tree.debug("FakeCallService onStartCommand")

		// A sticky service restarted by the system gets a null intent and so has no FakeCall to
		// arm. It stops itself and asks not to be recreated.
		if (intent == null) {
			stopSelf()

			return START_NOT_STICKY
		}

		isActive.value = true

		// The non-null assertion relies on the extra that start() puts in the intent.
		fakeCall = intent.deserialize2EP("INTENT_FAKE_CALL", FakeCall::class.java)!!

		val scheduledTime = fakeCall.scheduledTime

		// With a scheduled time, the alarm fires at scheduledTime.time and starts the call with
		// TIME. Its onPass callback stops the service instead.
		if (scheduledTime != null) {
			timeScheduler?.cancelAlarm()
			timeScheduler = AlarmScheduler(this)

			timeScheduler?.scheduleAlarm2(
				triggerAt = scheduledTime.time,
				onPass = {
					stopSelf()
				},
				onFire = {
					launchCall(FakeCallStartedBy.TIME)
				}
			)
		}

		// Refreshes the notification after 300 ms. ensureActive drops the update if lifecycleScope
		// was cancelled by the service being destroyed in the meantime.
		lifecycleScope.launch {
			delay(300L)
			ensureActive()

			notification.updateInfo(fakeCall, scheduledTime)
		}

		// Check for each event

		if (fakeCall.onShake) {
			Logger.tree.debug("detectShake")
			shakeListener.addListener(shakeCallback)
		}

		if (fakeCall.onScreenOn) {
			Logger.tree.debug("detectScreenOn")

			val screenOnIntentFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
			// ACTION_SCREEN_ON is delivered only to receivers registered at runtime, so this is
			// registered here rather than declared statically.
			registerReceiver(screenOnReceiver, screenOnIntentFilter)
		}

		if (fakeCall.onUnlock) {
			Logger.tree.debug("detectUnlock")

			val userPresentIntentFilter = IntentFilter(Intent.ACTION_USER_PRESENT)
			registerReceiver(unlockReceiver, userPresentIntentFilter)
		}

		if (fakeCall.activeLocations.isNotEmpty()) {
			Logger.tree.debug("startGeofencing")

			// Without location, only geofencing is skipped. The triggers already armed keep the
			// service running.
			if(!LocationUtils.isLocationAvailable(this)) {
				return START_STICKY
			}

			// GeofencingClient
			geofencingClient = LocationServices.getGeofencingClient(this)

			// Create geofencing
			val geofenceList = fakeCall.activeLocations.mapNotNull { location ->
				if (location.lat != null && location.long != null) {
					// Each location that has both a latitude and a longitude becomes a geofence
					// with a random id. mapNotNull drops any location missing either one.
					Geofence.Builder()
						.apply {
							setRequestId(UUID.randomUUID().toString())

							setCircularRegion(
								location.lat!!,
								location.long!!,
								GEOFENCE_RADIUS_METERS
							)

							setExpirationDuration(Geofence.NEVER_EXPIRE)
							setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_DWELL)
							// A dwell fires after 1 minute inside the region (60,000 ms).
							setLoiteringDelay(TimeUnit.MINUTES.toMillis(1).toInt())
						}
						.build()
				} else null
			}

			// GeofencingRequest
			val geofencingRequest = GeofencingRequest.Builder().apply {
				// If the device is already inside a region when it is added, a dwell fires after
				// the loitering delay instead of waiting for a fresh entry.
				setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
				addGeofences(geofenceList)
			}.build()

			// PendingIntent
			val geofenceIntent =
				PendingIntent.getBroadcast(
					/* context = */ this,
					/* requestCode = */ 0,
					/* intent = */ Intent(packageName + ".geofenceReceiver"),
					/* flags = */ BaseNotification.PENDING_INTENT_FLAGS
				)

			// The receiver's filter uses the same packageName + ".geofenceReceiver" action as the
			// broadcast PendingIntent, so the geofence events reach it.
			geofenceReceiver = GeofenceReceiver(this)

			// Register BroadcastReceiver
			val geofenceActionIntentFilter =
				IntentFilter(packageName + ".geofenceReceiver")

			// Kept so that onDestroy removes the geofences through this same PendingIntent.
			geofencePendingIntent = geofenceIntent

			registerReceiver(
				/* receiver = */ geofenceReceiver,
				/* filter = */ geofenceActionIntentFilter
			)

			// Add geofencing
			geofencingClient!!
				.addGeofences(
					/* geofencingRequest = */ geofencingRequest,
					/* pendingIntent = */ geofencePendingIntent!!
				)
				.addOnSuccessListener {
					// Location updates are requested only after the geofences are added, polling
					// every 120,000 ms (2 minutes) with a 1 second floor at balanced power.
					Logger.tree.debug("add geofences successfully")

					// LocationRequest
					val locationRequest = LocationRequest.Builder(
						/* priority = */ Priority.PRIORITY_BALANCED_POWER_ACCURACY,
						/* intervalMillis = */ 120000L
					).setMinUpdateIntervalMillis(
						/* minUpdateIntervalMillis = */ TimeUnit.SECONDS.toMillis(1)
					).build()

					// Start receiving coordinates
					locationClient = LocationServices.getFusedLocationProviderClient(this)
					locationClient!!
						.requestLocationUpdates(
							/* request = */ locationRequest,
							/* callback = */ locationCallback,
							/* looper = */ Looper.getMainLooper()
						)
				}
				.addOnFailureListener {
					// On failure the error is only printed and the other triggers stay armed.
					it.printStackTrace()
				}
		}

		// START_STICKY makes the system recreate the service after it is killed, delivering the
		// null intent handled above.
		return START_STICKY
	}

	override fun onDestroy() {
		Logger.tree.debug("FakeCallService onDestroy")

		// Cleared first so observers see the service as stopped while the rest of the teardown
		// runs.
		isActive.value = false
		analytics.logEvent("fake_call_service_stop")

		shakeListener.removeListener(shakeCallback) // Remove shake listener
		geofenceReceiver?.let { unregisterReceiver(it) } // Remove BroadcastReceiver
		if(geofencePendingIntent != null) geofencingClient?.removeGeofences(geofencePendingIntent!!) // Remove geofencing
		locationClient?.removeLocationUpdates(locationCallback) // Remove location updates
        timeScheduler?.cancelAlarm() // Remove time update
        // Cancels the foreground notification explicitly by its id.
        notification.notificationManager.cancel(notification.notificationId) // Remove notification

		// The screen-on and unlock receivers are registered only when those triggers are enabled.
		// Unregistering one that was never registered throws, and the exception is swallowed here.
		try {
			unregisterReceiver(screenOnReceiver) // Remove BroadcastReceiver
		} catch (e: Exception) {
		}

        try {
			unregisterReceiver(unlockReceiver) // Remove BroadcastReceiver
		} catch (e: Exception) {
		}

		super.onDestroy()
	}

	/**
	 * Holds the service so that a geofence event can call launchCall directly.
	 */
	class GeofenceReceiver(
		val service: FakeCallService
	): BroadcastReceiver() {

		override fun onReceive(context: Context?, intent: Intent) {
			val geofencingEvent = GeofencingEvent.fromIntent(intent)
			Logger.tree.debug("geofenceReceiver:onReceive: $geofencingEvent")

			// fromIntent returns null when the intent carries no geofencing event.
			if (geofencingEvent == null) {
				return
			}

			if (geofencingEvent.hasError()) {
				val errorMessage: String =
					GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
				// Geofence errors are only logged as warnings and never start the call.
				Logger.tree.warn(Warning(errorMessage))

				return
			}

			service.launchCall(FakeCallStartedBy.LOCATION)
		}
	}
}
