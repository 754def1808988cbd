/*
 * Fragment base for MainFragment that owns a Hilt component manager, hands out a component-aware
 * context wrapper and injects members on attach. Both onAttach overloads create the wrapper once
 * through initContext and then call injectFragment. The injected flag makes every call after the
 * first a no-op. Injection casts the fragment component to ActivityCImpl and copies the bus,
 * sharedState (as analytics) and the settings store from its singleton component.
 */
package app.teltevan.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.teltevan.ui.base.BaseBusFragment;

public abstract class Hilt_MainFragment extends BaseBusFragment implements og.b_2 {
    public dagger.hilt.android.internal.managers.k_2 componentContext;
    /**
     * Recorded from aa.e_2.s when the wrapper is made; getContext checks it when the base context
     * is null.
     */
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }

        return this.componentManager.c();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext is null, and unless contextReady is set the method
        // returns null rather than building a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return androidx.camera.core.impl.utils.executor.g_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters cloned here use the wrapper, so the views they inflate see the fragment's
        // component context.
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.k_2(layoutInflater, this));
    }

    public final void initContext() {
        // Only the first call builds the wrapper and later attaches keep it, which is why
        // onAttach(Activity) compares the wrapper's base with the new activity.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new dagger.hilt.android.internal.managers.k_2(context, this);
            this.contextReady = aa.e_2.s(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            MainUiEvent mainUiEventEntryPoint = (MainUiEvent) this.c();
            BaseBusFragment mainFragment = (MainFragment) this;
            SingletonCImpl singletonC = ((ActivityCImpl) mainUiEventEntryPoint).singletonComponent;
            mainFragment.bus = (th.d_2) singletonC.eventBus.get();
            mainFragment.analytics = (q6.a) singletonC.sharedState.get();
            mainFragment.prefs = (x6.b_2) singletonC.settingsStore.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.k_2 contextWrapper = this.componentContext;
        // The check passes on first attach, when no wrapper exists yet, or when the stored
        // wrapper's base is this same activity; the message covers any other case.
        s6.a.o(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }
}
