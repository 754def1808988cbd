package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Builds a Parcelable.Creator from a function that reads one instance back from a Parcel, in the
 * order its writeToParcel wrote it; used as the CREATOR of the hand-written Parcelable models.
 */
inline fun <reified T : Parcelable> createParcel(crossinline read: (Parcel) -> T?): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T? = read(source)
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/** Same as [createParcel], for readers that always give an instance. */
inline fun <reified T : Parcelable> parcelableCreator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    createParcel { read(it) }

/** Reads a Sharing back in the order Sharing.writeToParcel writes it (CREATOR = parcelableCreator(::Sharing)). */
fun Sharing(parcel: Parcel): Sharing {
    val message = parcel.readString()
    val onStart = parcel.readInt() == 1
    val onClick = parcel.readInt() == 1
    val emails = parcel.createStringArrayList()
    val emailsArchive = parcel.createStringArrayList()
    val phones = parcel.createStringArrayList()
    val phonesArchive = parcel.createStringArrayList()
    val sendSmsFromPhone = parcel.readInt() == 1
    val smsStatus = if (parcel.readInt() == 1) {
        @Suppress("UNCHECKED_CAST")
        val creator = SmsStatus::class.java.getField("CREATOR").get(null) as Parcelable.Creator<SmsStatus>
        val size = parcel.readInt()
        LinkedHashMap<String, SmsStatus>(size).apply {
            repeat(size) { put(parcel.readString()!!, creator.createFromParcel(parcel)) }
        }
    } else null
    return Sharing(message, onStart, onClick, emails, emailsArchive, phones, phonesArchive, sendSmsFromPhone, smsStatus)
}
