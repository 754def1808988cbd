/*
 * Holds two volatile references that threads read and write without a lock. The constructor
 * ignores its context.
 */
package app.billing;

import android.content.Context;

import app.teltevan.ui.settings.SettingsBillingListener;

public final class SettingsHolder {
    public volatile SettingsBillingListener settings;
    public volatile PasswordSettingsHelper store;

    public SettingsHolder(Context context) {}
}
