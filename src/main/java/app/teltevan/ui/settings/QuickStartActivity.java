package app.teltevan.ui.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.teltevan.core.model.TrackingStartedBy;
import app.teltevan.core.service.TrackingService;

/**
 * Started from the launcher shortcut: starts tracking without opening the app's screens, then
 * finishes.
 */
public final class QuickStartActivity extends Hilt_QuickStartActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TrackingService.isNotRunning.getValue()) {
            TrackingService.serviceHelper.start(this, null, TrackingStartedBy.SHORTCUT);
        }
        finish();
    }
}
