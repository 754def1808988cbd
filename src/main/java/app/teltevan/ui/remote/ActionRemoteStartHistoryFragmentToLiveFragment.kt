package app.teltevan.ui.remote

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nedze.R

/** Action from a link's history to the live map of a session, as Safe Args writes it. */
public data class ActionRemoteStartHistoryFragmentToLiveFragment(
    public val argSessionId: String,
) : NavDirections {
    public override val actionId: Int = R.id.action_remoteStartHistoryFragment_to_liveFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("argSessionId", this.argSessionId)
            return result
        }
}
