/*
 * Holds the wifi tracking settings, an on flag defaulting to false and a frequency defaulting to
 * 1, and writes each one under settings/wifi_track beneath the root reference passed in. Each
 * setter writes only its own child and leaves this object's fields unchanged.
 */
package app.teltevan.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WifiTracking(
        @field:PropertyName(ON) @get:PropertyName(ON) @set:PropertyName(ON)
        var on: Boolean = false,
        @field:PropertyName(FREQUENCY) @get:PropertyName(FREQUENCY) @set:PropertyName(FREQUENCY)
        var frequency: Int = 1
) : Parcelable {

    companion object {
        const val ON = "on"
        const val FREQUENCY = "frequency"
    }

    private fun getWifiTrackingRef(ref: DatabaseReference): DatabaseReference {
        return ref.child("settings").child("wifi_track")
    }

    @Exclude
    fun setFrequency(rootRef: DatabaseReference, frequency: Int) {
        getWifiTrackingRef(rootRef).child(FREQUENCY).setValue(frequency)
    }

    @Exclude
    fun setOn(rootRef: DatabaseReference, on: Boolean) {
        getWifiTrackingRef(rootRef).child(ON).setValue(on)
    }
}
