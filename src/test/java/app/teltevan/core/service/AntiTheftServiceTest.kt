package app.teltevan.core.service

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import app.nedze.R
import app.teltevan.core.model.AntiTheft
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.User
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.teltevan.click
import app.teltevan.find
import app.teltevan.texts
import app.teltevan.idleUntil
import app.teltevan.mainScreen
import app.teltevan.startMainScreen
import app.teltevan.ui.anti_theft.AlarmSettingsFragment
import app.teltevan.ui.anti_theft.AntiTheftSettingsFragment
import app.teltevan.ui.base.BaseBottomSheetDialogFragment
import app.teltevan.ui.main.MainActivity
import java.io.File
import android.app.KeyguardManager
import android.app.PendingIntent
import android.graphics.drawable.Icon
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.service.quicksettings.IQSService
import android.service.quicksettings.Tile
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AntiTheftServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	/** Protection started as the card starts it, with [settings], and the service the system then runs. */
	private fun protect(settings: AntiTheft): ServiceController<AntiTheftService> {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		AntiTheftService.start(app, settings, User(id = uid).generateNewSession())
		return startedService()
	}

	private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

	private fun broadcast(action: String, after: Long = 0) {
		app.sendBroadcast(Intent(action))
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(after))
	}

	@Test
	fun onlyTheChosenTriggerRaisesTheAlarm() {
		val controller = protect(AntiTheft(onPowerDisconnected = true, vibrate = true))
		assertTrue(AntiTheftService.isRunning.value)

		broadcast(Intent.ACTION_SCREEN_ON)
		assertFalse(vibrator.isVibrating)
		broadcast(Intent.ACTION_POWER_DISCONNECTED)

		assertTrue(vibrator.isVibrating)
		val text = notificationText()
		assertTrue(text, text.contains(app.getString(R.string.screen_anti_theft_settings_started_by_remove_from_charger)))
		controller.destroy()
		assertTrue(!AntiTheftService.isRunning.value)
	}

	@Test
	fun aDelayedAlarmGoesOffFiveSecondsAfterTheTrigger() {
		val controller = protect(AntiTheft(onScreenOn = true, vibrate = true, delayAlarm = true))
		broadcast(Intent.ACTION_SCREEN_ON, after = 4_900)
		assertFalse(vibrator.isVibrating)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
		assertTrue(vibrator.isVibrating)
		controller.destroy()
	}

	@Test
	fun whenLockedOnlyIgnoresAnUnlockedPhoneAndUnlockingCancelsTheDelay() {
		val keyguard = shadowOf(app.getSystemService(KeyguardManager::class.java))
		val controller = protect(AntiTheft(onScreenOn = true, vibrate = true, delayAlarm = true, whenLockedOnly = true))
		broadcast(Intent.ACTION_SCREEN_ON, after = 6_000)
		assertFalse(vibrator.isVibrating)

		keyguard.setKeyguardLocked(true)
		broadcast(Intent.ACTION_SCREEN_ON, after = 2_000)
		// The owner unlocks within the delay and locks again: the pending alarm is called off.
		keyguard.setKeyguardLocked(false)
		broadcast(Intent.ACTION_USER_PRESENT, after = 1_000)
		keyguard.setKeyguardLocked(true)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
		assertFalse(vibrator.isVibrating)

		broadcast(Intent.ACTION_SCREEN_ON, after = 5_000)
		assertTrue(vibrator.isVibrating)
		controller.destroy()
	}

	private fun sheet(activity: MainActivity, type: Class<out BaseBottomSheetDialogFragment>, fm: () -> androidx.fragment.app.FragmentManager = { activity.supportFragmentManager }) =
		idleUntil("${type.simpleName} shown") { (fm().findFragmentByTag(type.name) as? BaseBottomSheetDialogFragment)?.isResumed == true }
			.let { fm().findFragmentByTag(type.name) as BaseBottomSheetDialogFragment }

	private fun BaseBottomSheetDialogFragment.root() =
		((dialogView as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

	/** A chip shows its check mark when it is on. */
	private fun SemanticsNode.checked(label: String) = find { SemanticsActions.OnClick in it.config && label in it.texts() }!!
		.find { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains("Check") == true } != null

	/** The anti-theft service the system runs once the app started it. */
	private fun startedService(): ServiceController<AntiTheftService> {
		var intent: Intent? = null
		idleUntil("anti-theft started") {
			intent = intent ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == AntiTheftService::class.java.name }
			intent != null
		}
		return Robolectric.buildService(AntiTheftService::class.java, intent).create().startCommand(0, 1)
	}

	/** From the app's start: set up on the card, a screen-on trips vibration and alarm, Stop and the tile. */
	@Test
	fun aUserProtectsThePhoneOnScreenOnWithVibrationAndTheAlarm() {
		val activity = startMainScreen()
		// Emergency contacts saved earlier (anti-theft waits for them), and an alarm sound downloaded earlier in the alarm sheet.
		val alarm = File(activity.filesDir, "alarms/siren.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(alarm)), ShadowMediaPlayer.MediaInfo(60_000, 0))
		val db = FirebaseDatabase.getInstance().reference
		db.child(User.TABLE_NAME).child(FirebaseAuth.getInstance().currentUser!!.uid).child("settings").child("sharing").setValue(Sharing(phones = listOf("+436601234567")))
		val players = mutableListOf<ShadowMediaPlayer>()
		ShadowMediaPlayer.setCreateListener { _, player -> players += player }

		activity.mainScreen().click(activity.getString(R.string.main_screen_anti_theft))
		idleUntil { activity.getString(R.string.main_screen_anti_theft_setup_tooltip) in activity.mainScreen().texts() }
		activity.mainScreen().click(activity.getString(R.string.main_screen_anti_theft_setup_tooltip))
		val settings = sheet(activity, AntiTheftSettingsFragment::class.java)
		settings.root().click(activity.getString(R.string.screen_anti_theft_settings_play_alarm))
		val alarms = sheet(activity, AlarmSettingsFragment::class.java) { settings.childFragmentManager }
		alarms.root().click("siren")
		idleUntil("alarm chosen") { settings.root().checked(activity.getString(R.string.screen_anti_theft_settings_play_alarm)) }
		alarms.dismiss()
		settings.root().click(activity.getString(R.string.screen_anti_theft_settings_on_screen_on))
		settings.root().click(activity.getString(R.string.screen_anti_theft_settings_vibrate))
		settings.dismiss()

		val start = activity.getString(R.string.main_screen_anti_theft_start_tooltip)
		idleUntil("ready to start") { start in activity.mainScreen().texts() }
		activity.mainScreen().click(start)
		val service = startedService()
		app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
		shadowOf(Looper.getMainLooper()).idle()

		val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
		assertTrue(vibrator.isVibrating)
		assertEquals(listOf(ShadowMediaPlayer.State.STARTED), players.map { it.state })
		assertTrue(notificationText().contains(app.getString(R.string.screen_anti_theft_settings_started_by_screen_on)))

		activity.mainScreen().click(activity.getString(R.string.main_screen_anti_theft_stop_tooltip))
		assertEquals(AntiTheftService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
		service.destroy()
		assertTrue(!AntiTheftService.isRunning.value && !vibrator.isVibrating)
		assertEquals(ShadowMediaPlayer.State.END, players.single().state)

		// The tile starts protection with the saved settings and stops it again.
		val tile = Robolectric.buildService(AntiTheftTileService::class.java).create().get()
		tile.onClick()
		val again = startedService()
		assertTrue(AntiTheftService.isRunning.value)
		tile.onClick()
		assertEquals(AntiTheftService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
		again.destroy()
	}

	private fun notificationText() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
		.allNotifications.joinToString { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

	/** With nothing set up the tile opens the app, which shows the anti-theft settings. */
	@Test
	fun theTileOpensTheSettingsWhenNothingIsSetUp() {
		val activity = startMainScreen()
		val opened = mutableListOf<PendingIntent>()
		// The shade the tile is bound to (the system's quick settings).
		val shade = object : IQSService.Stub() {
			override fun getTile(token: IBinder?) = Tile()
			override fun startActivity(token: IBinder?, intent: PendingIntent) { opened += intent }
			override fun updateQsTile(tile: Tile?, token: IBinder?) {}
			override fun updateStatusIcon(token: IBinder?, icon: Icon?, text: String?) {}
			override fun onShowDialog(token: IBinder?) {}
			override fun onStartActivity(token: IBinder?) {}
			override fun isLocked() = false
			override fun isSecure() = false
			override fun startUnlockAndRun(token: IBinder?) {}
			override fun onDialogHidden(token: IBinder?) {}
			override fun onStartSuccessful(token: IBinder?) {}
		}
		val binding = Intent().putExtras(Bundle().apply { putBinder("service", shade); putBinder("token", Binder()) })
		val tile = Robolectric.buildService(AntiTheftTileService::class.java, binding).create().bind().get()

		tile.onClick()
		idleUntil("app opened") { opened.isNotEmpty() }
		assertEquals(MainActivity::class.java.name, shadowOf(opened.single()).savedIntent.component?.className)
		val host = activity.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().single()
		idleUntil("settings shown") { host.childFragmentManager.findFragmentByTag(AntiTheftSettingsFragment::class.java.name) != null }
		assertFalse(AntiTheftService.isRunning.value)
	}
}

