package app.teltevan.ui.widget

import android.Manifest
import android.appwidget.AppWidgetManager
import android.app.Application
import android.app.NotificationManager
import android.telephony.SmsManager
import android.view.View
import app.nedze.R
import app.teltevan.core.model.Session
import app.teltevan.core.model.Settings
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.User
import app.teltevan.core.service.TrackingService
import app.teltevan.idleUntil
import app.teltevan.ui.safety_check.SafetyCheckActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SOS widget: its tap starts tracking shared with the emergency contacts, without opening the app: they get the SMS, the notification shows SOS. */
@RunWith(RobolectricTestRunner::class)
class SosWidgetTest {
    @Test
    fun theWidgetsTapStartsTrackingWithSos() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Set up earlier: a phone contact that this phone texts.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
        val sharing = Sharing(message = "Help", phones = listOf("+436601234567"), sendSmsFromPhone = true)
        FirebaseDatabase.getInstance().reference.child(User.TABLE_NAME).child(uid).setValue(User(id = uid, settings = Settings(sharing = sharing)))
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

        val service = Robolectric.buildService(TrackingService::class.java, tracking).create().startCommand(0, 1).get()
        idleUntil("sms") { shadowOf(SmsManager.getDefault()).lastSentTextMessageParams != null }
        val session = service.session!!
        assertEquals("Help https://teltevan.example/${session.id}", shadowOf(SmsManager.getDefault()).lastSentTextMessageParams.text)
        assertEquals(true, FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(session.id).child("settings").child("sharing").child("on_start").get().result.value)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals(app.getString(R.string.notification_sos), shadowOf(notification).contentTitle)
    }
}
