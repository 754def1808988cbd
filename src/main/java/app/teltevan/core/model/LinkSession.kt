package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.teltevan.core.utils.extensions.DateUtils2
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.PropertyName

@Keep
data class LinkSession(
    @get:PropertyName(ID) @set:PropertyName(ID) @PropertyName(ID) var id: String = "",
    @get:PropertyName(TYPE) @set:PropertyName(TYPE) @PropertyName(TYPE) var type: String = "safety_check",
    @get:PropertyName(CREATED_BY) @set:PropertyName(CREATED_BY) @PropertyName(CREATED_BY) var createdBy: String = "android",
    @get:PropertyName(ERROR) @set:PropertyName(ERROR) @PropertyName(ERROR) var error: String? = null,
    @get:PropertyName(TRACKING_ID) @set:PropertyName(TRACKING_ID) @PropertyName(TRACKING_ID) var trackingId: String? = null,
    @get:PropertyName(STARTED_AT) @set:PropertyName(STARTED_AT) @PropertyName(STARTED_AT) var startedAt: Long? = null,
    @get:PropertyName(CONNECTED_AT) @set:PropertyName(CONNECTED_AT) @PropertyName(CONNECTED_AT) var connectedAt: Long? = null,
    @get:PropertyName(PUSH_AT) @set:PropertyName(PUSH_AT) @PropertyName(PUSH_AT) var pushAt: Long? = null,
    @get:PropertyName(PUSH_RECEIVED) @set:PropertyName(PUSH_RECEIVED) @PropertyName(PUSH_RECEIVED) var pushReceivedAt: Long? = null,
    @get:PropertyName(SAFETY_CHECK_STARTED_AT) @set:PropertyName(SAFETY_CHECK_STARTED_AT) @PropertyName(SAFETY_CHECK_STARTED_AT) var safetyCheckStartedAt: Long? = null,
    @get:PropertyName(SAFETY_CHECK_POSTPONED_AT) @set:PropertyName(SAFETY_CHECK_POSTPONED_AT) @PropertyName(SAFETY_CHECK_POSTPONED_AT) var safetyCheckPostponedAt: Long? = null,
    @get:PropertyName(SAFETY_CHECK_STOPPED_AT) @set:PropertyName(SAFETY_CHECK_STOPPED_AT) @PropertyName(SAFETY_CHECK_STOPPED_AT) var safetyCheckStoppedAt: Long? = null,
    @get:PropertyName(SAFETY_CHECK_IM_OK_AT) @set:PropertyName(SAFETY_CHECK_IM_OK_AT) @PropertyName(SAFETY_CHECK_IM_OK_AT) var safetyCheckImOkAt: Long? = null,
    @get:PropertyName(TRACKING_STARTED_AT) @set:PropertyName(TRACKING_STARTED_AT) @PropertyName(TRACKING_STARTED_AT) var trackingStartedAt: Long? = null,
    @get:PropertyName(CANCELLED_AT) @set:PropertyName(CANCELLED_AT) @PropertyName(CANCELLED_AT) var cancelledAt: Long? = null,
    @get:PropertyName(STOPPED_AT) @set:PropertyName(STOPPED_AT) @PropertyName(STOPPED_AT) var stoppedAt: Long? = null
) : Parcelable {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        /**
         * TABLE_NAME is not a property key. It is kept here alongside the field keys.
         */
        const val TABLE_NAME = "sessions"

        /** The safety check screen opened on the owner's phone. */
        fun setSafetyCheckStarted(linkSessionRef: DatabaseReference) {
            linkSessionRef.child(SAFETY_CHECK_STARTED_AT).setValue(DateUtils2.currentTime())
        }

        /** The safety check screen closed without an answer. */
        fun setSafetyCheckNoAction(linkSessionRef: DatabaseReference) {
            linkSessionRef.child(SAFETY_CHECK_STOPPED_AT).setValue(DateUtils2.currentTime())
        }
        const val ID = "id"
        const val TYPE = "type"
        const val CREATED_BY = "created_by"
        const val ERROR = "error"
        const val TRACKING_ID = "tracking_id"
        const val STARTED_AT = "started_at"
        const val CONNECTED_AT = "connected_at"
        const val PUSH_AT = "push_at"
        const val PUSH_RECEIVED = "push_received_at"
        const val SAFETY_CHECK_STARTED_AT = "safety_check_started_at"
        const val SAFETY_CHECK_POSTPONED_AT = "safety_check_postponed_at"
        const val SAFETY_CHECK_STOPPED_AT = "safety_check_stopped_at"
        const val SAFETY_CHECK_IM_OK_AT = "safety_check_im_ok_at"
        const val TRACKING_STARTED_AT = "tracking_started_at"
        const val CANCELLED_AT = "cancelled_at"
        const val STOPPED_AT = "stopped_at"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkSession> {
            override fun createFromParcel(parcel: Parcel): LinkSession {
                // The !! on id, type and createdBy relies on writeToParcel having written non-null
                // strings. That holds because those properties are non-nullable, and it breaks if
                // one becomes nullable without switching to a plain readString.
                return LinkSession(
                    id = parcel.readString()!!,
                    type = parcel.readString()!!,
                    createdBy = parcel.readString()!!,
                    error = parcel.readString(),
                    trackingId = parcel.readString(),
                    startedAt = parcel.readNullableLong(),
                    connectedAt = parcel.readNullableLong(),
                    pushAt = parcel.readNullableLong(),
                    pushReceivedAt = parcel.readNullableLong(),
                    safetyCheckStartedAt = parcel.readNullableLong(),
                    safetyCheckPostponedAt = parcel.readNullableLong(),
                    safetyCheckStoppedAt = parcel.readNullableLong(),
                    safetyCheckImOkAt = parcel.readNullableLong(),
                    trackingStartedAt = parcel.readNullableLong(),
                    cancelledAt = parcel.readNullableLong(),
                    stoppedAt = parcel.readNullableLong()
                )
            }

            // Entries start as null and are filled by the Parcel machinery.
            override fun newArray(size: Int): Array<LinkSession?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    // Fields are written in the same order that CREATOR.createFromParcel reads them back. Adding,
    // removing or reordering a field means changing both places together, or every later value is
    // read from the wrong offset.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(createdBy)
        out.writeString(error)
        out.writeString(trackingId)
        out.writeNullableLong(startedAt)
        out.writeNullableLong(connectedAt)
        out.writeNullableLong(pushAt)
        out.writeNullableLong(pushReceivedAt)
        out.writeNullableLong(safetyCheckStartedAt)
        out.writeNullableLong(safetyCheckPostponedAt)
        out.writeNullableLong(safetyCheckStoppedAt)
        out.writeNullableLong(safetyCheckImOkAt)
        out.writeNullableLong(trackingStartedAt)
        out.writeNullableLong(cancelledAt)
        out.writeNullableLong(stoppedAt)
    }
}

// A nullable Long is written as a presence flag (0 = null, 1 = present) followed by the value.
private fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

/**
 * Any non-zero flag counts as present, but writeNullableLong only ever writes 0 or 1. The flag is
 * always consumed, so a null value advances the parcel by one int and a present value by an int
 * plus a long.
 */
private fun Parcel.readNullableLong(): Long? =
    if (readInt() == 0) null else readLong()
