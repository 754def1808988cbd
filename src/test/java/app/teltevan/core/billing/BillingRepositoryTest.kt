package app.teltevan.core.billing

import android.app.Application
import android.os.Looper
import app.billing.m_2
import app.teltevan.core.auth.AuthService
import app.teltevan.core.database.DeviceDataSource
import app.teltevan.core.database.UserDataSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A purchase is only handled once its signature verifies against the app's key. */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val io = CoroutineScope(Dispatchers.IO)

    @Test
    fun purchaseWhoseSignatureDoesNotVerifyIsRefused() {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("teltevan").setApiKey("key").build(),
        )
        val bus = th.d_2.b()
        val users = UserDataSource(context, bus, AuthService(context, bus, q6.a(), x6.b_2(context)), q6.a(), DeviceDataSource(context))
        val subscriber = io.launch { users.userStream.collect {} }
        val loaded = io.async { users.userStream.first { it != null } }
        val deadline = System.currentTimeMillis() + 20_000
        while (!loaded.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("user not loaded", loaded.isCompleted)

        val billing = BillingRepository(context, bus, q6.a(), users)
        val json = """{"orderId":"GPA.1","productId":"sms_2","purchaseState":0,"purchaseToken":"token"}"""
        billing.processPurchases(listOf(m_2(json, "bm90IGEgc2lnbmF0dXJl")))
        shadowOf(Looper.getMainLooper()).idle()
        subscriber.cancel()

        assertTrue(billing.processedOrderIds.isEmpty())
    }
}
