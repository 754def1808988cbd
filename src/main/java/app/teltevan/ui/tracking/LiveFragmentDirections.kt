package app.teltevan.ui.tracking

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nedze.R

/** Actions of the destination, as Safe Args writes them. */
public class LiveFragmentDirections private constructor() {
    private data class ActionLiveFragmentToRecordingsFragment(
        public val argSessionId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_liveFragment_to_recordingsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("argSessionId", this.argSessionId)
                return result
            }
    }

    public companion object {
        public fun actionLiveFragmentToRecordingsFragment(argSessionId: String): NavDirections = ActionLiveFragmentToRecordingsFragment(argSessionId)
    }
}
