package app.teltevan.core.receiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.service.CustomStartService
import app.teltevan.core.service.TrackingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	@Test
	fun bootResumesTheRunningSessionAndTheWaitingCustomStart() {
		TrackingService.serviceHelper.setRunningSession(app, "tracked", TrackingStartedBy.SHAKE)
		CustomStartService.start(app, "waiting")
		while (shadowOf(app).nextStartedService != null) Unit

		app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
		shadowOf(Looper.getMainLooper()).idle()

		val started = generateSequence { shadowOf(app).nextStartedService }.associateBy { it.component!!.className }
		val tracking = started.getValue(TrackingService::class.java.name)
		assertEquals("tracked", tracking.getStringExtra(TrackingService.EXTRA_SESSION_ID))
		assertEquals("SHAKE", tracking.getStringExtra(TrackingService.EXTRA_STARTED_BY))
		assertEquals("waiting", started.getValue(CustomStartService::class.java.name).getStringExtra("INTENT_SESSION_ID"))
	}
}
