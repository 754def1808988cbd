package app.teltevan.core.model

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

/** One Wi-Fi network seen by a scan of a "wifi" recording. */
@Keep
data class WifiRecording(
    @field:PropertyName("ssid") @get:PropertyName("ssid") @set:PropertyName("ssid")
    var ssid: String? = null,
    @field:PropertyName("address") @get:PropertyName("address") @set:PropertyName("address")
    var address: String? = null,
    @field:PropertyName("level") @get:PropertyName("level") @set:PropertyName("level")
    var level: Int = 0,
    @field:PropertyName("time") @get:PropertyName("time") @set:PropertyName("time")
    var time: Long? = null,
)
