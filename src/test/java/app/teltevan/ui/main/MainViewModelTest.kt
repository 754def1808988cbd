package app.teltevan.ui.main

import android.app.Application
import app.teltevan.core.ads.InterstitialAdHolder
import app.teltevan.core.ads.NativeAdDataSource
import app.teltevan.core.auth.AuthService
import app.teltevan.core.database.DeviceDataSource
import app.teltevan.core.database.SessionDataSource
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.database.UserWithSessionDataSource
import app.teltevan.core.model.Session
import app.teltevan.core.model.User
import app.teltevan.core.service.TrackingService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's tracking button (a subscribed user: no ad): not set up, nothing starts; set up, the session is marked shared and tracking starts. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun trackingStartsOnlyOnceSetUp() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(
            app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("teltevan").setApiKey("key").build(),
        )
        val bus = th.d_2.b()
        val users = UserDataSource(app, bus, AuthService(app, bus, q6.a(), x6.b_2(app)), q6.a(), DeviceDataSource(app))
        val model = MainViewModel(
            UserWithSessionDataSource(users, SessionDataSource(users)), NativeAdDataSource(app), InterstitialAdHolder(app), x6.b_2(app),
        )
        val session = Session(id = "main-s1")
        fun state(ready: Boolean) = UserWithSessionState(
            "main-s1", null, ready, true, false, false, ready, null, false, { User(id = "u1") }, { session },
            ch.b_2.of(listOf<String>()), ch.b_2.of(listOf<String>()),
        )

        model.updateUiState(model.uiState().copy(userWithSession = state(false)))
        model.toggleTracking(app, true) { it }
        assertNull(shadowOf(app).nextStartedService)

        model.updateUiState(model.uiState().copy(userWithSession = state(true)))
        model.toggleTracking(app, true) { it }
        val started = shadowOf(app).nextStartedService
        assertEquals(TrackingService::class.java.name, started.component!!.className)
        assertEquals("MANUAL_MAIN_SCREEN", started.getStringExtra(TrackingService.EXTRA_STARTED_BY))
        assertTrue(model.uiState().userWithSession!!.isSessionShared)
        val onStart = FirebaseDatabase.getInstance().reference.child("sessions").child("main-s1").child("settings").child("sharing").child("on_start").get().result
        assertEquals(true, onStart.value)
    }
}
