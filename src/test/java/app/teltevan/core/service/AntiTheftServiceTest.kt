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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AntiTheftServiceTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	@Test
	fun removingThePhoneFromTheChargerRaisesTheAlarm() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		val session = User(id = uid).generateNewSession()

		AntiTheftService.start(app, AntiTheft(onPowerDisconnected = true, vibrate = true), session)
		val controller = Robolectric.buildService(AntiTheftService::class.java,
			generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == AntiTheftService::class.java.name }).create().startCommand(0, 1)
		assertTrue(AntiTheftService.isRunning.value)

		app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
		shadowOf(Looper.getMainLooper()).idle()

		assertTrue(shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).isVibrating)
		val text = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
			.allNotifications.joinToString { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
		assertTrue(text, text.contains(app.getString(R.string.screen_anti_theft_settings_started_by_remove_from_charger)))
		controller.destroy()
		assertTrue(!AntiTheftService.isRunning.value)
	}

	private fun sheet(activity: MainActivity, type: Class<out BaseBottomSheetDialogFragment>, fm: () -> androidx.fragment.app.FragmentManager = { activity.supportFragmentManager }) =
		idleUntil("${type.simpleName} shown") { (fm().findFragmentByTag(type.name) as? BaseBottomSheetDialogFragment)?.isResumed == true }
			.let { fm().findFragmentByTag(type.name) as BaseBottomSheetDialogFragment }

	private fun BaseBottomSheetDialogFragment.root() =
		((dialogView as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

	/** A chip shows its check mark when it is on. */
	private fun SemanticsNode.checked(label: String) = find { SemanticsActions.OnClick in it.config && label in it.texts() }!!
		.find { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains("Check") == true } != null

	private fun startedService() = idleUntil("anti-theft started") { shadowOf(app).peekNextStartedService() != null }.let {
		Robolectric.buildService(AntiTheftService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
	}

	/** J13/J14 from the app's start: set up on the card, a screen-on trips vibration and alarm, Stop and the tile. */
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
}
