/*
 * Decrypts one recording for a list row, then refreshes that row and clears the holder's job; it
 * stops early whenever the scope is no longer active.
 */
package app.teltevan.ui.recordings

import app.teltevan.core.model.Tracking
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import util.isScopeActive

suspend fun decryptItem(
    scope: CoroutineScope,
    position: Int,
    adapter: RecordingsAdapter,
    recording: Tracking,
    holder: SessionViewHolder,
) {
    Logger.tree.log("created job for item: $position")
    if (!scope.isScopeActive()) return
    Logger.tree.log("decrypt item: $position")
    try {
        // A null selectedTitle throws inside this try, so it also marks the recording as failed.
        adapter.cryptoHelper.decryptTracking(adapter.selectedTitle!!, recording)
    } catch (e: Exception) {
        recording.decryptionFailed = true
    }
    if (!scope.isScopeActive()) return
    Logger.tree.log("decrypted item: $position")
    adapter.notifyItemChanged(position)
    holder.job = null
}
