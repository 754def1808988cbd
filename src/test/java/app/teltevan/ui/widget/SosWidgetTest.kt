package app.teltevan.ui.widget

import android.appwidget.AppWidgetManager
import android.app.Application
import android.view.View
import app.nedze.R
import app.teltevan.core.service.TrackingService
import app.teltevan.ui.safety_check.SafetyCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SOS widget (J8): its tap starts tracking shared with the emergency contacts, without opening the app. */
@RunWith(RobolectricTestRunner::class)
class SosWidgetTest {
    @Test
    fun theWidgetsTapStartsTrackingWithSos() {
        val app: Application = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(SosWidget::class.java, R.layout.sos_widget)
        widgets.getViewFor(id).findViewById<View>(R.id.sos_widget_image)!!.performClick()

        val screen = shadowOf(app).nextStartedActivity
        assertEquals(SafetyCheckActivity.ACTION_ACTIVATE_SOS, screen.action)
        val activity = Robolectric.buildActivity(SafetyCheckActivity::class.java, screen).setup().get()
        assertTrue(activity.isFinishing)

        val tracking = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == TrackingService::class.java.name }
        assertTrue(tracking.getBooleanExtra(TrackingService.EXTRA_SOS, false))
        assertEquals("SHORTCUT", tracking.getStringExtra(TrackingService.EXTRA_STARTED_BY))
    }
}
