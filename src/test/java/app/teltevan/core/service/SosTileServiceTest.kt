package app.teltevan.core.service

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SOS tile: its tap, with no tracking running, starts tracking with SOS, as the widget does (SosWidgetTest). */
@RunWith(RobolectricTestRunner::class)
class SosTileServiceTest {
    @Test
    fun theTilesTapStartsTrackingWithSos() {
        val app: Application = RuntimeEnvironment.getApplication()
        Robolectric.buildService(SosTileService::class.java).create().get().onClick()

        val tracking = shadowOf(app).nextStartedService
        assertEquals(TrackingService::class.java.name, tracking.component!!.className)
        assertTrue(tracking.getBooleanExtra(TrackingService.EXTRA_SOS, false))
        assertEquals("TILE", tracking.getStringExtra(TrackingService.EXTRA_STARTED_BY))
    }
}
