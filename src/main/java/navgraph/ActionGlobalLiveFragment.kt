package navgraph

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nedze.R

/** Global action to the live map of a session, as Safe Args writes it. */
public data class ActionGlobalLiveFragment(
    public val argSessionId: String,
) : NavDirections {
    public override val actionId: Int = R.id.action_global_liveFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("argSessionId", this.argSessionId)
            return result
        }
}
