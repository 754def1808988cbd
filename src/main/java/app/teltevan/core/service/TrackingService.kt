package app.teltevan.core.service

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.BatteryManager
import android.os.IBinder
import android.os.Looper
import java.io.File
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.teltevan.core.audio.WavRecorder
import app.teltevan.core.model.LocationAccuracy
import app.teltevan.core.model.LocationTracking
import app.teltevan.core.model.RemoteStart
import app.teltevan.core.model.Session
import app.teltevan.core.model.Settings
import app.teltevan.core.model.Tracking
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.model.User
import app.teltevan.core.model.UserSession
import app.teltevan.core.notification.TrackingNotification
import app.teltevan.core.security.SessionPasswords
import app.teltevan.core.service.modules.FileUploader
import app.teltevan.core.service.modules.SosManager
import app.teltevan.core.utils.extensions.DateUtils2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Foreground service that runs one tracking session: the session (the given one, or a new one the
 * user generates) is marked live when the service starts, location points are taken at the
 * frequency and accuracy the user set and kept under the session's recordings, and the ongoing
 * notification shows Stop (and SOS while the session is not shared). When the service stops, the
 * session is marked stopped.
 */
class TrackingService : LifecycleService(), LocationListener {

	companion object {
		const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
		const val EXTRA_STARTED_BY = "EXTRA_STARTED_BY"
		const val EXTRA_REMOTE_START = "EXTRA_REMOTE_START"
		const val EXTRA_SOS = "EXTRA_SOS"

		/** True from the service's start until it is destroyed. */
		@JvmField
		val isRunning = MutableStateFlow(false)

		/** Always the opposite of isRunning. */
		@JvmField
		val isNotRunning = MutableStateFlow(true)

		/** The running service, null while none runs. */
		@Volatile
		@JvmStatic
		var instance: TrackingService? = null

		@JvmField
		val serviceHelper = TrackingServiceHelper()

		fun start(
			context: Context,
			sessionId: String?,
			startedBy: TrackingStartedBy,
			remoteStart: RemoteStart? = null
		) = serviceHelper.start(context, sessionId, startedBy, remoteStart)

		fun stop(context: Context) = serviceHelper.stop(context)

		/** Uploads outlive the service: a session's last files are sent after it stopped. */
		private val uploadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

		private fun setRunning(running: Boolean) {
			isRunning.value = running
			isNotRunning.value = !running
		}
	}

	var session: Session? = null
		private set
	private var userRef: DatabaseReference? = null
	private var startedBy: TrackingStartedBy? = null
	private var remoteStart: RemoteStart? = null
	private var locationManager: LocationManager? = null
	private lateinit var notification: TrackingNotification
	private var audioRecorder: WavRecorder? = null
	private var fileUploader: FileUploader? = null

	override fun onBind(intent: Intent): IBinder? {
		super.onBind(intent)
		return null
	}

	override fun onCreate() {
		super.onCreate()
		Timber.i("TrackingService onCreate")
		instance = this
		setRunning(true)
		notification = TrackingNotification.getInstance(this, true)
		ServiceCompat.startForeground(this, notification.notificationId, notification.notification, 0)
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)
		// A second start while a session runs changes nothing but SOS.
		val sos = intent?.getBooleanExtra(EXTRA_SOS, false) ?: false
		session?.let {
			if (sos) activateSos()
			return START_STICKY
		}
		if (startedBy != null) return START_STICKY
		// A null intent is the system's restart of the sticky service: the session it ran is
		// taken up again.
		val sessionId = intent?.getStringExtra(EXTRA_SESSION_ID) ?: serviceHelper.runningSessionId(this)
		startedBy = intent?.getStringExtra(EXTRA_STARTED_BY)?.let { TrackingStartedBy.valueOf(it) }
			?: TrackingStartedBy.MANUAL
		remoteStart = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_REMOTE_START, RemoteStart::class.java) }
		Timber.i("TrackingService start, session: $sessionId, by: $startedBy")
		lifecycleScope.launch {
			try {
				startSession(sessionId, sos)
			} catch (e: Exception) {
				Timber.e(e, "TrackingService could not start the session")
				stopSelf()
			}
		}
		return START_STICKY
	}

	/**
	 * Loads the session to track: the given one while it has not stopped, otherwise a new one
	 * generated for the user. Marks it live here, in the database and in the user's list.
	 */
	private suspend fun startSession(sessionId: String?, sos: Boolean) {
		val uid = FirebaseAuth.getInstance().currentUser?.uid
			?: throw IllegalStateException("no signed-in user")
		val userRef = FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(uid)
		this.userRef = userRef
		val user = User.getUser(userRef) ?: throw IllegalStateException("no user $uid")
		var session = (sessionId ?: user.session)?.let { Session.fetchSession(it) }
		if (session == null || session.stoppedAt != null) {
			session = user.generateNewSession()
		}
		session.updateWithUserPrefsIfNeeded(user)
		val sessionRef = sessionRef(session)
		// SOS shares the session from its start, here (notification, user's list) as in the database.
		if (sos) session.settings.sharing.apply { onStart = true }.setOnStart(sessionRef, true)
		if (session.startedAt == null) {
			val now = DateUtils2.currentTime()
			session.startedAt = now
			sessionRef.child(Session.STARTED_AT).setValue(now)
			val sharing = session.settings.sharing
			val userSession = user.sessions?.get(session.id) ?: UserSession(id = session.id)
			userSession.setStartedAt(
				userRef,
				now,
				if (sharing.isShared()) sharing.emails else null,
				if (sharing.isShared()) sharing.phones else null
			)
			if (sos || sharing.isShared()) SosManager.notifySosActivated(this, session.id, sharing)
		}
		this.session = session
		serviceHelper.setRunningSession(this, session.id, startedBy)
		notification.updateEmergencyAccessVisibility(session, !session.settings.sharing.isShared())

		// Offline, or when the read fails, tracking goes on at the default frequency.
		val locationTracking = try {
			userRef.child(Settings.SETTINGS).child("location_track").get().await()
				.getValue(LocationTracking::class.java)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			null
		} ?: LocationTracking()
		requestLocationUpdates(locationTracking)
		startAudioRecording(session)
	}

	/**
	 * While the user lets the app use the microphone, the session's audio is recorded into its
	 * upload folder (named by its start time, ".tmp" until it is finished) and uploaded when the
	 * session stops.
	 */
	private fun startAudioRecording(session: Session) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
			!= PackageManager.PERMISSION_GRANTED
		) return
		val dir = FileUploader.uploadDir(this, session.id)
		val uploader = FileUploader(this, dir, uploadScope)
		fileUploader = uploader
		// Files left by an earlier run of this session go first.
		uploader.upload()
		val recorder = WavRecorder(applicationContext, File(dir, "${DateUtils2.currentTime()}.wav.tmp").path)
		if (recorder.startRecording()) audioRecorder = recorder
	}

	@SuppressLint("MissingPermission")
	private fun requestLocationUpdates(locationTracking: LocationTracking) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
			!= PackageManager.PERMISSION_GRANTED
		) {
			Timber.w("TrackingService: no location permission, no location points")
			return
		}
		val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
		locationManager = manager
		val provider = if (locationTracking.getAccuracy() == LocationAccuracy.HIGH) {
			LocationManager.GPS_PROVIDER
		} else {
			LocationManager.NETWORK_PROVIDER
		}
		val intervalMillis = locationTracking.frequency * 60_000L
		manager.requestLocationUpdates(provider, intervalMillis, 0f, this, Looper.getMainLooper())
	}

	/** Each location is kept as a recording of type "location" under the session. */
	override fun onLocationChanged(location: Location) {
		val session = session ?: return
		val battery = (getSystemService(Context.BATTERY_SERVICE) as BatteryManager?)
			?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
		val point = Tracking(
			id = DateUtils2.currentTime(),
			type = "location",
			latitude = location.latitude,
			longitude = location.longitude,
			accuracy = location.accuracy,
			battery = battery,
		)
		Timber.d("location ${point.latitude}, ${point.longitude}, accuracy ${point.accuracy}")
		lifecycleScope.launch {
			// With a password the point is stored encrypted.
			SessionPasswords.protect(this@TrackingService, session, point)
			sessionRef(session).child(Session.RECORDINGS).push().setValue(point)
		}
	}

	/** Shares the running session with the emergency contacts and drops SOS from the notification. */
	fun activateSos() {
		val session = session ?: return
		session.share()
		notification.updateEmergencyAccessVisibility(session, false)
		SosManager.notifySosActivated(this, session.id, session.settings.sharing)
	}

	override fun onDestroy() {
		Timber.i("TrackingService onDestroy")
		locationManager?.removeUpdates(this)
		audioRecorder?.stopRecording()
		audioRecorder = null
		fileUploader?.upload()
		session?.let { session ->
			session.setStopped()
			userRef?.let { ref ->
				UserSession(id = session.id).setStoppedAt(ref, session.stoppedAt ?: DateUtils2.currentTime())
			}
		}
		serviceHelper.setRunningSession(this, null, null)
		ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
		instance = null
		setRunning(false)
		super.onDestroy()
	}

	private fun sessionRef(session: Session): DatabaseReference =
		FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(session.id)
}
