package app.teltevan.ui.main

/** The action to a remote-start link's history: the same action as MainFragmentToRemoteStartHistoryAction. */
typealias LinkHistoryDirections = MainFragmentToRemoteStartHistoryAction
