/*
 * Receives activity results for the anti-theft settings screen and reports whether the request was
 * accepted. requestType picks the fragment callback: 0 calls onDeviceAdminResult, and any other
 * value calls onDeviceAdminRequestResult. Both paths log the same event name and then refresh the
 * fragment's settings.
 */
package app.teltevan.ui.anti_theft;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AntiTheftResultListener implements ActivityResultCallback<ActivityResult> {
    public final AntiTheftSettingsFragment fragment;
    public final int requestType;

    public AntiTheftResultListener(AntiTheftSettingsFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        // Starts true and is cleared unless the result code is -1, which is Activity.RESULT_OK.
        // For example, a cancelled screen returns 0 and logs
        // "permission_device_admin_result_false".
        boolean activated = true;
        switch (this.requestType) {
            case 0:
                ActivityResult result = (ActivityResult) o;
                AntiTheftSettingsFragment.Companion companion = AntiTheftSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (result.getResultCode() != -1) {
                    activated = false;
                }
                this.fragment.logEvent("permission_device_admin_result_" + activated);
                this.fragment.onDeviceAdminResult(activated);
                // The refresh runs after the callback, so the settings read any state the callback
                // just changed.
                this.fragment.refreshSettings();
                return;
            default:
                ActivityResult result2 = (ActivityResult) o;
                AntiTheftSettingsFragment.Companion companion2 = AntiTheftSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (result2.getResultCode() != -1) {
                    activated = false;
                }
                this.fragment.logEvent("permission_device_admin_result_" + activated);
                this.fragment.onDeviceAdminRequestResult(activated);
                this.fragment.refreshSettings();
                return;
        }
    }
}
