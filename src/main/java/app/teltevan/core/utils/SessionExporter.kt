package app.teltevan.core.utils

/** The recordings screen's name for the session export helper. */
typealias SessionExporter = Downloader
