/*
 * Describes a device record in Firebase Realtime Database, stored under snake_case keys and passed
 * between Android components as a Parcelable. A new Device gets createdAt from
 * DateUtils2.currentTime() when it is constructed. lastUserId defaults to an empty string, while
 * users defaults to null.
 */
package app.teltevan.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.teltevan.core.utils.extensions.DateUtils2
import com.google.firebase.database.PropertyName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Device(
    @field:PropertyName("id")
    @get:PropertyName("id")
    @set:PropertyName("id")
    var id: String = "",

    @field:PropertyName("created_at")
    @get:PropertyName("created_at")
    @set:PropertyName("created_at")
    var createdAt: Long = DateUtils2.currentTime(),

    @field:PropertyName("last_user_id")
    @get:PropertyName("last_user_id")
    @set:PropertyName("last_user_id")
    var lastUserId: String? = "",

    @field:PropertyName("users")
    @get:PropertyName("users")
    @set:PropertyName("users")
    var users: List<String>? = null,

    @field:PropertyName("banned")
    @get:PropertyName("banned")
    @set:PropertyName("banned")
    var banned: Boolean = false,
) : Parcelable {

    /**
     * The table name plus each stored key, spelled the same as the PropertyName annotations, for
     * building database paths and queries.
     */
    companion object {
        const val TABLE_NAME = "devices"
        const val ID = "id"
        const val CREATED_AT = "created_at"
        const val LAST_USER_ID = "last_user_id"
        const val USERS = "users"
        const val BANNED = "banned"
    }
}
