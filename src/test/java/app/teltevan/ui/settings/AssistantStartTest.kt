package app.teltevan.ui.settings

import android.app.Application
import android.content.Intent
import android.content.res.XmlResourceParser
import app.nedze.R
import app.teltevan.core.service.TrackingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Start by shortcut or assistant: tracking starts without the app's screens. */
@RunWith(RobolectricTestRunner::class)
class AssistantStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theLauncherShortcutStartsTrackingAndTheAssistantWithoutATokenStartsNothing() {
        val shortcut = app.resources.getXml(R.xml.shortcuts)
        while (shortcut.next() != XmlResourceParser.END_DOCUMENT && shortcut.name != "intent") {}
        val target = shortcut.getAttributeValue("http://schemas.android.com/apk/res/android", "targetClass")
        val quickStart = Robolectric.buildActivity(QuickStartActivity::class.java, Intent().setClassName(app, target)).setup().get()
        val tracking = shadowOf(app).nextStartedService
        assertEquals(TrackingService::class.java.name, tracking.component!!.className)
        assertEquals("SHORTCUT", tracking.getStringExtra(TrackingService.EXTRA_STARTED_BY))
        assertTrue(quickStart.isFinishing)

        val assistant = Robolectric.buildActivity(GoogleAssistantActivity::class.java).setup().get()
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(assistant.isFinishing)
    }
}
