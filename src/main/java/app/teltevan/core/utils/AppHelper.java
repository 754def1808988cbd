package app.teltevan.core.utils;

import android.content.Context;

import app.nedze.R;

/**
 * Hosts of the app's website: shared session links (https://<host>/<sessionId>), remote start links
 * (https://<host>/r/<code>) and the deep links MainActivity accepts all use R.string.site.
 */
public final class AppHelper {

    /** Host whose links MainActivity opens in the app. */
    public static String deepLinkHost(Context context) {
        return context.getString(R.string.site);
    }

    /** Host of the pages that show a session's recordings. */
    public static String getSiteHost(Context context) {
        return context.getString(R.string.site);
    }

    /** Host of the page that shows a session live. */
    public static String getTrackingHost(Context context) {
        return context.getString(R.string.site);
    }
}
