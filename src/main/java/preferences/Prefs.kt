package preferences

/** The name some of the app's files use for its settings store, preferences.Preferences. */
typealias Prefs = preferences.Preferences
