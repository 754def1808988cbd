/*
 * Receives the result of a permission request for a MainFragment and, according to its type,
 * stores the overlay outcome on the fragment and passes an event name built from the result to the
 * fragment's trackEvent.
 */
package app.teltevan.ui.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PermissionResultCallback implements ActivityResultCallback {
    // 0: overlay permission, 1: alarm permission, otherwise notification permission
    public final int type;
    public final MainFragment fragment;

    public PermissionResultCallback(MainFragment mainFragment, int type) {
        this.type = type;
        this.fragment = mainFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int type = this.type;
        MainFragment mainFragment = this.fragment;
        switch (type) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                boolean z10 = false;
                // Only a code of -1 counts as granted; any other code stores false. The tracked
                // suffix comes from hasOverlayPermission(), not from the value just stored.
                if (result.a == -1) {
                    z10 = true;
                }
                mainFragment.overlayPermissionGranted.setValue(Boolean.valueOf(z10));
                mainFragment.trackEvent("permission_overlay_result_" + mainFragment.hasOverlayPermission());
                return;
            case 1:
                ActivityResult it = (ActivityResult) obj;
                // The whole ActivityResult is appended to the event name through its string form.
                mainFragment.trackEvent("permission_alarm_result_" + it);
                return;
            default:
                // The result must be a Boolean here; any other object fails the cast.
                Boolean granted = (Boolean) obj;
                mainFragment.trackEvent("permission_notification_result_" + granted);
                return;
        }
    }
}
