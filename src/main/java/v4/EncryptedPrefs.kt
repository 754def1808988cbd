package v4

/** The name some of the app's files use for its encrypted store, prefs.EncryptedPrefs. */
typealias EncryptedPrefs = prefs.EncryptedPrefs
