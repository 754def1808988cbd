package app.teltevan.core.security

import app.teltevan.core.model.EncryptDataType
import app.teltevan.core.model.Tracking
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CryptoTest {
	private val crypto = Crypto(RuntimeEnvironment.getApplication())

	@Test
	fun aRecordingIsEncryptedAndDecryptsBackWithItsPassword() = runBlocking {
		val point = Tracking(id = 5, type = "location", latitude = 48.2, longitude = 16.37, accuracy = 5f)
		val photo = Tracking(id = 6, type = "image", file = "u/s/6.jpg", url = "https://x/6.jpg")
		crypto.encryptTracking("secret", point)
		crypto.encryptTracking("secret", photo)
		assertEquals(0.0, point.latitude, 0.0)
		assertNull(photo.file)
		assertNotEquals(null, point.encrypted)

		crypto.decryptTracking("secret", point)
		crypto.decryptTracking("secret", photo)
		assertEquals(Tracking(id = 5, type = "location", latitude = 48.2, longitude = 16.37, accuracy = 5f), point)
		assertEquals(Tracking(id = 6, type = "image", file = "u/s/6.jpg", url = "https://x/6.jpg"), photo)
	}

	@Test
	fun aWrongPasswordOpensNothing() {
		val encrypted = crypto.encryptData("secret", listOf<Any>(), EncryptDataType.WIFI)!!
		assertNull(Crypto.decryptData(crypto, "other", encrypted, EncryptDataType.WIFI))
	}
}
