package config

/** Build-time flags of the app. PROD is set for the production (release) build. */
object BuildFlags {
    const val PROD = true
}
