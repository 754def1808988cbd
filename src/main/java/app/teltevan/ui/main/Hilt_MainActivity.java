/*
 * Activity base for MainActivity that owns its Hilt component manager and performs member
 * injection. The manager is created on the first call to c, using double-checked locking. After
 * that, c yields the activity component, a ViewModelCImpl, whose singleton component supplies the
 * bus, sharedState (as analytics), the settings store and the billing manager that inject assigns.
 */
package app.teltevan.ui.main;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.teltevan.ui.base.BaseBusActivity;

public abstract class Hilt_MainActivity extends BaseBusActivity implements og.b_2, g.l_2.Injectable {
    /**
     * Volatile so that threads taking the unlocked path see a manager written inside the lock
     * fully built.
     */
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        this.addOnContextAvailableListener(new g.l_2(this, 3));
    }

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check stops two threads that both saw null from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2((Activity) this);
                }
            }
        }

        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return androidx.camera.core.impl.utils.executor.g_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    /** Members are injected once, when the context is available (from the listener the constructor adds). */
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FailureListener injector = (FailureListener) this.c();
            MainActivity activity = (MainActivity) this;
            // If c yields anything other than a ViewModelCImpl, this cast throws
            // ClassCastException.
            SingletonCImpl singletonC = ((ViewModelCImpl) injector).singletonComponent;
            activity.bus = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.eventBus.get());
            activity.analytics = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.sharedState.get());
            activity.prefs = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.settingsStore.get());
            activity.billingRepository = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.billingManager.get());
        }
    }
}
