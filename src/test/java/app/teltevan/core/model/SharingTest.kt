package app.teltevan.core.model

import android.Manifest
import android.app.Application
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
}
