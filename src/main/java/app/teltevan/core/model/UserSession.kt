/*
 * Parcelable session record kept under a user's sessions node and mapped to and from the realtime
 * database with snake_case keys, set on field, getter and setter alike. Its two write methods
 * change only the database and leave this object's properties as they were, so callers who need
 * the object in step must set the fields themselves.
 */
package app.teltevan.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.teltevan.core.utils.extensions.DateUtils2
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserSession(
        @field:PropertyName(ID) @get:PropertyName(ID) @set:PropertyName(ID)
        var id: String = "",
        @field:PropertyName(CREATED_AT) @get:PropertyName(CREATED_AT) @set:PropertyName(CREATED_AT)
        var createdAt: Long = DateUtils2.currentTime(),
        @field:PropertyName(STARTED_AT) @get:PropertyName(STARTED_AT) @set:PropertyName(STARTED_AT)
        var startedAt: Long? = null,
        @field:PropertyName(STOPPED_AT) @get:PropertyName(STOPPED_AT) @set:PropertyName(STOPPED_AT)
        var stoppedAt: Long? = null,
        @field:PropertyName(EMAILS) @get:PropertyName(EMAILS) @set:PropertyName(EMAILS)
        var emails: List<String>? = null,
        @field:PropertyName(PHONES) @get:PropertyName(PHONES) @set:PropertyName(PHONES)
        var phones: List<String>? = null
) : Parcelable {

    /**
     * The keys are private, so the annotations and the write methods share one spelling of each
     * database key.
     */
    private companion object {
        const val ID = "id"
        const val CREATED_AT = "created_at"
        const val STARTED_AT = "started_at"
        const val STOPPED_AT = "stopped_at"
        const val EMAILS = "emails"
        const val PHONES = "phones"
    }

    /**
     * Builds userRef/sessions/<id>, so id must already be set to the target session before either
     * write.
     */
    private fun getRef(ref: DatabaseReference) = ref.child("sessions").child(id)

    @Exclude
    fun setStartedAt(userRef: DatabaseReference, startedAt: Long, emails: List<String>?, phones: List<String>?) {
        val map = hashMapOf<String, Any?>(
                STARTED_AT to startedAt,
                EMAILS to emails,
                PHONES to phones
        )
        getRef(userRef).updateChildren(map)
    }

    @Exclude
    fun setStoppedAt(userRef: DatabaseReference, stoppedAt: Long) {
        // setValue writes only the stopped_at child and leaves the other keys as they are.
        getRef(userRef).child(STOPPED_AT).setValue(stoppedAt)
    }
}
