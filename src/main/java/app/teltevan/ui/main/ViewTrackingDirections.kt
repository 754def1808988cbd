package app.teltevan.ui.main

/** The eye button's action to a session's recordings: the same action as MainFragmentToRecordingsAction. */
typealias ViewTrackingDirections = MainFragmentToRecordingsAction
