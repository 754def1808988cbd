package app.teltevan.ui.safety_check;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.teltevan.ui.base.BaseBusActivity;

import g.l_2;

public abstract class Hilt_SafetyCheckActivity extends BaseBusActivity implements og.b_2 {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Registers the listener at construction so it is in place before any context becomes
     * available.
     */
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
}
