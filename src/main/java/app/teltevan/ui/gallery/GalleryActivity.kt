package app.teltevan.ui.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.ui.recordings.MultiComparator
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityGalleryBinding
import kotlinx.coroutines.launch

/**
 * Full-screen pager over a session's photos and videos, in the recordings list's order, opened on
 * the recording tapped there. Delete takes the shown one out of the session at once and its local
 * file once Undo is no longer offered; Undo puts it back where it was.
 */
@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    override val analyticsScreen = AnalyticsScreen.RECORDINGS

    lateinit var binding: ActivityGalleryBinding
    lateinit var adapter: GalleryAdapter

    @JvmField
    var items: ArrayList<Tracking>? = null

    private lateinit var sessionRef: DatabaseReference
    private var keys: Map<Long, String> = emptyMap()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_gallery)
        binding.toolbar.setOnMenuItemClickListener { deleteShown(); true }
        adapter = GalleryAdapter()
        binding.viewPager.adapter = adapter

        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID) ?: return finish()
        val trackingId = intent.getLongExtra(EXTRA_TRACKING_ID, 0)
        sessionRef = FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(sessionId)
        lifecycleScope.launch {
            val session = Session.load(sessionRef) ?: return@launch
            keys = session.recordings.orEmpty().entries.associate { (key, tracking) -> tracking.id to key }
            val list = ArrayList(session.recordings.orEmpty().values.filterNotNull()
                .filter { (it.type == "image" || it.type == "video") && (it.url != null || it.file != null) }
                .sortedWith(MultiComparator()))
            items = list
            adapter.setItems(list)
            binding.viewPager.post(PagerScrollRunnable(this@GalleryActivity, list.indexOfFirst { it.id == trackingId }.coerceAtLeast(0), 0))
        }
    }

    fun deleteShown() {
        val list = items ?: return
        val position = binding.viewPager.currentItem
        if (position !in list.indices) return
        val tracking = list.removeAt(position)
        adapter.setItems(list)
        keys[tracking.id]?.let { sessionRef.child(Session.RECORDINGS).child(it).removeValue() }
        val deleteFile = DeleteFileRunnable(tracking, 0)
        handler.postDelayed(deleteFile, UNDO_MILLIS)
        Snackbar.make(binding.root, R.string.gallery_recording_deleted, Snackbar.LENGTH_LONG)
            .setAction(R.string.button_revert_changes, DeleteUndoClickListener(handler, deleteFile, sessionRef, tracking, this, position, 0))
            .show()
    }

    companion object {
        /** Longer than the snackbar (LENGTH_LONG) that offers Undo. */
        private const val UNDO_MILLIS = 4000L

        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        const val EXTRA_TRACKING_ID = "EXTRA_TRACKING_ID"

        fun intent(context: Context, sessionId: String, tracking: Tracking): Intent =
            Intent(context, GalleryActivity::class.java)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_TRACKING_ID, tracking.id)
    }
}
