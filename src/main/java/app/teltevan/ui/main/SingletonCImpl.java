/*
 * Application-wide Hilt component that ties every shared binding to a provider field and builds
 * the child components. The constructor fills each field from a numbered provider.
 * SwitchingProvider builds objects by those same numbers and reads sibling fields of this instance
 * to get their dependencies, so a binding such as billingManager pulls in appDatabase, authManager
 * and localDatabase when first requested. The second set of fields only re-exposes those providers
 * under other names. The builders hand this instance down to the retained and service components.
 */
package app.teltevan.ui.main;

public final class SingletonCImpl implements AppComponent, jg.a, dagger.hilt.android.internal.managers.d_2,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.i_2, og.a {
    public final SingletonCImpl self = this;
    /**
     * Carries the application Context that every context-needing SwitchingProvider case reads
     * through its a field.
     */
    public final ng.a appModule;
    public pg.a eventBus;
    public pg.a settingsStore;
    public pg.a encryptedPrefs;
    public pg.a syncWorkerFactory;
    public pg.a sharedState;
    public pg.a authManager;
    public pg.a localDatabase;
    public pg.a appDatabase;
    public pg.a billingManager;
    public pg.a gson;
    public pg.a loggingInterceptor;
    public pg.a retrofit;
    public pg.a apiService;
    public pg.a typeConverters;
    public pg.a videoCache;
    public pg.a storage;
    public pg.a emergencyNumberDao;
    public pg.a databaseDao;
    public pg.a mainRepository;
    public pg.a adsLoader;
    public pg.a interstitialAds;
    public pg.a recordingsDao;
    public pg.a filesDao;
    public pg.a tagsDao;
    public pg.a sessionsRepository;
    public pg.a syncModule;
    // The same providers under the names the generated fragment and view bases read.
    public pg.a eventBusProvider;
    public pg.a analyticsProvider;
    public pg.a preferencesProvider;
    public pg.a encryptedPrefsProvider;
    public pg.a userDataSourceProvider;
    public pg.a billingRepositoryProvider;
    public pg.a simpleCacheProvider;
    public pg.a appConfigProvider;
    public pg.a primaryStoreProvider;
    public pg.a secondaryStoreProvider;

    public SingletonCImpl(ng.a appModuleParam) {
        this.appModule = appModuleParam;
        // Each number matches the SwitchingProvider case that builds this field's type: 0 is the
        // event bus, 2 the x6.b_2 settings store and 3 the encrypted prefs.
        this.eventBus = androidx.compose.ui.graphics.q_2.t(this, 0);
        this.settingsStore = androidx.compose.ui.graphics.q_2.t(this, 2);
        this.encryptedPrefs = androidx.compose.ui.graphics.q_2.t(this, 3);
        // The SyncWorker factory provider is built directly and then wrapped in
        // dagger.internal.b_2 unless it already is a b_2 or a dagger.internal.a; a
        // SwitchingProvider is neither, so it is always wrapped here.
        SwitchingProvider syncWorkerSwitch = new SwitchingProvider(this, 1);
        pg.a syncWorkerProvider = syncWorkerSwitch;
        Object uninitialized = dagger.internal.b_2.c;
        this.syncWorkerFactory = !(syncWorkerProvider instanceof dagger.internal.b_2) && !(syncWorkerProvider instanceof dagger.internal.a)
                ? new dagger.internal.b_2(syncWorkerSwitch)
                : syncWorkerProvider;
        this.sharedState = androidx.compose.ui.graphics.q_2.t(this, 4);
        this.authManager = androidx.compose.ui.graphics.q_2.t(this, 7);
        this.localDatabase = androidx.compose.ui.graphics.q_2.t(this, 8);
        // SwitchingProvider reads sibling fields only when its get runs, not when it is
        // constructed, so the assignment order here need not follow dependencies.
        this.appDatabase = androidx.compose.ui.graphics.q_2.t(this, 6);
        this.billingManager = androidx.compose.ui.graphics.q_2.t(this, 5);
        this.gson = androidx.compose.ui.graphics.q_2.t(this, 11);
        this.loggingInterceptor = androidx.compose.ui.graphics.q_2.t(this, 12);
        this.retrofit = androidx.compose.ui.graphics.q_2.t(this, 10);
        this.apiService = androidx.compose.ui.graphics.q_2.t(this, 9);
        this.typeConverters = androidx.compose.ui.graphics.q_2.t(this, 13);
        this.videoCache = androidx.compose.ui.graphics.q_2.t(this, 14);
        this.storage = androidx.compose.ui.graphics.q_2.t(this, 15);
        this.emergencyNumberDao = androidx.compose.ui.graphics.q_2.t(this, 16);
        this.databaseDao = androidx.compose.ui.graphics.q_2.t(this, 18);
        this.mainRepository = androidx.compose.ui.graphics.q_2.t(this, 17);
        this.adsLoader = androidx.compose.ui.graphics.q_2.t(this, 19);
        this.interstitialAds = androidx.compose.ui.graphics.q_2.t(this, 20);
        this.recordingsDao = androidx.compose.ui.graphics.q_2.t(this, 21);
        this.filesDao = androidx.compose.ui.graphics.q_2.t(this, 22);
        this.tagsDao = androidx.compose.ui.graphics.q_2.t(this, 23);
        this.sessionsRepository = androidx.compose.ui.graphics.q_2.t(this, 24);
        this.syncModule = androidx.compose.ui.graphics.q_2.t(this, 25);
        // Several aliases share one provider: analyticsProvider and appConfigProvider both point
        // at sharedState, preferencesProvider and primaryStoreProvider at settingsStore, and
        // encryptedPrefsProvider and secondaryStoreProvider at encryptedPrefs.
        this.eventBusProvider = this.eventBus;
        this.analyticsProvider = this.sharedState;
        this.preferencesProvider = this.settingsStore;
        this.encryptedPrefsProvider = this.encryptedPrefs;
        this.userDataSourceProvider = this.appDatabase;
        this.billingRepositoryProvider = this.billingManager;
        this.simpleCacheProvider = this.videoCache;
        this.appConfigProvider = this.sharedState;
        this.primaryStoreProvider = this.settingsStore;
        this.secondaryStoreProvider = this.encryptedPrefs;
    }

    /** No binding disables Hilt's fragment getContext() fix. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
                    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new ActivityRetainedCImpl(self);
            }
        };
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceCImpl(self);
            }
        };
    }
}
