/*
 * Base for the fake call settings bottom sheet that wraps its context for Hilt and injects the
 * event bus, analytics and preferences. Either onAttach overload first calls the superclass, then
 * builds the context wrapper, then injects. getContext and onGetLayoutInflater hand out the
 * wrapped context, so views inflated here see the fragment's component. The component manager is
 * created lazily with double-checked locking, and the injected and contextWrapper fields make each
 * setup step run once per instance.
 */
package app.teltevan.ui.fake_call;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import app.teltevan.ui.base.BaseBottomSheetDialogFragment;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;

import bus.EventBus;

import app.dynamite.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import helpers.ErrorResponse;

import prefs.Preferences;

public abstract class Hilt_FakeCallSettingsFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built from the host context by initContextWrapper and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Recorded when the wrapper is built; when true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Both calls read super.getContext(), so this needs the fragment attached; the null
            // check makes every later call a no-op.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set first, so the second onAttach overload or a repeated attach does not
            // inject again.
            injected = true;
            FakeCallListener component = (FakeCallListener) generatedComponent();
            FakeCallSettingsFragment fragment = (FakeCallSettingsFragment) this;
            // The singleton part is reached through the activity component, and each field takes
            // whatever its provider returns now.
            SingletonCImpl singletonCImpl = ((ActivityCImpl) component).singletonCImpl;
            fragment.bus = (th.d_2) singletonCImpl.eventBusProvider.get();
            fragment.analytics = (Analytics) singletonCImpl.analyticsProvider.get();
            fragment.prefs = (Preferences) singletonCImpl.preferencesProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach from a context that is not a Hilt context, there is
        // nothing to wrap, so null is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return androidx.camera.core.impl.utils.executor.g_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper context lets views inflated for this fragment
        // resolve the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; reattaching to a
        // different activity fails this check with the given message.
        ErrorResponse.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
