package app.teltevan.ui.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.ui.recordings.MultiComparator
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityGalleryBinding
import kotlinx.coroutines.launch

/**
 * Full-screen pager over a session's photos and videos, in the recordings list's order, opened on
 * the recording tapped there.
 */
@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    override val analyticsScreen = AnalyticsScreen.RECORDINGS

    lateinit var binding: ActivityGalleryBinding
    lateinit var adapter: GalleryAdapter

    @JvmField
    var items: ArrayList<Tracking>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        adapter = GalleryAdapter()
        binding.viewPager.adapter = adapter

        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID) ?: return finish()
        val trackingId = intent.getLongExtra(EXTRA_TRACKING_ID, 0)
        lifecycleScope.launch {
            val sessionRef = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(sessionId)
            val session = Session.load(sessionRef) ?: return@launch
            val list = ArrayList(session.recordings.orEmpty().values.filterNotNull()
                .filter { (it.type == "image" || it.type == "video") && (it.url != null || it.file != null) }
                .sortedWith(MultiComparator()))
            items = list
            adapter.setItems(list)
            binding.viewPager.post(PagerScrollRunnable(this@GalleryActivity, list.indexOfFirst { it.id == trackingId }.coerceAtLeast(0), 0))
        }
    }

    companion object {
        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        const val EXTRA_TRACKING_ID = "EXTRA_TRACKING_ID"

        fun intent(context: Context, sessionId: String, tracking: Tracking): Intent =
            Intent(context, GalleryActivity::class.java)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_TRACKING_ID, tracking.id)
    }
}
