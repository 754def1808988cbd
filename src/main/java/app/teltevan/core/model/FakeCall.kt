/*
 * Holds fake-call settings that are stored in Firebase Realtime Database and passed between
 * Android components as a Parcelable. Each property is bound to a snake_case key, and updateData
 * writes the same keys back, so reads and writes use one set of names. The delay flags, atTime and
 * startTime feed scheduledTime, which turns the first enabled option into a concrete Date.
 * selectedLocations filters locations into activeLocations. writeToParcel flattens every field in
 * a fixed order that the reading side must follow.
 */
package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import parcel.ParcelCreator
import java.util.Calendar
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Firebase needs to build the object before it calls the annotated setters.
 */
@Keep
data class FakeCall(
    @field:PropertyName(CALLER_NAME) @get:PropertyName(CALLER_NAME) @set:PropertyName(CALLER_NAME)
    var callerName: String? = null,
    @field:PropertyName(INSTANTLY) @get:PropertyName(INSTANTLY) @set:PropertyName(INSTANTLY)
    var instantly: Boolean = true,
    @field:PropertyName(AFTER_15s) @get:PropertyName(AFTER_15s) @set:PropertyName(AFTER_15s)
    var after15s: Boolean = false,
    @field:PropertyName(AFTER_30s) @get:PropertyName(AFTER_30s) @set:PropertyName(AFTER_30s)
    var after30s: Boolean = false,
    @field:PropertyName(AFTER_1m) @get:PropertyName(AFTER_1m) @set:PropertyName(AFTER_1m)
    var after1m: Boolean = false,
    @field:PropertyName(AFTER_5m) @get:PropertyName(AFTER_5m) @set:PropertyName(AFTER_5m)
    var after5m: Boolean = false,
    @field:PropertyName(AFTER_15m) @get:PropertyName(AFTER_15m) @set:PropertyName(AFTER_15m)
    var after15m: Boolean = false,
    @field:PropertyName(AFTER_30m) @get:PropertyName(AFTER_30m) @set:PropertyName(AFTER_30m)
    var after30m: Boolean = false,
    @field:PropertyName(AFTER_1h) @get:PropertyName(AFTER_1h) @set:PropertyName(AFTER_1h)
    var after1h: Boolean = false,

    @field:PropertyName(AT_TIME) @get:PropertyName(AT_TIME) @set:PropertyName(AT_TIME)
    var atTime: Boolean = false,
    @field:PropertyName(START_TIME) @get:PropertyName(START_TIME) @set:PropertyName(START_TIME)
    var startTime: Long? = null,

    @field:PropertyName(ON_SHAKE) @get:PropertyName(ON_SHAKE) @set:PropertyName(ON_SHAKE)
    var onShake: Boolean = false,
    @field:PropertyName(ON_SCREEN_ON) @get:PropertyName(ON_SCREEN_ON) @set:PropertyName(ON_SCREEN_ON)
    var onScreenOn: Boolean = false,
    @field:PropertyName(ON_UNLOCK) @get:PropertyName(ON_UNLOCK) @set:PropertyName(ON_UNLOCK)
    var onUnlock: Boolean = false,

    @field:PropertyName(LOCATIONS) @get:PropertyName(LOCATIONS) @set:PropertyName(LOCATIONS)
    var locations: List<Location> = emptyList(),
    @field:PropertyName(SELECTED_LOCATION) @get:PropertyName(SELECTED_LOCATION) @set:PropertyName(SELECTED_LOCATION)
    var selectedLocations: List<String> = emptyList(),
) : Parcelable {

    // These keys are shared by the PropertyName annotations and updateData, so renaming one
    // changes both the stored key and the read key.
    private companion object {
        const val CALLER_NAME = "caller_name"
        const val INSTANTLY = "instantly"
        const val AFTER_15s = "after_15s"
        const val AFTER_30s = "after_30s"
        const val AFTER_1m = "after_1m"
        const val AFTER_5m = "after_5m"
        const val AFTER_15m = "after_15m"
        const val AFTER_30m = "after_30m"
        const val AFTER_1h = "after_1h"
        const val AT_TIME = "at_time"
        const val START_TIME = "start_time"
        const val ON_SHAKE = "on_shake"
        const val ON_SCREEN_ON = "on_screen_on"
        const val ON_UNLOCK = "on_unlock"
        const val LOCATIONS = "locations"
        const val SELECTED_LOCATION = "selected_locations"

        /**
         * The JvmField annotation exposes this as the static CREATOR field that Android looks up
         * on Parcelable classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FakeCall> = ParcelCreator(24)
    }

    // Exclude keeps Firebase from treating this method as a property when it maps the object.
    @Exclude
    fun updateData(userRef: DatabaseReference) {
        val data: MutableMap<String, Any?> = hashMapOf(
            CALLER_NAME to callerName,
            INSTANTLY to instantly,
            AFTER_15s to after15s,
            AFTER_30s to after30s,
            AFTER_1m to after1m,
            AFTER_5m to after5m,
            AFTER_15m to after15m,
            AFTER_30m to after30m,
            AFTER_1h to after1h,
            AT_TIME to atTime,
            START_TIME to startTime,
            ON_SHAKE to onShake,
            ON_SCREEN_ON to onScreenOn,
            ON_UNLOCK to onUnlock,
            LOCATIONS to locations,
            SELECTED_LOCATION to selectedLocations
        )
        // updateChildren replaces only the listed keys under fake_call and leaves other children
        // alone. A null value, such as an unset callerName or startTime, deletes that child.
        userRef.child("settings").child("fake_call").updateChildren(data)
    }

    // Keeps the order of locations, and each location appears at most once. Ids in
    // selectedLocations that match no location are ignored.
    @get:Exclude
    val activeLocations: List<Location> get() {
        return locations.filter { selectedLocations.contains(it.id) }
    }

    // Only the first true flag is used, checked from 15s to 1h and then atTime. instantly is not
    // checked, so with no delay option set the date stays at now and the getter returns null.
    @get:Exclude
    val scheduledTime: Date? get() {
        val now = Calendar.getInstance()
        // This is a snapshot of the starting millis, used at the end to tell whether any branch
        // moved now.
        val result = now.timeInMillis

        if (after15s)
            now.add(Calendar.SECOND, 15)
        else if (after30s)
            now.add(Calendar.SECOND, 30)
        else if (after1m)
            now.add(Calendar.MINUTE, 1)
        else if (after5m)
            now.add(Calendar.MINUTE, 5)
        else if (after15m)
            now.add(Calendar.MINUTE, 15)
        else if (after30m)
            now.add(Calendar.MINUTE, 30)
        else if (after1h)
            now.add(Calendar.HOUR_OF_DAY, 1)
        else if (atTime && startTime != null) {
            val start = Calendar.getInstance()
            start.time = Date(startTime!!)

            // Only the hour and minute of startTime are used, and the date stays today's. For
            // example, with now at 14:20:10 and a start of 09:30, the result is today at 09:30:00.
            now.set(Calendar.HOUR_OF_DAY, start[Calendar.HOUR_OF_DAY])
            now.set(Calendar.MINUTE, start[Calendar.MINUTE])
            now.set(Calendar.SECOND, 0)

            // Continuing that example, 09:30:00 is already past, so it rolls to 09:30:00 tomorrow.
            // A time later today is kept as is.
            if (now.before(Calendar.getInstance())) // Add one day
                now.add(Calendar.DAY_OF_MONTH, 1)
        }

        // A null result means no scheduled option applied.
        return if (result != now.timeInMillis) now.time else null
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(callerName)
        writeInt(instantly.toInt())
        writeInt(after15s.toInt())
        writeInt(after30s.toInt())
        writeInt(after1m.toInt())
        writeInt(after5m.toInt())
        writeInt(after15m.toInt())
        writeInt(after30m.toInt())
        writeInt(after1h.toInt())
        writeInt(atTime.toInt())
        // startTime gets a 0 or 1 presence marker, followed by the long only when the marker is 1,
        // because a nullable Long cannot be written directly.
        if (startTime == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(startTime!!)
        }
        writeInt(onShake.toInt())
        writeInt(onScreenOn.toInt())
        writeInt(onUnlock.toInt())
        // The count comes first so the reader knows how many location records follow before the
        // string list.
        writeInt(locations.size)
        for (location in locations) location.writeToParcel(out, flags)
        writeStringList(selectedLocations)
    }

    override fun describeContents(): Int = 0

    private fun Boolean.toInt(): Int = if (this) 1 else 0
}
