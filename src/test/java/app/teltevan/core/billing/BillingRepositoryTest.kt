package app.teltevan.core.billing

import android.app.Application
import android.os.Looper
import app.billing.m_2
import app.teltevan.core.auth.AuthService
import app.teltevan.core.database.DeviceDataSource
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.model.User
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import app.teltevan.idleUntil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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

    private val bus = th.d_2.b()

    @After
    fun stopCollecting() = io.cancel()

    /** The app's user source once the signed-in user is loaded (it keeps collecting until the test ends). */
    private fun loadedUsers(): UserDataSource {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("teltevan").setApiKey("key").build(),
        )
        val users = UserDataSource(context, bus, AuthService(context, bus, q6.a(), x6.b_2(context)), q6.a(), DeviceDataSource(context))
        io.launch { users.userStream.collect {} }
        val loaded = io.async { users.userStream.first { it != null } }
        idleUntil("user not loaded") { loaded.isCompleted }
        return users
    }

    @Test
    fun purchaseWhoseSignatureDoesNotVerifyIsRefused() {
        val users = loadedUsers()
        val billing = BillingRepository(context, bus, q6.a(), users)
        val json = """{"orderId":"GPA.1","productId":"sms_2","purchaseState":0,"purchaseToken":"token"}"""
        billing.processPurchases(listOf(m_2(json, "bm90IGEgc2lnbmF0dXJl")))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(billing.processedOrderIds.isEmpty())
    }

    /** Only a consumed SMS pack credits the user; a failed consume credits nothing and leaves the order for a retry. */
    @Test
    fun onlyAConsumedSmsPackCredits() {
        val users = loadedUsers()
        val user = users.userStream.value as User
        val userRef = FirebaseDatabase.getInstance().getReference("users").child(user.id)
        val billing = BillingRepository(context, bus, q6.a(), users)
        val pack = m_2("""{"orderId":"GPA.2","productId":"sms_2","purchaseState":0,"purchaseToken":"token"}""", "signature")
        fun consumed(code: Int) = SmsCreditListener(user, userRef, billing, pack, "GPA.2")
            .onConsumeResponse(BillingResult.newBuilder().setResponseCode(code).build(), "token")

        billing.processedOrderIds.add("GPA.2")
        consumed(BillingClient.BillingResponseCode.ERROR)
        assertEquals(0.0, user.payments.smsBalance, 0.0)
        assertFalse("GPA.2" in billing.processedOrderIds)

        consumed(BillingClient.BillingResponseCode.OK)
        assertEquals(Sku.SMS_2.dollars, user.payments.smsBalance, 0.0)
        assertEquals(Sku.SMS_2.dollars, (userRef.child("payments").child("sms_balance").get().result.value as Number).toDouble(), 0.0)
    }
}
