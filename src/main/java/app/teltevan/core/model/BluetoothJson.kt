package app.teltevan.core.model

import androidx.annotation.Keep

/** Export shape of one Bluetooth device of a recording (see ExportTrackingJson). */
@Keep
data class BluetoothJson(
    val time: String?,
    val name: String?,
    val address: String?,
    val level: Int,
)
