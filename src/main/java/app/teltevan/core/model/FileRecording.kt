package app.teltevan.core.model

import androidx.annotation.Keep

/** The encrypted part of a photo, video or audio recording: its file name and download url. */
@Keep
data class FileRecording(
    var file: String? = null,
    var url: String? = null,
)
