package app.teltevan.core.utils

import android.app.Activity
import app.teltevan.core.analytics.Analytics
import preferences.Preferences

/** Remembers when the in-app review was last asked for ("reviewed_at"), so it is asked at most every 180 days. */
class ReviewRequester(val activity: Activity, val analytics: Analytics, val prefs: Preferences) {
    fun reviewed() {
        prefs.preferences.edit().putLong("reviewed_at", System.currentTimeMillis()).apply()
    }
}
