package app.teltevan.ui.settings

import app.nedze.R
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.model.Email
import app.teltevan.core.model.PhoneNumber
import app.teltevan.core.model.Settings
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.User
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

// What the emergency sharing sheet reads and writes of users/<id>: the listeners stay on the
// user's node, so every change (a contact added or removed) comes back to the sheet, until the sheet
// calls the remover each read returns.

/** The sheet's "send SMS from this phone" switch (the sharing settings' flag) and the SMS balance sending from the server needs. */
class SharingSettings(val isEmailSmsEnabled: Boolean, val threshold: Double)

private fun DatabaseReference.onEachValue(onValue: (DataSnapshot) -> Unit): () -> Unit {
    val listener = addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) = onValue(snapshot)
        override fun onCancelled(error: DatabaseError) = Unit
    })
    return { removeEventListener(listener) }
}

private fun DatabaseReference.sharingRef() = child(Settings.SETTINGS).child("sharing")

/** The fixed start of every SOS message; the user's own text follows it. */
fun UserDataSource.getEmergencyMessage(userRef: DatabaseReference, onMessage: (String) -> Unit) {
    onMessage(context.getString(R.string.screen_share_settings_message_template))
}

/** The active e-mails and all phones (active and archived) of the user's sharing settings. */
fun UserDataSource.getEmergencyContacts(
    userRef: DatabaseReference,
    onContacts: (List<String>, List<PhoneNumber>) -> Unit
): () -> Unit =
    userRef.sharingRef().onEachValue {
        val sharing = it.getValue(Sharing::class.java) ?: Sharing()
        onContacts(sharing.emails ?: listOf(), sharing.getAllPhones())
    }

/** The user's sharing settings, with the switch and the SMS balance from the user's node. */
fun UserDataSource.getSettings(userRef: DatabaseReference, onSettings: (SharingSettings, Sharing) -> Unit): () -> Unit =
    userRef.onEachValue {
        val user = it.getValue(User::class.java) ?: User()
        onSettings(SharingSettings(user.settings.sharing.sendSmsFromPhone, user.payments.smsBalance), user.settings.sharing)
    }

/** Adds an e-mail as an active emergency contact. */
fun Sharing.setWatcher(userRef: DatabaseReference, email: String) =
    setEmails(userRef, getAllEmails() + Email(email, true))

/** Adds a phone number, in E.164 form, as an active emergency contact. */
fun Sharing.setWatcher(userRef: DatabaseReference, phone: Phonenumber.PhoneNumber) {
    val number = PhoneNumberUtil.getInstance().format(phone, PhoneNumberUtil.PhoneNumberFormat.E164)
    setPhones(userRef, getAllPhones() + PhoneNumber(number, true))
}

fun Sharing.deleteWatcher(userRef: DatabaseReference, email: String) =
    setEmails(userRef, getAllEmails().filter { !it.value.equals(email, ignoreCase = true) })

fun Sharing.deleteWatcher(userRef: DatabaseReference, phone: PhoneNumber) =
    setPhones(userRef, getAllPhones().filter { it.value != phone.value })

/** A phone contact as its chip shows it. */
val PhoneNumber.phoneNumber: String get() = formatted()

/** Whether SMS go to this contact (an archived number gets none). */
val PhoneNumber.enabled: Boolean get() = isActive

/** The signed-in user, each time the user's node changes (the sheets' form of userStream). */
val UserDataSource.user: Flow<User> get() = userStream.filterNotNull().map { it as User }
