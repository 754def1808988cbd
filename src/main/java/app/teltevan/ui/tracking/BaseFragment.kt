package app.teltevan.ui.tracking

/** The live map shares the session screens' base with the recordings list. */
typealias BaseFragment = app.teltevan.ui.recordings.BaseFragment
