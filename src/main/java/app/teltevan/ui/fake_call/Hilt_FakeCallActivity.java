/*
 * Base for the fake call activity that creates its Hilt component on demand and fills the event
 * bus and analytics fields. The constructor registers a context-available listener with kind 1.
 * inject reads the event bus and the shared state from the singleton component and assigns them.
 */
package app.teltevan.ui.fake_call;

import androidx.camera.core.impl.utils.executor.g_2;
import androidx.lifecycle.ViewModelProvider;

import app.teltevan.ui.base.BaseBusActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

public abstract class Hilt_FakeCallActivity extends BaseBusActivity implements GeneratedComponentManager<Object>, g.l_2.Injectable {

    /**
     * volatile, together with the lock below, makes the double-checked creation in
     * generatedComponent publish a single manager to all threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_FakeCallActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock, so two threads racing here still create only one
        // ActivityComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    /** Members are injected once, when the context is available (from the listener the constructor adds). */
    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the lookups, so any later call returns at once, even if this one throws
            // partway.
            this.injected = true;
            FakeCallEntryPoint injector = (FakeCallEntryPoint) generatedComponent();
            FakeCallActivity activity = (FakeCallActivity) this;
            app.teltevan.ui.main.SingletonCImpl singletonC = ((app.teltevan.ui.main.ViewModelCImpl) injector).singletonComponent;
            this.bus = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.eventBus.get());
            ((app.teltevan.ui.base.BaseBusActivity) activity).analytics = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.sharedState.get());
            activity.analytics = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.sharedState.get());
        }
    }
}
