package app.teltevan.ui.recordings

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nedze.R

/** Actions of the destination, as Safe Args writes them. */
public class RecordingsFragmentDirections private constructor() {
    private data class ActionRecordingsFragmentToLiveFragment(
        public val argSessionId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_recordingsFragment_to_liveFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("argSessionId", this.argSessionId)
                return result
            }
    }

    public companion object {
        public fun actionRecordingsFragmentToLiveFragment(argSessionId: String): NavDirections = ActionRecordingsFragmentToLiveFragment(argSessionId)
    }
}
