/*
 * Application class: after Hilt injection, onCreate applies the theme, publishes the static
 * instance, plants a Timber debug tree, sets up Firebase and starts an NTP time client on a
 * background coroutine. A process lifecycle observer starts that client again on resume when it is
 * still null. The class also gives WorkManager the injected Hilt worker factory and gives CameraX
 * the default Camera2 configuration.
 */
package app.teltevan.ui.main

import android.content.pm.PackageManager
import android.os.Build
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.nedze.R
import app.teltevan.core.utils.RemoteConfigFetcher
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import eventbus.EventBus
import helpers.ToastUtils
import holders.FirebaseRootHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugTree
import timber.log.Timber
import truetime.TrueTimeClient
import java.io.IOException
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider, CameraXConfig.Provider {

	@Inject
	lateinit var bus: EventBus

	@Inject
	lateinit var workerFactory: HiltWorkerFactory

	/**
	 * Stays null until initTrueTime assigns it, and goes back to null when initialization throws.
	 * The resume observer reads null as "start again".
	 */
	var trueTimeClient: TrueTimeClient? = null

	/**
	 * This reads the lateinit workerFactory, so it must only be requested after Hilt injection in
	 * super.onCreate(), or it throws.
	 */
	override val workManagerConfiguration: Configuration
		get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

	fun initServices() {
		FirebaseApp.initializeApp(this)
		val appCheck = FirebaseAppCheck.getInstance()
		appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
		// Database persistence has to be enabled before any other use of the database instance, so
		// this step stays ahead of any read or write.
		FirebaseRootHolder.database().setPersistenceEnabled(true)
		val crashlytics = FirebaseCrashlytics.getInstance()
		crashlytics.setCrashlyticsCollectionEnabled(true)
		// either of the two location permissions counts as granted
		FirebaseCrashlytics.getInstance().setCustomKey("Location Permission", arrayOf(
			"android.permission.ACCESS_COARSE_LOCATION",
			"android.permission.ACCESS_FINE_LOCATION"
		).any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED })
		// ACCESS_BACKGROUND_LOCATION only exists from API 29, so older devices skip this key.
		if (Build.VERSION.SDK_INT >= 29) ToastUtils.setPermissionKey(
			this,
			"Location Background Permission",
			"android.permission.ACCESS_BACKGROUND_LOCATION"
		)
		ToastUtils.setPermissionKey(this, "Audio Permission", "android.permission.RECORD_AUDIO")
		ToastUtils.setPermissionKey(this, "Camera Permission", "android.permission.CAMERA")

		crashlytics.sendUnsentReports()
		RemoteConfigFetcher(bus).fetchRemoteConfig()
	}

	override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

	override fun onCreate() {
		// Runs Hilt injection first, because initServices needs the injected bus.
		super.onCreate()
		applicationContext.setTheme(R.style.AppTheme)
		instance = this
		Timber.plant(DebugTree())

		initServices()
		initTrueTime()

		ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
			Timber.d("app state changed: ${event.name}")
			val isAppOpen = event == Lifecycle.Event.ON_RESUME
			when {
				// Only ON_RESUME with no client starts another attempt; every other event is just
				// logged.
				isAppOpen && trueTimeClient == null -> initTrueTime()
			} // starting true time client again in case it wasn't
		})
	}

	private fun initTrueTime() {
		CoroutineScope(Dispatchers.IO).launch {
			try {
				val client = TrueTimeClient.instance
				client.withNtpHost(THE_GOOGLE)
				client.withLogging()
				client.withCache()
				client.withTimeout()
				// Assigned before initialize() so that a throw can reset it to null in the catch
				// block.
				trueTimeClient = client
				trueTimeClient!!.initialize()
			} catch (e: Exception) {
				trueTimeClient = null
				// An IOException is dropped without logging; any other exception goes to Timber.
				if (e !is IOException) Timber.e(e)
			}
		}
	}

	companion object {
		private const val THE_GOOGLE = "time.google.com"

		@JvmStatic
		lateinit var instance: App
	}
}
