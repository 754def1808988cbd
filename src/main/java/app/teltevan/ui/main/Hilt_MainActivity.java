package app.teltevan.ui.main;

import android.app.Activity;

import androidx.lifecycle.e1_2;

import app.teltevan.ui.base.BaseBusActivity;

/**
 * Base activity class that builds its component manager on first request.
 */
public abstract class Hilt_MainActivity extends BaseBusActivity implements og.b_2 {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Injection is triggered from the context-available callback, not from the constructor.
     */
    public Hilt_MainActivity() {
        this.addOnContextAvailableListener(new g.l_2(this, 3));
    }

    @Override
    public final Object c() {
        // Double-checked locking: the field is volatile, so a second thread sees a fully built
        // manager or enters the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2((Activity) this);
                }
            }
        }

        return this.componentManager.c();
    }

    @Override
    public final e1_2 getDefaultViewModelProviderFactory() {
        // The default view-model factory is wrapped so it can create the injected view models.
        return androidx.camera.core.impl.utils.executor.g_2.w(this, super.getDefaultViewModelProviderFactory());
    }
}
