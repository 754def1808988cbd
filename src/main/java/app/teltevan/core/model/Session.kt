package app.teltevan.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.teltevan.core.security.Crypto
import app.teltevan.core.security.SessionPasswords
import app.teltevan.core.service.modules.DeleteWorker
import app.teltevan.core.utils.extensions.DateUtils2
import app.teltevan.core.utils.extensions.awaitSnapshot
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.PropertyName

/**
 * A tracking session (sessions/<id>): who it belongs to, the settings it runs with, when it
 * started and stopped, and its recordings keyed by their database keys. A session is live between
 * start and stop.
 */
@Keep
data class Session(
    @field:PropertyName(ID) @get:PropertyName(ID) @set:PropertyName(ID)
    var id: String = "",
    @field:PropertyName(USER_ID) @get:PropertyName(USER_ID) @set:PropertyName(USER_ID)
    var userId: String = "",
    @field:PropertyName(Settings.SETTINGS) @get:PropertyName(Settings.SETTINGS) @set:PropertyName(Settings.SETTINGS)
    var settings: Settings = Settings(),
    @field:PropertyName(CREATED_AT) @get:PropertyName(CREATED_AT) @set:PropertyName(CREATED_AT)
    var createdAt: Long = DateUtils2.currentTime(),
    @field:PropertyName(STARTED_AT) @get:PropertyName(STARTED_AT) @set:PropertyName(STARTED_AT)
    var startedAt: Long? = null,
    @field:PropertyName(STOPPED_AT) @get:PropertyName(STOPPED_AT) @set:PropertyName(STOPPED_AT)
    var stoppedAt: Long? = null,
    @field:PropertyName(KEEP_FOREVER) @get:PropertyName(KEEP_FOREVER) @set:PropertyName(KEEP_FOREVER)
    var keepForever: Boolean = false,
    @field:PropertyName(RECORDINGS) @get:PropertyName(RECORDINGS) @set:PropertyName(RECORDINGS)
    var recordings: Map<String, Tracking>? = null,
) : Parcelable {
    @get:Exclude
    val isLive: Boolean
        get() = startedAt != null && stoppedAt == null

    @Exclude
    private fun ref(): DatabaseReference =
        FirebaseDatabase.getInstance().reference.child(TABLE_NAME).child(id)

    /** Marks a session stopped now, here and in the database. */
    @Exclude
    fun setStopped() {
        val now = DateUtils2.currentTime()
        stoppedAt = now
        ref().child(STOPPED_AT).setValue(now)
    }

    /** Shares a running session with the emergency contacts, as the SOS button does. */
    @Exclude
    fun share() {
        settings.sharing.setOnClick(ref(), true)
    }

    /** Turns keeping this session forever on or off, here and at ref. */
    @Exclude
    fun setKeepForever(ref: DatabaseReference) {
        keepForever = !keepForever
        ref.child(KEEP_FOREVER).setValue(keepForever)
    }

    /**
     * Deletes the session's recordings; their stored files are deleted in the background
     * (DeleteWorker). An encrypted file's path is known only while its password is stored here.
     */
    @Exclude
    fun deleteRecordings() {
        val stored = recordings?.values.orEmpty()
        recordings = null
        ref().child(RECORDINGS).removeValue()
        if (stored.none { it.file != null || it.encrypted != null }) return
        val context = FirebaseApp.getInstance().applicationContext
        val password = SessionPasswords.of(context, this)
        stored.mapNotNull { it.file ?: password?.let { p -> storedFile(context, p, it) } }
            .forEach { DeleteWorker.start(context, it) }
    }

    @Exclude
    private fun storedFile(context: Context, password: String, tracking: Tracking): String? {
        if (tracking.type !in listOf("video", "audio", "image")) return null
        val encrypted = tracking.encrypted ?: return null
        return (Crypto.decryptData(Crypto(context), password, encrypted, EncryptDataType.FILE) as? FileRecording)?.file
    }

    /**
     * A session that has not started yet takes the user's current settings, so it starts with
     * what the user set up since it was made; its own SOS flags (shared on start or on click) stay.
     */
    @Exclude
    fun updateWithUserPrefsIfNeeded(user: User) {
        val prefs = user.settings.copy(sharing = user.settings.sharing.copy(onStart = settings.sharing.onStart, onClick = settings.sharing.onClick))
        if (startedAt != null || settings == prefs) return
        settings = prefs
        ref().child(Settings.SETTINGS).setValue(settings)
    }

    /** Parcelled for the services it is handed to; the recordings stay in the database and are not parcelled. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userId)
        out.writeParcelable(settings, flags)
        out.writeLong(createdAt)
        out.writeValue(startedAt)
        out.writeValue(stoppedAt)
        out.writeInt(if (keepForever) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Session> {
            override fun createFromParcel(parcel: Parcel) = Session(
                id = parcel.readString()!!,
                userId = parcel.readString()!!,
                settings = parcel.readParcelable(Settings::class.java.classLoader)!!,
                createdAt = parcel.readLong(),
                startedAt = parcel.readValue(Long::class.java.classLoader) as Long?,
                stoppedAt = parcel.readValue(Long::class.java.classLoader) as Long?,
                keepForever = parcel.readInt() == 1,
            )

            override fun newArray(size: Int) = arrayOfNulls<Session>(size)
        }

        const val TABLE_NAME = "sessions"
        const val ID = "id"
        const val USER_ID = "user_id"
        const val CREATED_AT = "created_at"
        const val STARTED_AT = "started_at"
        const val STOPPED_AT = "stopped_at"
        const val KEEP_FOREVER = "keep_forever"
        const val RECORDINGS = "recordings"

        /** Null when the session does not exist or cannot be read. */
        suspend fun fetchSession(sessionId: String): Session? = SessionLoader().fetchSession(sessionId)

        /** The session a user's session id points at, or null for none. */
        suspend fun fromRecordId(sessionId: String?): Session? = sessionId?.let { fetchSession(it) }

        suspend fun load(ref: DatabaseReference): Session? = try {
            ref.awaitSnapshot().getValue(Session::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
