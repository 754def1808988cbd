package app.teltevan.core.analytics

/** The name some of the app's files use for its settings store, preferences.Preferences. */
typealias Preferences = preferences.Preferences
