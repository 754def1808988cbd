package app.teltevan.ui.gallery

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.ui.recordings.MultiComparator
import app.teltevan.ui.recordings.NativeAdDataSource
import app.teltevan.ui.recordings.RecordingsAdapter
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recordings: a photo's row opens the gallery on that photo, among the session's photos and videos only (a delete and its Undo: RecordingsScreenTest). */
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    @Test
    fun aPhotoTappedInTheRecordingsOpensTheGalleryOnIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        if (FirebaseApp.getApps(host).isEmpty()) FirebaseApp.initializeApp(host, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        val photo = Tracking(id = 2_000L, type = "image", url = "https://files.example/b.jpg")
        val recordings = mapOf(
            "a" to Tracking(id = 1_000L, type = "video", url = "https://files.example/a.mp4"),
            "b" to photo,
            "c" to Tracking(id = 3_000L, type = "image", url = "https://files.example/c.jpg"),
            "d" to Tracking(id = 4_000L, type = "location", latitude = 52.1, longitude = 23.7),
        )
        FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child("g1").setValue(Session(id = "g1", recordings = recordings))

        val adapter = RecordingsAdapter(host, object : NativeAdDataSource {
            override fun openGallery(tracking: Tracking) = host.startActivity(GalleryActivity.intent(host, "g1", tracking))
        })
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        adapter.setItems(recordings.values.sortedWith(MultiComparator()))
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = gallery.get().binding.viewPager
        assertEquals(listOf(3_000L, 2_000L, 1_000L), gallery.get().items!!.map { it.id })
        assertEquals(1, pager.currentItem)
    }
}
