/*
 * Provides dependency injection for the sessions fragment. A fragment component manager is built
 * lazily, and the fragment's context is replaced by a wrapper tied to that component. On attach,
 * the event bus, app config, both stores and the user data source are read from the singleton
 * component into the fragment's fields. Both onAttach overloads create the wrapper before
 * injecting, and injection happens only once. Layout inflaters are cloned onto a wrapper context,
 * so views inflated here see the component context.
 */
package app.teltevan.ui.sessions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.teltevan.core.database.UserDataSource;
import app.teltevan.ui.base.BaseBusFragment;

public abstract class Hilt_SessionsFragment extends BaseBusFragment implements og.b_2 {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This returns null before attachment, when there is no base context and the ready flag is
        // unset. Otherwise the wrapper is created on demand and returned in place of the raw
        // context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return androidx.camera.core.impl.utils.executor.g_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created first, so getContext() already returns it by the time injection
        // and later lifecycle calls run.
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned with a new wrapper built from the original inflater and this
        // fragment, so views inflated through it receive the wrapper context.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built only once; later calls keep the first one, which the
        // onAttach(Activity) check compares against the newly attaching activity.
        if (this.componentContext == null) {
            this.componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The ready flag comes from a helper applied to the base context, and getContext()
            // uses it to decide whether to return null.
            this.contextReady = aa.e_2.s(super.getContext());
        }
    }

    public final void injectFragment() {
        // This guard is needed because both onAttach overloads call this method, and without it
        // the fields would be injected twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        SessionsFragmentInjector injector = (SessionsFragmentInjector) c();
        SessionsFragment fragment = (SessionsFragment) this;
        // The component is cast to a concrete implementation to reach its singleton component, and
        // each field is then filled from that component's provider.
        app.teltevan.ui.main.SingletonCImpl singletonComponent = ((app.teltevan.ui.main.ActivityCImpl) injector).singletonComponent;
        fragment.eventBus = (th.d_2) singletonComponent.eventBusProvider.get();
        fragment.appConfig = (q6.a) singletonComponent.appConfigProvider.get();
        fragment.primaryStore = (x6.b_2) singletonComponent.primaryStoreProvider.get();
        fragment.secondaryStore = (x6.a) singletonComponent.secondaryStoreProvider.get();
        fragment.userDataSource = (UserDataSource) singletonComponent.userDataSourceProvider.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper currentContext = this.componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. A fragment
        // reattached to a different activity fails this condition, and the given message is
        // reported.
        s6.a.o(currentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
