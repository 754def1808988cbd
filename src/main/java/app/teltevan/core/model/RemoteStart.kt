package app.teltevan.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A tracking session started remotely through a watcher's link: the link and the link session
 * that the safety check and the SOS notification hand on and restore.
 */
@Keep
@Parcelize
data class RemoteStart(
    val linkId: String,
    val sessionId: String,
) : Parcelable
