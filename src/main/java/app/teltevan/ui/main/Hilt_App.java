/*
 * Application base that lazily builds the SingletonCImpl through a component manager. On the first
 * onCreate it injects the event bus and a Hilt worker factory into App before the base onCreate
 * runs.
 */
package app.teltevan.ui.main;

import androidx.multidex.MultiDexApplication;

import com.google.common.collect.ImmutableMap;

public abstract class Hilt_App extends MultiDexApplication implements og.b_2 {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.g_2 componentManager = new dagger.hilt.android.internal.managers.g_2(() -> new SingletonCImpl(new ng.a(this)));

    @Override
    public final Object c() {
        return this.componentManager.c();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            AppComponent appComponent = (AppComponent) this.c();
            App app = (App) this;
            SingletonCImpl singletonC = (SingletonCImpl) appComponent;
            app.bus = (th.d_2) singletonC.eventBus.get();
            // One entry, keyed by SyncWorker's class name and mapped to the provider of
            // SyncWorkerFactory.
            ImmutableMap map = ImmutableMap.of("app.teltevan.core.service.modules.SyncWorker", singletonC.syncWorkerFactory);
            app.workerFactory = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
        }
        super.onCreate();
    }
}
