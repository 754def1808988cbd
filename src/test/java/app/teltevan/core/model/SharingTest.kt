package app.teltevan.core.model

import android.Manifest
import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharingTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun sosNeedsAnEmailOrAnSmsThatCanBeSent() {
        val phones = Sharing(phones = listOf("+12125551234"))
        // Sent by the server: the SMS credit must exceed the minimum.
        assertFalse(phones.canActivateSos(context, 0.1))
        assertTrue(phones.canActivateSos(context, 0.5))

        // Sent from the phone: the credit does not matter, the SMS permission does.
        val fromPhone = phones.copy(sendSmsFromPhone = true)
        assertFalse(fromPhone.canActivateSos(context, 100.0))
        shadowOf(context).grantPermissions(Manifest.permission.SEND_SMS)
        assertTrue(fromPhone.canActivateSos(context, 0.0))

        assertTrue(Sharing(emails = listOf("a@b.c")).canActivateSos(context, 0.0))
        assertFalse(Sharing(emailsArchive = listOf("a@b.c")).canActivateSos(context, 1.0))
    }

    @Test
    fun aLongMessageIsStoredCutToItsFirst130Characters() {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        val user = FirebaseDatabase.getInstance().reference.child("users").child("u-message")
        Sharing().setMessage(user, "a".repeat(100) + "b".repeat(60))
        val stored = user.child("settings").child("sharing").child("message").get().result.value
        assertEquals("a".repeat(100) + "b".repeat(30), stored)
    }
}
