/*
 * A named map coordinate stored in the Firebase Realtime Database and passed between components as
 * a Parcelable. Its derived id, made by joining the latitude and longitude text, both orders
 * locations and serves as the display fallback. The parcel form puts a presence flag before each
 * coordinate.
 */
package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

@Keep
data class Location(

    @field:PropertyName(LAT)
    @get:PropertyName(LAT)
    @set:PropertyName(LAT)
    var lat: Double? = null,

    @field:PropertyName(LONG)
    @get:PropertyName(LONG)
    @set:PropertyName(LONG)
    var long: Double? = null,

    @field:PropertyName(NAME)
    @get:PropertyName(NAME)
    @set:PropertyName(NAME)
    var name: String? = null

) : Parcelable, Comparable<Location> {

    /**
     * For lat 1.5 and long 2.0 the id is "1.52.0".
     */
    val id: String
        @Exclude get() = (lat?.toString() ?: "") + (long?.toString() ?: "")

    val displayName: String
        /**
         * An empty name is returned as is; only null falls back to id.
         */
        @Exclude get() = name ?: id

    override fun toString(): String {
        // Rounds to four decimals with the default locale, so 1.23456 becomes "1.2346".
        var result = String.format("%.4f", lat) + ", " + String.format("%.4f", long)
        // For example, "Home (1.2346, 2.0000)".
        if (!name.isNullOrEmpty()) result = name + " (" + result + ")"
        return result
    }

    override fun compareTo(other: Location): Int {
        // Compares the id text character by character, not numerically.
        return id.compareTo(other.id)
    }

    override fun describeContents() = 0

    /**
     * A null coordinate writes only 0; otherwise it writes 1 and then the double.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat!!)
        }
        if (long == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(long!!)
        }
        out.writeString(name)
    }

    companion object {
        const val TABLE_NAME = "location"
        const val LAT = "latitude"
        const val LONG = "longitude"
        const val NAME = "name"

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = parcelableCreator {
            // Reads in the same order writeToParcel writes.
            val lat = if (it.readInt() == 0) null else it.readDouble()
            val long = if (it.readInt() == 0) null else it.readDouble()
            val name = it.readString()
            Location(lat, long, name)
        }
    }
}
