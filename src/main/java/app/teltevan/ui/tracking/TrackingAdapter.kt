package app.teltevan.ui.tracking

/**
 * The live screen's list of a session's recordings is the recordings list's adapter; its title is
 * the entered password the rows are decrypted with.
 */
typealias TrackingAdapter = app.teltevan.ui.recordings.RecordingsAdapter
