package app.teltevan.core.model

import androidx.annotation.Keep

/** What Crypto encrypts of a photo, video or audio recording: its stored file and its link. */
@Keep
data class FileRecording(
    var file: String? = null,
    var url: String? = null,
)
