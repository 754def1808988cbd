/*
 * Sharing holds a user's emergency-sharing settings: an SMS message, two trigger flags, active and
 * archived emails and phones, the SMS sending mode and timestamped SMS statuses, mapped to
 * snake_case database keys. Read helpers work only on the in-memory fields. Write helpers leave
 * the fields untouched and push values under settings/sharing of a caller-supplied reference, so
 * the object shows a change only after it is read again. @Exclude keeps these helpers out of
 * database mapping. writeToParcel fixes the field order that any reader of the parcel must follow.
 */
package app.teltevan.core.model

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

@Keep
data class Sharing(
    @field:PropertyName(MESSAGE) @get:PropertyName(MESSAGE) @set:PropertyName(MESSAGE)
    var message: String? = null,
    @field:PropertyName(ON_START) @get:PropertyName(ON_START) @set:PropertyName(ON_START)
    var onStart: Boolean = false,
    @field:PropertyName(ON_CLICK) @get:PropertyName(ON_CLICK) @set:PropertyName(ON_CLICK)
    var onClick: Boolean = false,
    @field:PropertyName(EMAILS) @get:PropertyName(EMAILS) @set:PropertyName(EMAILS)
    var emails: List<String>? = null,
    @field:PropertyName(EMAILS_ARCHIVE) @get:PropertyName(EMAILS_ARCHIVE) @set:PropertyName(EMAILS_ARCHIVE)
    var emailsArchive: List<String>? = null,
    @field:PropertyName(PHONES) @get:PropertyName(PHONES) @set:PropertyName(PHONES)
    var phones: List<String>? = null,
    @field:PropertyName(PHONES_ARCHIVE) @get:PropertyName(PHONES_ARCHIVE) @set:PropertyName(PHONES_ARCHIVE)
    var phonesArchive: List<String>? = null,
    @field:PropertyName(SEND_SMS_FROM_PHONE) @get:PropertyName(SEND_SMS_FROM_PHONE) @set:PropertyName(SEND_SMS_FROM_PHONE)
    var sendSmsFromPhone: Boolean = false,
    @field:PropertyName(SMS_STATUS) @get:PropertyName(SMS_STATUS) @set:PropertyName(SMS_STATUS)
    var smsStatus: Map<String, SmsStatus>? = null
) : Parcelable {
    /**
     * Every write method goes through this, so all settings sit under parentRef/settings/sharing.
     */
    @Exclude
    private fun getSharingRef(ref: DatabaseReference) = ref.child("settings").child("sharing")

    /**
     * Builds the new map from this instance's smsStatus plus one entry keyed by the current time
     * in milliseconds. setValue then replaces the whole sms_status child with that map.
     */
    fun addSmsStatus(parentRef: DatabaseReference, phone: String, smsStatusType: String) {
        val updatedStatus = (smsStatus?.toMutableMap() ?: hashMapOf())
        updatedStatus[System.currentTimeMillis().toString()] = SmsStatus(phone, smsStatusType)
        getSharingRef(parentRef).child(SMS_STATUS).setValue(updatedStatus)
    }

    @Exclude
    fun canActivateSos(context: Context, balance: Double): Boolean {
        // Short-circuits: when emails exist, the SMS check, and so context and balance, is never
        // looked at.
        return canShareViaEmail() || canShareViaSms(context, balance)
    }

    @Exclude
    fun canShareViaEmail() = !emails.isNullOrEmpty()

    @Exclude
    fun canShareViaSms(context: Context, balance: Double): Boolean =
        if (!phones.isNullOrEmpty()) {
            // Sending from the device needs the SEND_SMS runtime permission. Otherwise the balance
            // must be strictly above the threshold, so 0.1 gives false and 0.11 gives true.
            if (sendSmsFromPhone) {
                ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.SEND_SMS
                ) == PackageManager.PERMISSION_GRANTED
            } else balance > MIN_BALANCE_TO_SEND_SMS
        } else false

    @Exclude
    fun changeActiveStatusForAllPhones(parentRef: DatabaseReference, isActive: Boolean) {
        // Turns every number, active or archived, into one state, so setPhones files all of them
        // under a single key. For example, phones [a] and archive [b] with false give archive [a,
        // b].
        val allPhones = getAllPhones().toMutableList()
        allPhones.forEach { it.isActive = isActive }
        setPhones(parentRef, allPhones)
    }

    @Exclude
    fun getAllEmails() = (emails ?: listOf()).map {
        Email(value = it, isActive = true)
    } + (emailsArchive ?: listOf()).map {
        Email(value = it, isActive = false)
    }

    @Exclude
    fun getAllPhones() = (phones ?: listOf()).map {
        PhoneNumber(it, true)
    } + (phonesArchive ?: listOf()).map {
        PhoneNumber(it, false)
    }

    /** The active phones, an empty list when there are none. */
    @get:Exclude
    val safePhones: List<String>
        get() = phones ?: listOf()

    /** The active emails, an empty list when there are none. */
    @get:Exclude
    val safeEmails: List<String>
        get() = emails ?: listOf()

    /** Removes a phone from the active and the archived numbers. */
    @Exclude
    fun removePhone(parentRef: DatabaseReference, phone: String) {
        // Compares formatted forms, so the argument matches stored numbers that format to the same
        // string.
        val removed = PhoneNumber(phone, true).formatted()
        setPhones(parentRef, getAllPhones().filter { it.formatted() != removed })
    }

    /** Removes an email from the active and the archived addresses. */
    @Exclude
    fun removeEmail(parentRef: DatabaseReference, email: String) {
        // The match ignores case, in line with setEmails, which stores addresses in lowercase.
        setEmails(parentRef, getAllEmails().filter { !it.value.equals(email, ignoreCase = true) })
    }

    @Exclude
    fun getFormattedActivePhones() = (phones ?: listOf()).map { PhoneNumber(it, true).formatted() }

    @Exclude
    fun hasEmergencyContacts(): Boolean = !emails.isNullOrEmpty() || !phones.isNullOrEmpty()

    @Exclude
    fun isShared(): Boolean = onClick || onStart

    /** Sharing is set up once it has an emergency contact to send to. */
    @Exclude
    fun completed(): Boolean = hasEmergencyContacts()

    @Exclude
    fun containsPhones(): Boolean = !phones.isNullOrEmpty()

    @Exclude
    fun setEmails(parentRef: DatabaseReference, emails: List<Email>?) {
        // A null or empty input leaves both sets null, which deletes both children.
        val activeEmails: MutableSet<String>?
        val archivedEmails: MutableSet<String>?
        if (emails.isNullOrEmpty()) {
            activeEmails = null
            archivedEmails = null
        } else {
            activeEmails = hashSetOf()
            archivedEmails = hashSetOf()
            emails.forEach {
                val emailValue = it.value.lowercase()
                if (it.isActive && !archivedEmails.contains(emailValue)) {
                    activeEmails.add(emailValue)
                } else if (!activeEmails.contains(emailValue)) {
                    archivedEmails.add(emailValue)
                }
            }
        }
        // Null values remove the corresponding children
        val sharingData = mapOf(
            EMAILS to activeEmails?.toList(),
            EMAILS_ARCHIVE to archivedEmails?.toList()
        )
        // updateChildren writes only these two keys and leaves the other settings as they are.
        getSharingRef(parentRef).updateChildren(sharingData)
    }

    @Exclude
    fun setMessage(parentRef: DatabaseReference, message: String?) {
        // Longer messages are cut to their first 130 characters. A null or empty message is
        // written as is, and null deletes the child.
        val maxSmsMessageSize = 130
        val finalMessage = if (message.isNullOrEmpty()) {
            message
        } else if (message.length > maxSmsMessageSize) {
            message.substring(0, maxSmsMessageSize)
        } else message
        getSharingRef(parentRef).child(MESSAGE).setValue(finalMessage)
    }

    @Exclude
    fun setOnClick(parentRef: DatabaseReference, onClick: Boolean) {
        // Like setOnStart and setSendSmsFromPhone, this writes only one child, so it cannot
        // disturb the other settings.
        getSharingRef(parentRef).child(ON_CLICK).setValue(onClick)
    }

    @Exclude
    fun setOnStart(parentRef: DatabaseReference, onStart: Boolean) {
        getSharingRef(parentRef).child(ON_START).setValue(onStart)
    }

    @Exclude
    fun setPhones(parentRef: DatabaseReference, phoneNumbers: List<PhoneNumber>?) {
        val activePhones: MutableSet<String>?
        val archivedPhones: MutableSet<String>?
        if (phoneNumbers.isNullOrEmpty()) {
            activePhones = null
            archivedPhones = null
        } else {
            activePhones = hashSetOf()
            archivedPhones = hashSetOf()
            // Same merge as setEmails, keyed by the formatted number instead of the lowercased
            // text, so two spellings that format alike count as one number.
            phoneNumbers.forEach {
                val phoneNumberFormatted = it.formatted()
                if (it.isActive && !archivedPhones.contains(phoneNumberFormatted)) {
                    activePhones.add(phoneNumberFormatted)
                } else if (!activePhones.contains(phoneNumberFormatted)) {
                    archivedPhones.add(phoneNumberFormatted)
                }
            }
        }
        // Null values remove the corresponding children
        val sharingData = mapOf(
            PHONES to activePhones?.toList(),
            PHONES_ARCHIVE to archivedPhones?.toList()
        )
        getSharingRef(parentRef).updateChildren(sharingData)
    }

    @Exclude
    fun setSendSmsFromPhone(parentRef: DatabaseReference, sendSmsFromPhone: Boolean) {
        getSharingRef(parentRef).child(SEND_SMS_FROM_PHONE).setValue(sendSmsFromPhone)
    }

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 ints. smsStatus gets a presence flag, then its size, then key
     * and value pairs, so a null map stays distinct from an empty one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeInt(if (onStart) 1 else 0)
        dest.writeInt(if (onClick) 1 else 0)
        dest.writeStringList(emails)
        dest.writeStringList(emailsArchive)
        dest.writeStringList(phones)
        dest.writeStringList(phonesArchive)
        dest.writeInt(if (sendSmsFromPhone) 1 else 0)
        smsStatus.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { entry ->
                    dest.writeString(entry.key)
                    entry.value.writeToParcel(dest, flags)
                }
            } else dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = parcelableCreator(::Sharing)

        /**
         * canShareViaSms compares the balance against this threshold when the device is not
         * sending the SMS itself.
         */
        const val MIN_BALANCE_TO_SEND_SMS = 0.1

        /**
         * The same constants feed both the property annotations and the write paths, so mapped
         * fields and directly written children use identical keys.
         */
        private const val MESSAGE = "message"
        private const val ON_START = "on_start"
        private const val ON_CLICK = "on_click"
        private const val EMAILS = "emails"
        private const val EMAILS_ARCHIVE = "emails_archive"
        private const val PHONES = "phones"
        private const val PHONES_ARCHIVE = "phones_archive"
        private const val SEND_SMS_FROM_PHONE = "send_sms_from_phone"
        private const val SMS_STATUS = "sms_status"
    }
}
