package app.teltevan.ui.tracking

import android.content.Intent
import android.net.Uri
import app.nedze.R
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import app.teltevan.idleUntil
import app.teltevan.ui.main.MainActivity
import app.teltevan.ui.settings.EnterPasswordDialog.Companion.PasswordEnteredEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live screen: a session opened from a notification or a link shows live, and Share sends its link. */
@RunWith(RobolectricTestRunner::class)
class LiveScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val site = app.getString(R.string.site)

    private fun open(intent: Intent): MainActivity {
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
        FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child("live-s1").setValue(Session(id = "live-s1", userId = uid,
            recordings = (1..3).associate { "p$it" to Tracking(id = it * 1_000L, type = "location", latitude = 52.0 + it, longitude = 23.7, battery = 80) }))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** What Play services would hand the map view: a map whose renderer only counts the markers added to it. */
    private fun countingMap(markers: MutableList<MarkerOptions>): GoogleMap {
        fun stub(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "addMarker") markers += args[0] as MarkerOptions
            when (val r = method.returnType) {
                IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
                LatLng::class.java -> markers.last().position
                java.lang.Boolean.TYPE -> false
                java.lang.Float.TYPE -> 0f
                java.lang.Integer.TYPE -> 0
                else -> if (r.isInterface) stub(r) else null
            }
        }
        BitmapDescriptorFactory.zza(stub(zzi::class.java) as zzi)
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)
        return GoogleMap(stub(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
    }

    @Test
    fun aSessionFromANotificationOpensLiveWithAMarkerPerPointAndShareSendsItsLink() {
        val activity = open(Intent(app, MainActivity::class.java).putExtra("EXTRA_SESSION_ID", "live-s1"))
        idleUntil { activity.navController.currentDestination?.id == R.id.live_fragment }
        val markers = mutableListOf<MarkerOptions>()
        val host = activity.supportFragmentManager.findFragmentById(R.id.ac_mn_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as LiveFragment).onMapReady(countingMap(markers))
        idleUntil("a marker per point") { markers.size == 3 }
        assertEquals(listOf(55.0, 54.0, 53.0), markers.map { it.position.latitude })
        assert(markers[0].title!!.endsWith("80%"))

        // An entered password reaches the screen once and is taken off the bus.
        EventBus.getDefault().postSticky(PasswordEnteredEvent("secret"))
        assertNull(EventBus.getDefault().getStickyEvent(PasswordEnteredEvent::class.java))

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
