package app.teltevan.core.service;

import androidx.lifecycle.LifecycleService;

import app.teltevan.ui.main.ServiceCImpl;
import app.teltevan.ui.main.SingletonCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base service class that adds Hilt injection to CustomStartService: the component manager is built on first
 * request and members are injected once, in onCreate, before the service's own onCreate runs.
 */
public abstract class Hilt_CustomStartService extends LifecycleService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ServiceEventHandler injector = (ServiceEventHandler) generatedComponent();
            CustomStartService service = (CustomStartService) this;
            SingletonCImpl singletonC = ((ServiceCImpl) injector).singletonComponent;
            service.shakeListener = UnsafeCasts.unsafeCast(singletonC.syncModule.get());
            service.analytics = UnsafeCasts.unsafeCast(singletonC.sharedState.get());
        }
    }
}
