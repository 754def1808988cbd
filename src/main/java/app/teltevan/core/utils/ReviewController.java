package app.teltevan.core.utils;

import androidx.fragment.app.FragmentActivity;

import preferences.Preferences;
import analytics.Analytics;

/**
 * Holds what the review flow needs; reviewShown is static, so it is shared by all instances in the
 * process.
 */
public final class ReviewController {
    public static boolean reviewShown;
    public final FragmentActivity activity;
    public final Analytics analytics;
    public final Preferences reviewManager;

    public ReviewController(FragmentActivity activity, Analytics analytics, Preferences reviewManager) {
        this.activity = activity;
        this.analytics = analytics;
        this.reviewManager = reviewManager;
    }
}
