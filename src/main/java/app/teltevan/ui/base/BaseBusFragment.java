/*
 * Base fragment that ties EventBus registration and show/hide analytics to the fragment's
 * lifecycle and hidden state. onResume, onPause, onStop and onHiddenChanged all feed
 * triggerVisibilityChangedIfNeeded, which calls onVisibilityChanged only on a real change. That
 * callback logs the event and registers or unregisters the bus. The class also owns a lazily built
 * progress dialog and an info dialog that is dismissed on destroy.
 */
package app.teltevan.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.nedze.R;
import app.teltevan.core.analytics.AnalyticsScreen;


import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import preferences.Preferences;

import xh.c_2;

public abstract class BaseBusFragment extends AnalyticsScreenFragment {
    /**
     * Passed when hiding the progress dialog, where the id is not read. As a message id, 0 selects
     * the default please-wait text.
     */
    public static final int DEFAULT_FLAG = 0;
    public Analytics analytics;
    public EventBus bus;
    public androidx.appcompat.app.AlertDialog dialog;
    public ProgressDialog progressDialog;
    public Preferences prefs;
    /**
     * Last visibility passed to onVisibilityChanged. It starts false, so the first visible resume
     * fires.
     */
    public boolean visible;

    public abstract AnalyticsScreen getAnalyticsScreen();

    public final Preferences getPrefs() {
        Preferences preferences = this.prefs;
        if (preferences != null) {
            return preferences;
        }
        // Reading prefs before injection throws Kotlin's uninitialized-property exception instead
        // of returning null; the analytics and bus getters behave the same way.
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final Analytics getAnalytics() {
        Analytics analytics2 = this.analytics;
        if (analytics2 != null) {
            return analytics2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    public final EventBus getBus() {
        EventBus eventBus = this.bus;
        if (eventBus != null) {
            return eventBus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bus");
        throw null;
    }

    /**
     * Gives every subclass at least one subscriber method, because greenrobot EventBus throws when
     * registering a class that has none.
     */
    @Subscribe
    public void onEvent(th.j_2 event) {}

    /** Logs an event of this screen, e.g. "permission_alarm_request" on FAKE_CALL_SETTINGS. */
    public final void logEvent(String event) {
        getAnalytics().logScreenEvent(getAnalyticsScreen(), event);
    }

    @Override
    public final void onDestroy() {
        // The info dialog is dismissed before the fragment is destroyed, so it does not stay on
        // screen afterwards.
        Dialog infoDialog = this.dialog;
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        triggerVisibilityChangedIfNeeded(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here stops bus events from reaching a paused fragment.
        if (getBus().isRegistered(this)) {
            c_2.a.l("bus.unregister %s", this);
            getBus().unregister(this);
        }
        triggerVisibilityChangedIfNeeded(false);
        // Any open progress dialog is closed as well.
        showProgressDialog(DEFAULT_FLAG, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getBus().isRegistered(this)) {
            c_2.a.l("bus.register %s", this);
            getBus().register(this);
        }
        // A hidden fragment stays marked invisible on resume. onHiddenChanged reports it once it
        // is shown.
        if (!isHidden()) {
            triggerVisibilityChangedIfNeeded(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        triggerVisibilityChangedIfNeeded(false);
    }

    public final void trackEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getAnalytics().logEvent(getAnalyticsScreen(), event);
    }

    public void onVisibilityChanged(View view, boolean visible2) {
        c_2.a.f("onVisibilityChanged " + this + ", visibility: " + visible2);
        // Branches on the field, not the parameter. triggerVisibilityChangedIfNeeded sets the
        // field to the same value just before calling, so the two agree on that path.
        if (this.visible) {
            trackEvent("show");
            getAnalytics().logScreenView(getClass().getSimpleName(), requireActivity().getClass().getSimpleName());
            // The bus may already be registered from onResume, so registration is checked first.
            if (!getBus().isRegistered(this)) {
                getBus().register(this);
                return;
            }
            return;
        }
        trackEvent("hide");
        if (getBus().isRegistered(this)) {
            getBus().unregister(this);
        }
    }

    public final void showProgressDialog(int stringId, boolean show) {
        // Without a live activity this neither shows nor hides a dialog, because a new one needs
        // an activity to attach to.
        if (getActivity() == null || requireActivity().isFinishing()) {
            return;
        }
        if (show) {
            // The dialog is built once per show cycle. A second show while it exists keeps the
            // first message and ignores stringId.
            if (this.progressDialog == null) {
                ProgressDialog progressDialog2 = new ProgressDialog(requireActivity());
                this.progressDialog = progressDialog2;
                if (stringId == 0) {
                    progressDialog2.setMessage(getString(R.string.popup_please_wait));
                } else {
                    progressDialog2.setMessage(getString(stringId));
                }
                Dialog dialog2 = this.progressDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.setCancelable(true);
            }
            c_2.a.f("show progressDialog");
            Dialog dialog3 = this.progressDialog;
            Intrinsics.checkNotNull(dialog3);
            dialog3.show();
            return;
        }
        Dialog dialog4 = this.progressDialog;
        if (dialog4 != null && dialog4.isShowing()) {
            c_2.a.f("hide progressDialog");
            Dialog dialog5 = this.progressDialog;
            Intrinsics.checkNotNull(dialog5);
            dialog5.dismiss();
            // Cleared so that the next show builds a fresh dialog with its own message.
            this.progressDialog = null;
        }
    }

    public final void triggerVisibilityChangedIfNeeded(boolean visible2) {
        c_2.a.l("triggerVisibilityChangedIfNeeded " + this + ", visibility: " + visible2);
        // Fires only on a real change and only with an activity and a view. For example, onStop
        // after onPause passes false again and does nothing. With no view, the field is left
        // unchanged, so a later call can still fire.
        if (this.visible != visible2 && getActivity() != null && getView() != null) {
            this.visible = visible2;
            onVisibilityChanged(getView(), visible2);
        }
    }
}
