package app.teltevan.ui.tracking

import android.content.Intent
import android.net.Uri
import app.nedze.R
import app.teltevan.core.model.Session
import app.teltevan.core.security.CryptoTest
import app.teltevan.idleUntil
import app.teltevan.ui.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live screen (J2, J21): a session opened from a notification or a link shows live, and Share sends its link. */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val site = app.getString(R.string.site)

    private fun open(intent: Intent): MainActivity {
        CryptoTest.FakeAndroidKeyStore.install() // the session screens read the encrypted preferences
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
        FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child("live-s1").setValue(Session(id = "live-s1", userId = uid))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSessionFromANotificationOpensLiveAndShareSendsItsLink() {
        val activity = open(Intent(app, MainActivity::class.java).putExtra("EXTRA_SESSION_ID", "live-s1"))
        idleUntil { activity.navController.currentDestination?.id == R.id.live_fragment }

        idleUntil { shadowOf(activity).clickMenuItem(R.id.ml_action_share) }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals("https://$site/live-s1", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aLinkWithOneSegmentOpensThatSessionAndOtherLinksOpenOutside() {
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://$site/live-s1")))
        idleUntil { activity.navController.currentDestination?.id == R.id.live_fragment }
        assertEquals("live-s1", activity.navController.currentBackStackEntry!!.arguments!!.getString("argSessionId"))

        activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://$site/privacy")))
        assertEquals(Uri.parse("https://$site/privacy"), shadowOf(app).nextStartedActivity.data)
        assertEquals(R.id.live_fragment, activity.navController.currentDestination?.id)
    }
}
