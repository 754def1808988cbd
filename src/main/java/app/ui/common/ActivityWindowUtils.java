package app.ui.common;

import android.app.Activity;

import app.teltevan.ui.base.BaseBusActivity;

import dalvik.system.DelegateLastClassLoader;

/**
 * Static helpers for class loading and showing activities over the lock screen.
 */
public abstract class ActivityWindowUtils {

    /**
     * DelegateLastClassLoader looks in the dex path before the parent, so classes in it win.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void noop() {
    }

    public static void showOverKeyguardActivity(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showOverKeyguardBus(BaseBusActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOnBus(BaseBusActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
