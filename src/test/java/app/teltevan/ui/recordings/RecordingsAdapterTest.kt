package app.teltevan.ui.recordings

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nedze.R
import app.teltevan.core.model.EncryptDataType
import app.teltevan.core.model.LocationRecording
import app.teltevan.core.model.Tracking
import app.teltevan.core.security.Crypto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordingsAdapterTest {

    private fun details(list: RecyclerView, position: Int): String {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(android.R.id.text2)!!.text.toString()
    }

    @Test
    fun aSessionsRecordingsAreListedNewestFirstAndAnEncryptedOneOpensWithItsPassword() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = RecordingsAdapter(activity, object : NativeAdDataSource { override fun openGallery(tracking: Tracking) {} })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val crypto = Crypto(activity)
        val secret = Tracking(id = 3_000L, type = "location",
            encrypted = crypto.encryptData("pw", LocationRecording(52.1, 23.7, 5f), EncryptDataType.LOCATION))
        val recordings = mapOf(
            "a" to Tracking(id = 1_000L, type = "image", url = "https://files.example/a.jpg", file = "a.jpg"),
            "b" to Tracking(id = 2_000L, type = "location", latitude = 52.1, longitude = 23.7, accuracy = 5f, battery = 80),
            "c" to secret,
        )

        adapter.setItems(recordings.values.sortedWith(MultiComparator()))

        assertEquals(3, adapter.itemCount)
        assertEquals(activity.getString(R.string.popup_password_enter_password), details(list, 0))
        assertEquals("52.10000, 23.70000  ±5 m  80%", details(list, 1))
        assertEquals("a.jpg", details(list, 2))

        adapter.password = "pw"
        adapter.notifyItemChanged(0)
        details(list, 0)
        for (i in 0 until 100) { if (secret.encrypted == null) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(details(list, 0).startsWith("52.10000, 23.70000"))
    }

    @Test
    fun aWrongPasswordMarksTheRecordingFailedAndItsRowKeepsAsking() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = RecordingsAdapter(activity, object : NativeAdDataSource { override fun openGallery(tracking: Tracking) {} })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val secret = Tracking(id = 3_000L, type = "location",
            encrypted = Crypto(activity).encryptData("pw", LocationRecording(52.1, 23.7, 5f), EncryptDataType.LOCATION))
        adapter.password = "wrong"
        adapter.setItems(listOf(secret))

        details(list, 0)
        for (i in 0 until 100) { if (secret.decryptionFailed) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(secret.decryptionFailed)
        assertEquals(activity.getString(R.string.popup_password_enter_password), details(list, 0))
    }
}
