package app.teltevan.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import kotlinx.parcelize.Parcelize

/**
 * Location tracking settings, stored under settings/location_track of the user, like WifiTracking
 * and BluetoothTracking beside it.
 */
@Keep
@Parcelize
data class LocationTracking(
    @field:PropertyName(FREQUENCY) @get:PropertyName(FREQUENCY) @set:PropertyName(FREQUENCY)
    var frequency: Int = 1,
    // a field only, so Java's getAccuracy() is the LocationAccuracy below
    @field:PropertyName(ACCURACY) @JvmField
    var accuracy: String = LocationAccuracy.HIGH.name,
) : Parcelable {

    /** The stored accuracy; an unknown stored name reads as HIGH. */
    @Exclude
    fun getAccuracy(): LocationAccuracy =
        LocationAccuracy.entries.firstOrNull { it.name == accuracy } ?: LocationAccuracy.HIGH

    @Exclude
    fun setAccuracy(rootRef: DatabaseReference, accuracy: LocationAccuracy) {
        this.accuracy = accuracy.name
        ref(rootRef).child(ACCURACY).setValue(accuracy.name)
    }

    @Exclude
    fun setFrequency(rootRef: DatabaseReference, frequency: Int) {
        this.frequency = frequency
        ref(rootRef).child(FREQUENCY).setValue(frequency)
    }

    private fun ref(rootRef: DatabaseReference) = rootRef.child("settings").child("location_track")

    companion object {
        const val FREQUENCY = "frequency"
        const val ACCURACY = "accuracy"
    }
}
