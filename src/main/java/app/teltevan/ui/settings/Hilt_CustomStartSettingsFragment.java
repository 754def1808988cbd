/*
 * Wires dependency injection for CustomStartSettingsFragment through Hilt. On attach it lazily
 * creates the component manager, and inject then fills the fragment's bus, analytics, prefs and
 * userDataSource from the singleton component's providers. The generated component is created once
 * under componentLock. getContext and the layout inflater route through the component manager, and
 * the injected flag limits injection to one run however many attach calls arrive.
 */
package app.teltevan.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.teltevan.core.database.UserDataSource;
import app.teltevan.ui.base.BaseBottomSheetDialogFragment;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;

import analytics.Analytics;
import components.GeneratedComponent;
import app.dynamite.ContextUtils;
import errors.ErrorResponse;
import eventbus.EventBus;
import preferences.Preferences;

public abstract class Hilt_CustomStartSettingsFragment
        extends BaseBottomSheetDialogFragment
        implements GeneratedComponent
{
    /**
     * Created on the first initComponentManager call and reused afterwards; getContext returns it
     * as the fragment's context.
     */
    public dagger.hilt.android.internal.managers.k_2 componentManager;

    public boolean contextReady;

    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully published instance.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // Double-checked: the lock is taken only while the component is still null, and the inner
        // check stops two threads from each creating one.
        if (generatedComponent == null)
        {
            synchronized (componentLock)
            {
                if (generatedComponent == null)
                {
                    generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponent.c();
    }

    public final void initComponentManager()
    {
        if (componentManager == null)
        {
            componentManager = new dagger.hilt.android.internal.managers.k_2(super.getContext(), this);
            contextReady = ContextUtils.isContextReady(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // Before attach, the superclass context is null and contextReady is still false, so
        // callers get null instead of a manager built from a null context.
        if (super.getContext() == null && !contextReady)
        {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return androidx.camera.core.impl.utils.executor.g_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Context context)
    {
        // The superclass onAttach(Context) can call onAttach(Activity) when an activity hosts the
        // fragment. Both paths then run initComponentManager and inject, and each of those does
        // its work only once.
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Activity activity)
    {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.k_2 manager = componentManager;
        // A repeat attach passes only when no manager exists yet or g_2.b of the existing one is
        // this same activity; otherwise checkState fails with the shown message.
        ErrorResponse.checkState(manager == null || dagger.hilt.android.internal.managers.g_2.b(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation then goes through a clone whose context is a new k_2 built from the superclass
        // inflater and this fragment.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.k_2(inflater, this));
    }

    public final void inject()
    {
        if (!injected)
        {
            // Set before the lookups, so a failing cast or provider is not retried by a later
            // attach.
            injected = true;
            // Fails with ClassCastException unless the generated component is an ActivityCImpl
            // that also implements this injector interface.
            CustomStartSettingsFragmentInjector component = (CustomStartSettingsFragmentInjector) generatedComponent();
            CustomStartSettingsFragment fragment = (CustomStartSettingsFragment) this;
            SingletonCImpl singleton = ((ActivityCImpl) component).singletonComponent;
            // Each field comes from a singleton provider: bus from eventBus, analytics from
            // sharedState, prefs from settingsStore, and userDataSource from appDatabase.
            fragment.bus = (th.d_2) singleton.eventBus.get();
            fragment.analytics = (Analytics) singleton.sharedState.get();
            fragment.prefs = (Preferences) singleton.settingsStore.get();
            fragment.userDataSource = (UserDataSource) singleton.appDatabase.get();
        }
    }
}
