package app.teltevan.core.security

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.teltevan.core.model.EncryptDataType
import app.teltevan.core.model.Session
import app.teltevan.core.model.Settings
import app.teltevan.core.model.Tracking
import app.teltevan.core.model.User
import app.teltevan.core.service.TrackingService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CryptoTest {
	private val app = RuntimeEnvironment.getApplication()
	private val crypto = Crypto(app)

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

	@Test
	fun aSessionWithAPasswordStoresItsPointsEncrypted() {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		val root = FirebaseDatabase.getInstance().reference
		root.child(User.TABLE_NAME).child(uid).setValue(User(id = uid, settings = Settings(hash = "h1")))
		x6.a(s6.a.v(app)).setPassword("h1", "secret")

		val controller = Robolectric.buildService(TrackingService::class.java, Intent(app, TrackingService::class.java)).create().startCommand(0, 1)
		shadowOf(Looper.getMainLooper()).idle()
		val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.37; time = System.currentTimeMillis() }
		shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
		val node = root.child(Session.TABLE_NAME).child(controller.get().session!!.id)
		var point: Tracking? = null
		for (i in 0 until 300) {
			shadowOf(Looper.getMainLooper()).idle()
			point = node.get().result.getValue(Session::class.java)!!.recordings?.values?.singleOrNull()
			if (point != null) break
			Thread.sleep(10)
		}
		controller.destroy()

		assertEquals(0.0, point!!.latitude, 0.0)
		runBlocking { crypto.decryptTracking("secret", point) }
		assertEquals(48.2, point.latitude, 1e-9)
	}
}
