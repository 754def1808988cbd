/*
 * Base dialog fragment that ties analytics and EventBus registration to resume and pause. On
 * resume it logs a "show" event and a screen view, then registers for bus events. On pause it logs
 * "hide" and unregisters. Its dialogs get a transparent window background, so only their own
 * layout is drawn.
 */
package app.teltevan.ui.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import analytics.Analytics;

import app.teltevan.core.analytics.AnalyticsScreen;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xh.c_2;

public abstract class BaseDialogFragment extends AnalyticsScreenDialogFragment {
    public Analytics analytics;
    public EventBus bus;

    public abstract AnalyticsScreen getAnalyticsScreen();

    public final EventBus getBus() {
        EventBus eventBus = this.bus;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bus");
        throw null;
    }

    /**
     * A subscriber method that EventBus needs for register to succeed on subclasses that declare
     * none of their own.
     */
    @Subscribe
    public void onEvent(th.j_2 event) {}

    /** Logs an event of this screen, e.g. "permission_alarm_request" on FAKE_CALL_SETTINGS. */
    public final void logEvent(String event) {
        this.analytics.logScreenEvent(getAnalyticsScreen(), event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If analytics was never injected, this throws Kotlin's uninitialized-property exception
        // instead of skipping the log.
        Analytics analytics2 = this.analytics;
        if (analytics2 != null) {
            analytics2.logEvent(getAnalyticsScreen(), "hide");
            if (getBus().isRegistered(this)) {
                c_2.a.l("bus.unregister %s", this);
                getBus().unregister(this);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics analytics2 = this.analytics;
        if (analytics2 != null) {
            analytics2.logEvent(getAnalyticsScreen(), "show");
            Analytics analytics3 = this.analytics;
            if (analytics3 != null) {
                // The screen view names this class and its host activity. Registration is checked
                // first, because a resume can follow a pause that left the bus registered.
                analytics3.logScreenView(getClass().getSimpleName(), requireActivity().getClass().getSimpleName());
                if (!getBus().isRegistered(this)) {
                    c_2.a.l("bus.register %s", this);
                    getBus().register(this);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Throws if the dialog has no window.
        Intrinsics.checkNotNull(window);
        // Color 0 is fully transparent ARGB, so the default window background is cleared.
        window.setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }
}
