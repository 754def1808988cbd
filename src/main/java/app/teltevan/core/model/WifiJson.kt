package app.teltevan.core.model

import androidx.annotation.Keep

/** Export shape of one Wi-Fi network of a recording (see ExportTrackingJson). */
@Keep
data class WifiJson(
    val time: String?,
    val ssid: String?,
    val address: String?,
    val level: Int,
)
