package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * The settings node of a user (users/<id>/settings), copied into each new session. Each setter
 * writes its own key under the given user or session reference.
 */
@Keep
data class Settings(
    @field:PropertyName(LANG) @get:PropertyName(LANG) @set:PropertyName(LANG)
    var lang: String? = null,
    @field:PropertyName(SHARING) @get:PropertyName(SHARING) @set:PropertyName(SHARING)
    var sharing: Sharing = Sharing(),
    @field:PropertyName(ANTI_THEFT) @get:PropertyName(ANTI_THEFT) @set:PropertyName(ANTI_THEFT)
    var antiTheft: AntiTheft = AntiTheft(),
    @field:PropertyName(DELAY) @get:PropertyName(DELAY) @set:PropertyName(DELAY)
    var delay: Delay = Delay(),
    @field:PropertyName(FAKE_CALL) @get:PropertyName(FAKE_CALL) @set:PropertyName(FAKE_CALL)
    var fakeCall: FakeCall = FakeCall(),
    @field:PropertyName(LINK_REMOTE_START) @get:PropertyName(LINK_REMOTE_START) @set:PropertyName(LINK_REMOTE_START)
    var linkRemoteStart: String? = null,
    @field:PropertyName(HASH) @get:PropertyName(HASH) @set:PropertyName(HASH)
    var hash: String? = null,
    @field:PropertyName(SCREEN_LOCK) @get:PropertyName(SCREEN_LOCK) @set:PropertyName(SCREEN_LOCK)
    var screenLock: Boolean = false,
    @field:PropertyName(UNLIMITED_STORAGE) @get:PropertyName(UNLIMITED_STORAGE) @set:PropertyName(UNLIMITED_STORAGE)
    var unlimitedStorage: Boolean = false,
    @field:PropertyName(UNLIMITED_TRACKING) @get:PropertyName(UNLIMITED_TRACKING) @set:PropertyName(UNLIMITED_TRACKING)
    var unlimitedTracking: Boolean = false,
    @field:PropertyName(EMAIL_SMS_ENABLED) @get:PropertyName(EMAIL_SMS_ENABLED) @set:PropertyName(EMAIL_SMS_ENABLED)
    var isEmailSmsEnabled: Boolean = true,
) : Parcelable {

    @Exclude
    private fun ref(parentRef: DatabaseReference, key: String) = parentRef.child(SETTINGS).child(key)

    /** Tracking can start once there is someone to share it with. */
    @Exclude
    fun readyForTracking(): Boolean = sharing.hasEmergencyContacts()

    @Exclude
    fun setLang(parentRef: DatabaseReference, lang: String) {
        this.lang = lang
        ref(parentRef, LANG).setValue(lang)
    }

    /** Only the database is written, as Sharing's setters do: the user's stream brings the change to the screen. */
    @Exclude
    fun setLinkRemoteStart(parentRef: DatabaseReference, linkId: String?) {
        ref(parentRef, LINK_REMOTE_START).setValue(linkId)
    }

    @Exclude
    fun setHash(parentRef: DatabaseReference, hash: String?) {
        this.hash = hash
        ref(parentRef, HASH).setValue(hash)
    }

    @Exclude
    fun setScreenLock(parentRef: DatabaseReference, screenLock: Boolean) {
        this.screenLock = screenLock
        ref(parentRef, SCREEN_LOCK).setValue(screenLock)
    }

    @Exclude
    fun setUnlimitedStorage(parentRef: DatabaseReference, unlimitedStorage: Boolean) {
        this.unlimitedStorage = unlimitedStorage
        ref(parentRef, UNLIMITED_STORAGE).setValue(unlimitedStorage)
    }

    @Exclude
    fun setUnlimitedTracking(parentRef: DatabaseReference, unlimitedTracking: Boolean) {
        this.unlimitedTracking = unlimitedTracking
        ref(parentRef, UNLIMITED_TRACKING).setValue(unlimitedTracking)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lang)
        dest.writeParcelable(sharing, flags)
        dest.writeParcelable(antiTheft, flags)
        dest.writeParcelable(delay, flags)
        dest.writeParcelable(fakeCall, flags)
        dest.writeString(linkRemoteStart)
        dest.writeString(hash)
        dest.writeInt(if (screenLock) 1 else 0)
        dest.writeInt(if (unlimitedStorage) 1 else 0)
        dest.writeInt(if (unlimitedTracking) 1 else 0)
        dest.writeInt(if (isEmailSmsEnabled) 1 else 0)
    }

    companion object {
        const val SETTINGS = "settings"
        private const val LANG = "lang"
        private const val SHARING = "sharing"
        private const val ANTI_THEFT = "anti_theft"
        private const val DELAY = "delay"
        private const val FAKE_CALL = "fake_call"
        private const val LINK_REMOTE_START = "link_remote_start"
        private const val HASH = "hash"
        private const val SCREEN_LOCK = "screen_lock"
        private const val UNLIMITED_STORAGE = "unlimited_storage"
        private const val UNLIMITED_TRACKING = "unlimited_tracking"
        private const val EMAIL_SMS_ENABLED = "email_sms_enabled"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Settings> {
            override fun createFromParcel(source: Parcel): Settings {
                val loader = Settings::class.java.classLoader
                return Settings(
                    lang = source.readString(),
                    sharing = source.readParcelable(loader)!!,
                    antiTheft = source.readParcelable(loader)!!,
                    delay = source.readParcelable(loader)!!,
                    fakeCall = source.readParcelable(loader)!!,
                    linkRemoteStart = source.readString(),
                    hash = source.readString(),
                    screenLock = source.readInt() == 1,
                    unlimitedStorage = source.readInt() == 1,
                    unlimitedTracking = source.readInt() == 1,
                    isEmailSmsEnabled = source.readInt() == 1,
                )
            }

            override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
        }
    }
}
