package app.teltevan.core.service.modules

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.telephony.SmsManager
import app.teltevan.core.model.Session
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.User
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager

@RunWith(RobolectricTestRunner::class)
class SosManagerTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	private fun liveSession(sharing: Sharing): Session {
		if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
		val uid = FirebaseAuth.getInstance().signInAnonymously().result.uid
		val root = FirebaseDatabase.getInstance().reference
		root.child(User.TABLE_NAME).child(uid).setValue(User(id = uid))
		val session = User(id = uid).generateNewSession()
		val ref = root.child(Session.TABLE_NAME).child(session.id)
		ref.child(Session.STARTED_AT).setValue(1L)
		ref.child("settings").child("sharing").setValue(sharing)
		return session
	}

	private fun sharingNode(session: Session) = FirebaseDatabase.getInstance().reference
		.child(Session.TABLE_NAME).child(session.id).child("settings").child("sharing").get().result.value as Map<*, *>

	private fun awaitSms(): ShadowSmsManager.TextSmsParams? {
		repeat(40) {
			shadowOf(Looper.getMainLooper()).idle()
			shadowOf(SmsManager.getDefault()).lastSentTextMessageParams?.let { return it }
			Thread.sleep(50)
		}
		return null
	}

	@Test
	fun sosOnALiveSessionTextsTheContactsFromThePhoneAndStoresTheResult() {
		shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
		val session = liveSession(Sharing(message = "Help me", phones = listOf("+436601234567"), sendSmsFromPhone = true))

		SosManager.activate(app, session.id)
		val sms = awaitSms()
		assertEquals(true, sharingNode(session)["on_click"])
		assertEquals("+436601234567", sms!!.destinationAddress)
		assertEquals("Help me https://teltevan.example/${session.id}", sms.text)

		sms.sentIntent.send(app, Activity.RESULT_OK, null)
		shadowOf(Looper.getMainLooper()).idle()
		var tries = 0
		while (sharingNode(session)["sms_status"] == null && tries++ < 50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
		val status = (sharingNode(session)["sms_status"] as Map<*, *>).values.single() as Map<*, *>
		assertEquals("+436601234567", status["phone"])
		assertEquals("sent", status["status"])
	}

	@Test
	fun withServerSmsThePhoneSendsNothing() {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams()
		val session = liveSession(Sharing(phones = listOf("+436601234567"), sendSmsFromPhone = false))

		SosManager.activate(app, session.id)
		assertNull(awaitSms())
		assertEquals(true, sharingNode(session)["on_click"])
	}
}
