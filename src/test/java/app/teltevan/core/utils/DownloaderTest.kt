package app.teltevan.core.utils

import android.content.ContentUris
import android.os.Looper
import android.provider.MediaStore
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.nedze.R
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloaderTest {

    @Test
    fun exportWritesTheRecordingsOldestFirstAsJsonIntoDownloads() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val resolver = shadowOf(activity.contentResolver)
        val out = ByteArrayOutputStream()
        // whatever row id the insert gets, its file is written into out
        for (id in 1..20) resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id.toLong()), out)
        val session = Session(id = "s1", recordings = mapOf(
            "b" to Tracking(id = 2_000L, type = "location", latitude = 52.1, longitude = 23.7, accuracy = 5f, battery = 80),
            "a" to Tracking(id = 1_000L, type = "image", url = "https://files.example/a.jpg", file = "a.jpg"),
        ))

        Downloader(activity).exportSession(root, session, includeAllFiles = false)
        for (i in 0 until 100) { if (out.size() > 0) break; Thread.sleep(50) }
        shadowOf(Looper.getMainLooper()).idle()

        val values = resolver.insertStatements.single().contentValues
        assertEquals("session.json", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Download/" + activity.getString(R.string.app_name) + "/s1", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val rows = JsonParser.parseString(out.toString(Charsets.UTF_8)).asJsonArray
        assertEquals("https://files.example/a.jpg", rows[0].asJsonObject["url"].asString)
        assertFalse(rows[0].asJsonObject.has("latitude"))
        assertEquals(52.1, rows[1].asJsonObject["latitude"].asDouble, 0.0)
        assertEquals("https://www.google.com/maps/search/?api=1&query=52.1,23.7", rows[1].asJsonObject["url"].asString)
    }
}
