package navgraph

import android.os.Bundle
import androidx.navigation.NavDirections
import app.nedze.R

/** Global action to the remote start screen of a link, as Safe Args writes it. */
public data class ActionGlobalRemoteStartFragment(
    public val argLinkId: String,
) : NavDirections {
    public override val actionId: Int = R.id.action_global_remoteStartFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("argLinkId", this.argLinkId)
            return result
        }
}
