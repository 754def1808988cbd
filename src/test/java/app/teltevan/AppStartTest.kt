package app.teltevan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.hilt.work.HiltWorkerFactory
import app.nedze.R
import android.os.Looper
import app.teltevan.core.auth.AuthCompleteListener
import app.teltevan.core.auth.AuthService
import app.teltevan.core.model.Device
import app.teltevan.ui.main.App
import app.teltevan.ui.main.SingletonCImpl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.teltevan.ui.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The app's start: App builds the component graph, the launcher opens on the main tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun appInjectsItsSingletonsOnCreate() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(th.d_2.b(), app.bus)
        assertTrue(app.workManagerConfiguration.workerFactory is HiltWorkerFactory)
    }

    @Test
    fun appStartsOnTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The user signs in and loads off the main thread; its listeners run on the main looper.
        val settingsTab = activity.findViewById<View>(R.id.settings_fragment)!!
        idleUntil("the user loaded") { settingsTab.isEnabled }
        val screen: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertTrue(activity.supportActionBar!!.isShowing)
        val tabs = activity.binding.acMnNavBottomNav
        assertEquals(3, tabs.menu.size())
        assertEquals(R.id.main_fragment, tabs.selectedItemId)
        assertEquals(R.id.main_fragment, activity.navController.currentDestination!!.id)

        // A new install gets its user and device records.
        val db = FirebaseDatabase.getInstance().reference
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertTrue(db.child("users").child(uid).get().result.exists())
        idleUntil("the device record") { db.child("devices").get().result.children.any { uid in it.getValue(Device::class.java)!!.users.orEmpty() } }
    }

    @Test
    fun aFailedSignInShowsItsToastAndClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as App
        val auth = (app.c() as SingletonCImpl).authManager.get() as AuthService
        val never = object : Continuation<Any?> { override val context = EmptyCoroutineContext; override fun resumeWith(result: Result<Any?>) = throw AssertionError() }
        AuthCompleteListener(FirebaseAuth.getInstance(), 0, never, auth).onComplete(Tasks.forException<Any>(Exception("offline")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.main_screen_authentication_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
