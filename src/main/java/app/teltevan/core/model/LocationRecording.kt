package app.teltevan.core.model

import androidx.annotation.Keep

/** What Crypto encrypts of a location recording: the position and its accuracy. */
@Keep
data class LocationRecording(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
)
