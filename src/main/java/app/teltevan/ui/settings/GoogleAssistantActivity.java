/*
 * Starts tracking with a stored token and closes right away. onCreate reads the token from prefs
 * and, when one is present, starts TrackingService tagged ASSISTANT and then finishes.
 */
package app.teltevan.ui.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.teltevan.core.model.TrackingStartedBy;
import app.teltevan.core.service.TrackingService;

import kotlin.jvm.internal.Intrinsics;

import preferences.Preferences;

public final class GoogleAssistantActivity
        extends Hilt_GoogleAssistantActivity
{
    /**
     * Must be set by the time onCreate reads it, or an uninitialized-property exception is thrown
     * there.
     */
    public Preferences prefs;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Preferences prefs = this.prefs;
        if (prefs == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        final String token = prefs.getToken();
        // With no token, no tracking starts and the activity is not finished.
        if (token != null)
        {
            TrackingService.serviceHelper.start(this, token, TrackingStartedBy.ASSISTANT);
            this.finish();
        }
    }
}
