/*
 * Holds a user's delay settings, which are stored in Firebase Realtime Database under snake_case
 * keys and passed between Android components as a Parcelable. The derived properties are excluded
 * from serialization. They work out which stored locations are selected and when the timed start
 * next falls. updateData writes all five stored fields as one map under settings/delay of the
 * given user reference.
 */
package app.teltevan.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date

@Keep
@Parcelize
data class Delay(
    @field:PropertyName("at_time")
    @get:PropertyName("at_time")
    @set:PropertyName("at_time")
    var atTime: Boolean = false,

    @field:PropertyName("start_time")
    @get:PropertyName("start_time")
    @set:PropertyName("start_time")
    var startTime: Long? = null,

    @field:PropertyName("on_shake")
    @get:PropertyName("on_shake")
    @set:PropertyName("on_shake")
    var onShake: Boolean = false,

    @field:PropertyName("locations")
    @get:PropertyName("locations")
    @set:PropertyName("locations")
    var locations: List<Location> = listOf(),

    @field:PropertyName("selected_locations")
    @get:PropertyName("selected_locations")
    @set:PropertyName("selected_locations")
    var selectedLocations: List<String> = listOf(),
) : Parcelable {

    /**
     * Keeps the locations whose id is in selectedLocations, in the order of locations. A selected
     * id with no matching location is dropped.
     */
    @get:Exclude
    val activeLocations: List<Location>
        get() = locations.filter { selectedLocations.contains(it.id) }

    /** Whether a start on arriving in a place is set: some selected place still exists. */
    @get:Exclude
    val inLocation: Boolean
        get() = activeLocations.isNotEmpty()

    // Next occurrence of the start time's hour and minute, today or tomorrow.
    @get:Exclude
    val scheduledTime: Date?
        get() {
            // Null unless a start time is stored and atTime is set.
            val startTime = startTime ?: return null
            if (!atTime) return null

            // Only the hour and minute of the stored timestamp are read, in the device's default
            // time zone. Its date is ignored.
            val startTimeCalendar: Calendar = Calendar.getInstance().apply {
                time = Date(startTime)
            }

            return Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, startTimeCalendar.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, startTimeCalendar.get(Calendar.MINUTE))
                set(Calendar.SECOND, 0)

                // Example: start 08:30 and now 09:00 gives today 08:30, which is before now, so
                // the result is tomorrow 08:30. Milliseconds keep the current value.
                if (before(Calendar.getInstance())) {
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }.time
        }

    @Exclude
    fun updateData(userRef: DatabaseReference) {
        // The keys match the PropertyName strings, so the written map reads back into a Delay.
        val data = hashMapOf(
            Pair(AT_TIME, this.atTime),
            Pair(START_TIME, this.startTime),
            Pair(ON_SHAKE, this.onShake),
            Pair(LOCATIONS, this.locations),
            Pair(SELECTED_LOCATION, this.selectedLocations),
        )
        // setValue replaces the whole delay node with this map.
        userRef.child("settings").child("delay").setValue(data)
    }

    private companion object {
        const val AT_TIME = "at_time"
        const val START_TIME = "start_time"
        const val ON_SHAKE = "on_shake"
        const val LOCATIONS = "locations"
        const val SELECTED_LOCATION = "selected_locations"
    }
}
