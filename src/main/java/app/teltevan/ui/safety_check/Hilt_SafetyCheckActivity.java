/*
 * Sets up dependency injection for the safety-check activity. A component manager is created
 * lazily on first request. The constructor registers a context-available listener, and that
 * listener runs injection. Injection casts the generated component to reach its singleton
 * component, then fills the event bus and the shared-state fields from it. The default view-model
 * factory is passed through a helper together with this activity.
 */
package app.teltevan.ui.safety_check;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.teltevan.ui.base.BaseBusActivity;

import g.l_2;

public abstract class Hilt_SafetyCheckActivity extends BaseBusActivity implements og.b_2, l_2.Injectable {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // This is double-checked locking. Because the field is volatile, the unlocked first check
        // can skip the lock once the field is set. The second check inside the lock stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_SafetyCheckActivity() {
        super();
        addOnContextAvailableListener(
            new l_2(this, 4)
        );
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return androidx.camera.core.impl.utils.executor.g_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    /** Members are injected once, when the context is available (from the listener the constructor adds). */
    @Override
    public final void inject() {
        // The flag turns repeated calls into no-ops, so fields are assigned only on the first
        // call.
        if (!this.injected) {
            this.injected = true;
            SafetyCheckCallback injector = (SafetyCheckCallback) this.c();
            SafetyCheckActivity activity = (SafetyCheckActivity) this;
            app.teltevan.ui.main.SingletonCImpl singletonC = ((app.teltevan.ui.main.ViewModelCImpl) injector).singletonComponent;
            this.bus = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.eventBus.get());
            ((app.teltevan.ui.base.BaseBusActivity) activity).analytics = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.sharedState.get());
            // The shared-state value is assigned through both the base-class view of the field and
            // the subclass view, so each gets it even if the subclass declares its own field of
            // that name.
            activity.analytics = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.sharedState.get());
        }
    }
}
