package app.teltevan.ui.settings;

import androidx.activity.result.ActivityResultCallback;

/**
 * One callback class serves the Settings tab's nine launchers, told apart by index (the order they
 * are registered in SettingsFragment); each result is logged as an event of the Settings screen.
 */
public final class PermissionResultCallback<O> implements ActivityResultCallback<O> {
    private static final String[] NAMES = {
            "notification", "recordings", "photo", "video", "location", "microphone", "storage", "document", "settings"
    };

    public final SettingsFragment fragment;

    public final int index;

    public PermissionResultCallback(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onActivityResult(O result) {
        fragment.trackEvent("permission_" + NAMES[index] + "_result_" + result);
    }
}
