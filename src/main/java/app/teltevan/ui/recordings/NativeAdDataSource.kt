package app.teltevan.ui.recordings

/** The screen a RecordingsAdapter shows its rows for (RecordingsFragment). */
interface NativeAdDataSource
