package app.teltevan.core.model

import androidx.annotation.Keep
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * One recording of a session (sessions/<id>/recordings/<key>): a location, a Wi-Fi or Bluetooth
 * scan, or a photo, video or audio file, by type. id is the time it was recorded; encrypted holds
 * the recorded data while a password protects it.
 */
@Keep
data class Tracking(
    @field:PropertyName("id") @get:PropertyName("id") @set:PropertyName("id")
    var id: Long = 0,
    @field:PropertyName("type") @get:PropertyName("type") @set:PropertyName("type")
    var type: String? = null,
    @field:PropertyName("latitude") @get:PropertyName("latitude") @set:PropertyName("latitude")
    var latitude: Double = 0.0,
    @field:PropertyName("longitude") @get:PropertyName("longitude") @set:PropertyName("longitude")
    var longitude: Double = 0.0,
    @field:PropertyName("accuracy") @get:PropertyName("accuracy") @set:PropertyName("accuracy")
    var accuracy: Float = 0f,
    @field:PropertyName("battery") @get:PropertyName("battery") @set:PropertyName("battery")
    var battery: Int? = null,
    @field:PropertyName("synced") @get:PropertyName("synced") @set:PropertyName("synced")
    var synced: Long? = null,
    @field:PropertyName("url") @get:PropertyName("url") @set:PropertyName("url")
    var url: String? = null,
    @field:PropertyName("file") @get:PropertyName("file") @set:PropertyName("file")
    var file: String? = null,
    @field:PropertyName("encrypted") @get:PropertyName("encrypted") @set:PropertyName("encrypted")
    var encrypted: String? = null,
    @field:PropertyName("wifi") @get:PropertyName("wifi") @set:PropertyName("wifi")
    var wifiRecordings: MutableList<WifiRecording>? = null,
    @field:PropertyName("bluetooth") @get:PropertyName("bluetooth") @set:PropertyName("bluetooth")
    var bluetoothRecordings: MutableList<BluetoothRecording>? = null,
) {
    /** Set on this device when the password did not open the encrypted data; never stored. */
    @get:Exclude @set:Exclude
    var decryptionFailed: Boolean = false

    companion object
}
