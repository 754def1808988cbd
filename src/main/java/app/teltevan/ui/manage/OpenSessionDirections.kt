package app.teltevan.ui.manage

import app.teltevan.ui.sessions.ActionManageDataFragmentToLiveFragment
import app.teltevan.ui.sessions.ActionManageDataFragmentToRecordingsFragment

/** Opening a live session from the history: the same action as ActionManageDataFragmentToLiveFragment. */
typealias OpenLiveSessionDirections = ActionManageDataFragmentToLiveFragment

/** Opening a finished session from the history: the same action as ActionManageDataFragmentToRecordingsFragment. */
typealias OpenSessionDirections = ActionManageDataFragmentToRecordingsFragment
