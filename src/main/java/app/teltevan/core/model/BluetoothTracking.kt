/*
 * Holds the Bluetooth tracking switch and frequency, mapped to the "on" and "frequency" database
 * keys and passed through parcels. Both setters write a single child of settings/bluetooth_track
 * under the given reference and leave this object's own fields unchanged.
 */
package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

@Keep
data class BluetoothTracking(
    @field:PropertyName(ON) @get:PropertyName(ON) @set:PropertyName(ON) var on: Boolean = false,
    @field:PropertyName(FREQUENCY) @get:PropertyName(FREQUENCY) @set:PropertyName(FREQUENCY) var frequency: Int = 1
) : Parcelable {

    /**
     * Both setters build their path here, so they always target the same node.
     */
    private fun getBluetoothTrackingRef(rootRef: DatabaseReference): DatabaseReference {
        return rootRef.child("settings").child("bluetooth_track")
    }

    @Exclude
    fun setFrequency(rootRef: DatabaseReference, frequency: Int) {
        getBluetoothTrackingRef(rootRef).child(FREQUENCY).setValue(frequency)
    }

    @Exclude
    fun setOn(rootRef: DatabaseReference, on: Boolean) {
        getBluetoothTrackingRef(rootRef).child(ON).setValue(on)
    }

    /**
     * Writes the on flag as 1 or 0, then the frequency; CREATOR must read them back in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(if (on) 1 else 0)
            writeInt(frequency)
        }
    }

    override fun describeContents(): Int = 0

    private companion object {

        @Deprecated("")
        const val ON = "on"

        @Deprecated("")
        const val FREQUENCY = "frequency"

        @JvmField
        val CREATOR = createParcel {
            BluetoothTracking().apply {
                on = it.readInt() == 1
                frequency = it.readInt()
            }
        }
    }
}
