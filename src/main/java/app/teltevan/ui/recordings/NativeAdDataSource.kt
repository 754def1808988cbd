package app.teltevan.ui.recordings

import app.teltevan.core.model.Tracking

/** The screen a RecordingsAdapter shows its rows for (RecordingsFragment). */
interface NativeAdDataSource {
    /** A photo or video row was tapped: the session's gallery opens on it. */
    fun openGallery(tracking: Tracking)
}
