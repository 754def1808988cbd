package app.teltevan.ui.manage

import app.teltevan.core.model.Tracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Decrypts one recording for its row; marks it as failed on any error and refreshes the row while still active.
internal suspend fun CoroutineScope.decryptRecording(
    position: Int,
    adapter: RecordingsAdapter,
    recording: Tracking,
    holder: RecordingsAdapter.ViewHolder,
) {
    yh.a.a.g("created job for item: $position")
    // Checked before decrypting so a job cancelled before it ran does no crypto work on a row that
    // may have been rebound.
    if (!isActive) return
    yh.a.a.g("decrypt item: $position")
    try {
        // A null key throws here and the recording is marked failed.
        val key = adapter.key!!
        adapter.crypto.decryptTracking(key, recording)
    } catch (e: Exception) {
        recording.decryptionFailed = true
    }
    // A job cancelled during decryption returns without refreshing the row or clearing holder.job.
    if (!isActive) return
    yh.a.a.g("decrypted item: $position")
    adapter.notifyItemChanged(position)
    holder.job = null
}
