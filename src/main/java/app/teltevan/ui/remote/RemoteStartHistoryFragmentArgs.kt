package app.teltevan.ui.remote

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the destination, as Safe Args writes them (argument "argLinkId"). */
public data class RemoteStartHistoryFragmentArgs(
    public val linkId: String,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("argLinkId", this.linkId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RemoteStartHistoryFragmentArgs {
            bundle.setClassLoader(RemoteStartHistoryFragmentArgs::class.java.classLoader)
            val __linkId: String?
            if (bundle.containsKey("argLinkId")) {
                __linkId = bundle.getString("argLinkId")
                if (__linkId == null) {
                    throw IllegalArgumentException("Argument \"argLinkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argLinkId\" is missing and does not have an android:defaultValue")
            }
            return RemoteStartHistoryFragmentArgs(__linkId)
        }
    }
}
