package app.teltevan.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nedze.R

/**
 * Actions of the main destination that carry no argument, as Safe Args writes them. The ones with
 * an argument are MainFragmentToRecordingsAction, MainFragmentToRemoteStartAction and
 * MainFragmentToRemoteStartHistoryAction.
 */
public class MainFragmentDirections private constructor() {
    public companion object {
        public fun mainToTrack(): NavDirections = ActionOnlyNavDirections(R.id.mainToTrack)

        public fun mainToManageData(): NavDirections = ActionOnlyNavDirections(R.id.mainToManageData)

        public fun mainToUserManual(): NavDirections = ActionOnlyNavDirections(R.id.mainToUserManual)
    }
}
