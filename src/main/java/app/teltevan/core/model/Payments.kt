package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

/**
 * The payments node of a user (users/<id>/payments): whether a subscription is active and how many
 * SMS were spent.
 */
@Keep
data class Payments(
    @field:PropertyName(SUBSCRIBED) @get:PropertyName(SUBSCRIBED) @set:PropertyName(SUBSCRIBED)
    var subscribed: Boolean = false,
    @field:PropertyName(SMS_SPENT) @get:PropertyName(SMS_SPENT) @set:PropertyName(SMS_SPENT)
    var smsSpent: Double = 0.0,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (subscribed) 1 else 0)
        dest.writeDouble(smsSpent)
    }

    companion object {
        private const val SUBSCRIBED = "subscribed"
        private const val SMS_SPENT = "sms_spent"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Payments> {
            override fun createFromParcel(source: Parcel) = Payments(source.readInt() == 1, source.readDouble())

            override fun newArray(size: Int): Array<Payments?> = arrayOfNulls(size)
        }
    }
}
