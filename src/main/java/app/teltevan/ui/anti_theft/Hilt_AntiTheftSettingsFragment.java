/*
 * Hilt base for the anti-theft settings screen, built on BaseComposeFragment. It creates the
 * fragment's component lazily, wraps the host context for getContext and inflated views, and on
 * first attach sets bus, analytics and userDataSource on the concrete AntiTheftSettingsFragment.
 * Code that reads those fields must run after onAttach.
 */
package app.teltevan.ui.anti_theft;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import app.teltevan.core.database.UserDataSource;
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

public abstract class Hilt_AntiTheftSettingsFragment extends BaseComposeFragment implements GeneratedComponentManager {
    /**
     * Context wrapper that getContext returns. Once created it is not replaced, even if the host
     * changes.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Library flag read when the wrapper is made. When true, getContext returns the wrapper even
     * without a host context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that a manager built under the lock is seen fully constructed by threads that
     * skip the lock.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both attach overloads run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking builds at most one FragmentComponentManager, even when several
        // threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Both this field and the flag are set only on the first call; later calls leave them
        // untouched.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the providers are used, so a failed cast leaves the fragment
            // marked injected.
            this.injected = true;
            AntiTheftSettingsComponent component = (AntiTheftSettingsComponent) generatedComponent();
            AntiTheftSettingsFragment antiTheftSettingsFragment = (AntiTheftSettingsFragment) this;
            // Casting the component to ActivityCImpl exposes singletonCImpl, the source of every
            // provider read here. The casts throw ClassCastException if the component or the
            // fragment has another type.
            SingletonCImpl singletonCImpl = ((app.teltevan.ui.main.ActivityCImpl) component).singletonCImpl;
            antiTheftSettingsFragment.bus = (th.d_2) singletonCImpl.eventBusProvider.get();
            antiTheftSettingsFragment.analytics = (Analytics) singletonCImpl.analyticsProvider.get();
            Preferences preferences = (Preferences) singletonCImpl.preferencesProvider.get();
            antiTheftSettingsFragment.userDataSource = (UserDataSource) singletonCImpl.userDataSourceProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Matches a plain fragment's null result when detached, unless the library flag opts out.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = this.componentContext;
        // Fails if a wrapper already exists for an activity other than the one attaching now, as
        // happens when the fragment is retained across a new activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
