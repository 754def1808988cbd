package app.teltevan.core.model

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

/** One Bluetooth device seen by a scan of a "bluetooth" recording. */
@Keep
data class BluetoothRecording(
    @field:PropertyName("name") @get:PropertyName("name") @set:PropertyName("name")
    var name: String? = null,
    @field:PropertyName("address") @get:PropertyName("address") @set:PropertyName("address")
    var address: String? = null,
    @field:PropertyName("level") @get:PropertyName("level") @set:PropertyName("level")
    var level: Int = 0,
    @field:PropertyName("time") @get:PropertyName("time") @set:PropertyName("time")
    var time: Long? = null,
)
