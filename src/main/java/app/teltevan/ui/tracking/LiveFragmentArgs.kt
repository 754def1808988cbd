package app.teltevan.ui.tracking

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the destination, as Safe Args writes them (argument "argSessionId"). */
public data class LiveFragmentArgs(
    public val argSessionId: String,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("argSessionId", this.argSessionId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LiveFragmentArgs {
            bundle.setClassLoader(LiveFragmentArgs::class.java.classLoader)
            val __argSessionId: String?
            if (bundle.containsKey("argSessionId")) {
                __argSessionId = bundle.getString("argSessionId")
                if (__argSessionId == null) {
                    throw IllegalArgumentException("Argument \"argSessionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argSessionId\" is missing and does not have an android:defaultValue")
            }
            return LiveFragmentArgs(__argSessionId)
        }
    }
}
