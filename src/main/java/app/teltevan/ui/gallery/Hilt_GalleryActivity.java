/*
 * Base for the gallery activity that creates its Hilt component on demand and fills the event bus
 * and analytics fields. The constructor registers a context-available listener with kind 2. The
 * manager is built with double-checked locking.
 */
package app.teltevan.ui.gallery;

import androidx.lifecycle.ViewModelProvider;

import app.teltevan.ui.base.BaseBusActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

public abstract class Hilt_GalleryActivity extends BaseBusActivity implements GeneratedComponentManager<Object>, g.l_2.Injectable {

    /**
     * volatile, together with the lock, gives double-checked creation: at most one
     * ActivityComponentManager per activity, visible to all threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_GalleryActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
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
        return androidx.camera.core.impl.utils.executor.g_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    /** Members are injected once, when the context is available (from the listener the constructor adds). */
    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the lookups, so repeated calls skip injection even if this one throws
            // partway.
            this.injected = true;
            GalleryListener injector = (GalleryListener) generatedComponent();
            app.teltevan.ui.main.SingletonCImpl singletonC = ((app.teltevan.ui.main.ViewModelCImpl) injector).singletonComponent;
            this.bus = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.eventBus.get());
            this.analytics = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.sharedState.get());
        }
    }
}
