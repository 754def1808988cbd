/*
 * A Firebase Realtime Database record for a link, with each property stored under the key held in
 * its companion constant. It is also Parcelable with a hand-written format: nullable numbers and
 * the sessions map are preceded by an int presence flag. The CREATOR reads fields in exactly the
 * order writeToParcel writes them, so both must change together. The instance helpers and touch
 * write to the given DatabaseReference and leave this object's fields unchanged.
 */
package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.teltevan.core.utils.extensions.DateUtils2
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * Kept from code shrinking because the database mapper finds these properties by reflection.
 */
@Keep
data class Link(

    @field:PropertyName(ID)
    @get:PropertyName(ID)
    @set:PropertyName(ID)
    var id: String = "",

    @field:PropertyName(CREATED_AT)
    @get:PropertyName(CREATED_AT)
    @set:PropertyName(CREATED_AT)
    var createdAt: Long = DateUtils2.currentTime(),

    @field:PropertyName(USER_ID)
    @get:PropertyName(USER_ID)
    @set:PropertyName(USER_ID)
    var userId: String = "",

    @field:PropertyName(IS_EMERGENCY_TRACKING)
    @get:PropertyName(IS_EMERGENCY_TRACKING)
    @set:PropertyName(IS_EMERGENCY_TRACKING)
    var isEmergencyTracking: Boolean = false,

    @field:PropertyName(SESSION)
    @get:PropertyName(SESSION)
    @set:PropertyName(SESSION)
    var session: String? = null,

    @field:PropertyName(SESSION_STOP_AT)
    @get:PropertyName(SESSION_STOP_AT)
    @set:PropertyName(SESSION_STOP_AT)
    var sessionStopAt: Long? = null,

    @field:PropertyName("sessions")
    @get:PropertyName("sessions")
    @set:PropertyName("sessions")
    var sessions: Map<String, LinkSession>? = null

) : Parcelable {

    @Exclude
    fun setSessionStopped(linkRef: DatabaseReference) {
        // Uses the device clock at call time, not the createdAt value.
        linkRef.child(SESSION_STOP_AT).setValue(DateUtils2.currentTime())
    }

    @Exclude
    fun setSession(linkRef: DatabaseReference, session: String?) {
        // Passing null makes setValue delete the session child.
        linkRef.child(SESSION).setValue(session)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Write order is id, createdAt, userId, emergency flag, session, then the flagged
     * sessionStopAt and sessions.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(createdAt)
        out.writeString(userId)
        out.writeInt(if (isEmergencyTracking) 1 else 0)
        out.writeString(session)
        // A null value writes only 0, so 1700 is written as 1 and then 1700.
        if (sessionStopAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sessionStopAt!!)
        }
        // Layout is the flag, the entry count, then each key followed by that LinkSession's own
        // parcel form.
        if (sessions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sessions!!.size)
            for ((key, data) in sessions!!) {
                out.writeString(key)
                data.writeToParcel(out, flags)
            }

        }
    }

    companion object {
        /**
         * The owner's phone has answered the current remote start: the link is idle again (no
         * current session, no stop time), so the watcher can start the next one.
         */
        fun touch(linkRef: DatabaseReference) {
            // One updateChildren call sets both keys to null, which removes them together.
            linkRef.updateChildren(mapOf<String, Any?>(SESSION to null, SESSION_STOP_AT to null))
        }

        const val TABLE_NAME = "links"

        const val ID = "id"
        const val CREATED_AT = "created_at"
        const val USER_ID = "user_id"
        const val IS_EMERGENCY_TRACKING = "is_emergency_tracking"
        const val SESSION = "session"
        const val SESSION_STOP_AT = "session_stop_at"

        /**
         * The !! on id and userId makes a parcel holding null for either of them throw.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = parcelableCreator {
            val id = it.readString()!!
            val createdAt = it.readLong()
            val userId = it.readString()!!
            val isEmergencyTracking = it.readInt() == 1
            val session = it.readString()
            val sessionStopAt = if (it.readInt() == 0) null else it.readLong()

            // presence flag, then the entry count and the entries
            var session2: MutableMap<String, LinkSession>? = mutableMapOf()
            // For example, flag 1 with size 2 reads two key and LinkSession pairs into the map.
            if (it.readInt() == 0) {
                session2 = null
            } else {
                val size = it.readInt()
                for (i in 0 until size) {
                    val key = it.readString()!!
                    val data = LinkSession.CREATOR.createFromParcel(it)
                    session2!![key] = data
                }

            }
            // Arguments are positional and must follow the constructor's parameter order.
            Link(
                id,
                createdAt,
                userId,
                isEmergencyTracking,
                session,
                sessionStopAt,
                session2
            )
        }
    }
}
