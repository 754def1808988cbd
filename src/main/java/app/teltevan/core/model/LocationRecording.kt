package app.teltevan.core.model

import androidx.annotation.Keep

/** The encrypted part of a "location" recording: what Crypto turns into JSON and back. */
@Keep
data class LocationRecording(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
)
