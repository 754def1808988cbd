package parcel

import android.os.Parcel
import android.os.Parcelable
import app.teltevan.core.model.FakeCall
import app.teltevan.core.model.Location

/**
 * The app's merged Parcelable.Creator: kind picks the model it reads. Kind 24 is FakeCall, read in
 * the order FakeCall.writeToParcel writes it.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        24 -> readFakeCall(source) as T
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        24 -> arrayOfNulls<FakeCall>(size) as Array<T?>
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    }

    private fun readFakeCall(p: Parcel): FakeCall {
        val callerName = p.readString()
        val flags = BooleanArray(9) { p.readInt() == 1 }
        val startTime = if (p.readInt() == 0) null else p.readLong()
        val onShake = p.readInt() == 1
        val onScreenOn = p.readInt() == 1
        val onUnlock = p.readInt() == 1
        val locations = List(p.readInt()) { Location.CREATOR.createFromParcel(p) }
        val selected = ArrayList<String>().also { p.readStringList(it) }
        return FakeCall(
            callerName, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7],
            flags[8], startTime, onShake, onScreenOn, onUnlock, locations, selected,
        )
    }
}
