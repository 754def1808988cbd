/*
 * Models a user record kept under "users" in Firebase Realtime Database, with helpers that read it
 * once and write single fields through a given user reference. generateNewSession pushes a new
 * Session under "sessions", then points the user's session and sessions children at it and tallies
 * recent shares for a warning. Writes use setValue without awaiting the result, and the setters do
 * not change the local fields, so an in-memory User can lag behind the database.
 */
package app.teltevan.core.model

import android.os.Parcelable

import androidx.annotation.Keep

import app.teltevan.core.log.Warning
import app.teltevan.core.utils.extensions.DateUtils2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import config.BuildFlags
import firebase.FirebaseRootHolder
import kotlinx.coroutines.tasks.await
import kotlinx.parcelize.Parcelize
import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Every constructor parameter has a default, so Kotlin emits the no-argument constructor that
 * Firebase's getValue mapping needs.
 */
@Keep
@Parcelize
data class User(
        @get:PropertyName(ID) @set:PropertyName(ID) @field:PropertyName(ID) var id: String = "",
        @get:PropertyName(DEVICE_ID) @set:PropertyName(DEVICE_ID) @field:PropertyName(DEVICE_ID) var deviceId: String? = null,

        @get:PropertyName(CREATED_AT) @set:PropertyName(CREATED_AT) @field:PropertyName(CREATED_AT)
        var createdAt: Long = DateUtils2.currentTime(),

        @get:PropertyName(UPDATED_AT) @set:PropertyName(UPDATED_AT) @field:PropertyName(UPDATED_AT)
        var updatedAt: Long = DateUtils2.currentTime(),

        @get:PropertyName(ONLINE_AT) @set:PropertyName(ONLINE_AT) @field:PropertyName(ONLINE_AT)
        var onlineAt: Long? = null,

        @get:PropertyName("settings") @set:PropertyName("settings") @field:PropertyName("settings")
        var settings: Settings = Settings(),

        @get:PropertyName(SESSION) @set:PropertyName(SESSION) @field:PropertyName(SESSION)
        var session: String? = null,

        @get:PropertyName(SESSIONS) @set:PropertyName(SESSIONS) @field:PropertyName(SESSIONS)
        var sessions: Map<String, UserSession>? = null,

        @get:PropertyName("payments") @set:PropertyName("payments") @field:PropertyName("payments")
        var payments: Payments = Payments(),

        @get:PropertyName(BANNED) @set:PropertyName(BANNED) @field:PropertyName(BANNED)
        var banned: Boolean? = null,

        @get:PropertyName(FCM_TOKEN) @set:PropertyName(FCM_TOKEN) @field:PropertyName(FCM_TOKEN)
        var fcmToken: String? = null,
) : Parcelable {
    
    companion object {
        const val TABLE_NAME = "users"

        const val ID = "id"
        const val FCM_TOKEN = "fcm_token"
        const val SESSION = "session"
        const val SESSIONS = "sessions"
        const val CREATED_AT = "created_at"
        const val UPDATED_AT = "updated_at"
        const val ONLINE_AT = "online_at"
        const val DEVICE_ID = "device_id"
        const val BANNED = "banned"

        /**
         * Awaits one get() and maps the snapshot into User; yields null when nothing is stored at
         * the reference.
         */
        suspend fun getUser(userRef: DatabaseReference): User? =
                userRef.get().await().getValue(User::class.java)

        /** The user stored at [userRef], read once; null when there is none. */
        suspend fun fromSnapshot(userRef: DatabaseReference): User? = getUser(userRef)
    }

    // push() makes a unique key on the client, which is why the key is asserted non-null; the new
    // Session copies this user's current settings.
    @Exclude
    fun generateNewSession(): Session {
        val sessionsRef = FirebaseRootHolder.getDatabase().reference.child("sessions").push()
        val sessionId = sessionsRef.key
        val session =
                Session(
                        id = sessionId!!,
                        userId = id,
                        settings = settings,
                )
        sessionsRef.setValue(session)
        Timber.d("generateNewSession ${session.id}")
        FirebaseCrashlytics.getInstance().setCustomKey("session_id", session.id)

        // Builds the path users/<id> from this object's id instead of taking a reference, so id
        // must already be set.
        setSession(FirebaseRootHolder.getDatabase().reference.child(TABLE_NAME).child(id), session)

        return session
    }

    @Exclude
    fun setOnline(userRef: DatabaseReference) {
        val onlineAt = onlineAt

        // Refresh the online timestamp at most once per day
        if (onlineAt != null &&
                        TimeUnit.HOURS.convert(
                                System.currentTimeMillis() - onlineAt,
                                TimeUnit.MILLISECONDS,
                        ) <
                                24
        ) {
            return
        }

        userRef.child(ONLINE_AT).setValue(DateUtils2.currentTime())
    }

    @Exclude
    fun updated(userRef: DatabaseReference) {
        userRef.child(UPDATED_AT).setValue(DateUtils2.currentTime())
    }

    @Exclude
    private fun setSession(ref: DatabaseReference, session: Session) {
        ref.child(SESSION).setValue(session.id)
        val userSession = UserSession(id = session.id, createdAt = session.createdAt)
        // Copies the local map with the new entry added, without changing the sessions field; only
        // the single new entry is written to the database below.
        val userSessions = sessions?.toMutableMap()?.apply { put(session.id, userSession) }
                ?: mutableMapOf(session.id to userSession)
        ref.child(SESSIONS).child(session.id).setValue(userSession)

        var emailShares = 0
        var phoneShares = 0
        // Counts only sessions created within the last 86,400,000 ms (24 hours). For example,
        // sessions holding 5 emails and 8 phones give 13, which passes the check below.
        userSessions.values
                .filter { it.createdAt >= System.currentTimeMillis() - 24 * 60 * 60 * 1000 }
                .forEach { item ->
                    emailShares += item.emails?.size ?: 0
                    phoneShares += item.phones?.size ?: 0
                }
        val sharesToday = emailShares + phoneShares
        Timber.d("sharesToday: $sharesToday")

        // Logs only in PROD builds and only when more than 12 shares fall within the window;
        // nothing is blocked.
        if (sharesToday > 12 && BuildFlags.PROD) {
            Timber.w(
                    Warning(
                            "Too many shares, please investigate: emailShares: $emailShares, phoneShares: $phoneShares"
                    )
            )
        }
    }

    // This setter and the two after it each write one child key under userRef and leave the
    // matching local field untouched.
    @Exclude
    fun setBanned(userRef: DatabaseReference, isBanned: Boolean) {
        userRef.child(BANNED).setValue(isBanned)
    }

    @Exclude
    fun setDeviceId(userRef: DatabaseReference, deviceId: String) {
        userRef.child(DEVICE_ID).setValue(deviceId)
    }

    @Exclude
    fun setFcmToken(userRef: DatabaseReference, fcmToken: String) {
        userRef.child(FCM_TOKEN).setValue(fcmToken)
    }
}
