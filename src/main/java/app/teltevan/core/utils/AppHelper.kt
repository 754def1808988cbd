package app.teltevan.core.utils

import android.content.Context
import app.nedze.R

/**
 * Hosts of the app's website: session links are https://<site>/<sessionId>, remote start links
 * https://<site>/r/<code>. The site is the string resource R.string.site.
 */
class AppHelper {
    companion object {
        @JvmStatic
        fun getSiteHost(context: Context): String = context.getString(R.string.site)

        /** Shared tracking links open on the website. */
        @JvmStatic
        fun getTrackingHost(context: Context): String = getSiteHost(context)

        /** Links the app opens itself point at the website. */
        @JvmStatic
        fun deepLinkHost(context: Context): String = getSiteHost(context)
    }
}

fun Context.getSiteHost(): String = AppHelper.getSiteHost(this)
