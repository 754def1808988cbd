/*
 * Hilt base for the alarm settings bottom sheet. It creates the fragment's component lazily, wraps
 * the host context so that getContext and inflated views carry the component, and on first attach
 * fills the subclass's bus, analytics and prefs from the singleton component's providers. Those
 * fields stay unset until onAttach has run.
 */
package app.teltevan.ui.anti_theft;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import app.teltevan.ui.base.BaseBottomSheetDialogFragment;
import app.teltevan.ui.main.FragmentCImpl;
import app.teltevan.ui.main.SingletonCImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import preferences.Preferences;

public abstract class Hilt_AlarmSettingsFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built once in ensureContextWrapper and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from the library flag when the wrapper is made. When it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so that two attach calls (both onAttach overloads can run) inject only
     * once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check skips the lock once the manager exists. The second check inside
        // the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, as a plain fragment does, unless the library
        // flag disables that.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return androidx.camera.core.impl.utils.executor.g_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware wrapper so that views inflated here can
        // reach this fragment's component.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = this.componentContext;
        boolean sameActivity = true;
        // An existing wrapper whose activity differs from the new one means the fragment was
        // reattached elsewhere, and the check below throws IllegalStateException.
        if (wrappedContext != null && FragmentComponentManager.findActivity(wrappedContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            AlarmSettingsComponent component = (AlarmSettingsComponent) generatedComponent();
            AlarmSettingsFragment alarmSettingsFragment = (AlarmSettingsFragment) this;
            // The component object is cast to ActivityCImpl to reach singletonCImpl, whose
            // providers supply the three fields below. The casts throw if the component or the
            // fragment is another type.
            SingletonCImpl singletonCImpl = ((app.teltevan.ui.main.ActivityCImpl) component).singletonCImpl;
            alarmSettingsFragment.bus = (th.d_2) singletonCImpl.eventBusProvider.get();
            alarmSettingsFragment.analytics = (Analytics) singletonCImpl.analyticsProvider.get();
            alarmSettingsFragment.prefs = (Preferences) singletonCImpl.preferencesProvider.get();
        }
    }
}
