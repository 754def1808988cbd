package app.teltevan.ui.main;

import android.content.Context;

import app.teltevan.core.api.ProviderApi;

import c4.i0_2;

import java.io.File;

import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBusException;

/**
 * One provider type for every singleton binding. switchId picks the binding, and the ids must
 * match the ones registered in SingletonCImpl.
 */
public final class SwitchingProvider implements pg.a {
    public final SingletonCImpl singletonComponent;
    public final int switchId;

    public SwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonComponent = singletonC;
        this.switchId = id;
    }

    @Override
    public final Object get() {
        // Each case builds a fresh object; caching is done by the wrapper SingletonCImpl puts
        // around each provider.
        switch (this.switchId) {
            case 0:
                {
                    // The bus is also stored in a static field, so every component in the process
                    // shares one instance.
                    if (s6.a.f == null) {
                        int ignored = th.g_2.t;
                        th.e_2 builder = new th.f_2();
                        builder.b = false;
                        builder.a = false;
                        // The default bus may be installed only once; if another path already
                        // created it, this throws instead of replacing it.
                        synchronized (th.d_2.class) {
                            if (th.d_2.q != null) {
                                throw new EventBusException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.");
                            }
                            th.d_2.q = new th.g_2();
                        }
                        s6.a.f = th.d_2.b();
                    }
                    th.d_2 bus = s6.a.f;
                    // A null bus here fails fast.
                    rg.d_2.f(bus);
                    return bus;
                }
            case 1:
                return new SyncWorkerFactory(this);
            case 2:
                {
                    // Each case that needs the application context checks it for null first.
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    return new x6.b_2(context);
                }
            case 3:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    androidx.security.crypto.c_2 encryptedPrefs;
                    // If the encrypted prefs cannot be opened, the file is deleted and opening is
                    // tried once more. Its stored values are lost, and a second failure propagates
                    // to the caller.
                    try {
                        encryptedPrefs = s6.a.v(context);
                    } catch (Exception e) {
                        // on failure, delete the stored prefs file and create them again
                        xh.c_2.a.d(e);
                        String dataDir = context.getApplicationInfo().dataDir;
                        File prefsDir = new File(dataDir, "shared_prefs");
                        File prefsFile = new File(prefsDir, "encrypted_prefs.xml");
                        // The delete result is only logged; a false result still falls through to
                        // the retry.
                        boolean deleted = prefsFile.delete();
                        xh.c_2.a.f("shared prefs " + prefsFile.getAbsolutePath() + " deleted: : " + deleted);
                        encryptedPrefs = s6.a.v(context);
                    }
                    return new x6.a(encryptedPrefs);
                }
            case 4:
                return new q6.a();
            case 5:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    // Dependencies come through the component's providers, so each one is the
                    // shared instance.
                    th.d_2 bus = (th.d_2) this.singletonComponent.eventBus.get();
                    q6.a analytics = (q6.a) this.singletonComponent.sharedState.get();
                    app.teltevan.core.database.UserDataSource userDataSource = (app.teltevan.core.database.UserDataSource) this.singletonComponent.appDatabase.get();
                    return new app.teltevan.core.billing.BillingRepository(context, bus, analytics, userDataSource);
                }
            case 6:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    th.d_2 bus = (th.d_2) this.singletonComponent.eventBus.get();
                    app.teltevan.core.auth.AuthService authManager = (app.teltevan.core.auth.AuthService) this.singletonComponent.authManager.get();
                    q6.a analytics = (q6.a) this.singletonComponent.sharedState.get();
                    app.teltevan.core.database.DeviceDataSource localDatabase = (app.teltevan.core.database.DeviceDataSource) this.singletonComponent.localDatabase.get();
                    return new app.teltevan.core.database.UserDataSource(context, bus, authManager, analytics, localDatabase);
                }
            case 7:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    th.d_2 bus = (th.d_2) this.singletonComponent.eventBus.get();
                    q6.a analytics = (q6.a) this.singletonComponent.sharedState.get();
                    x6.b_2 settingsStore = (x6.b_2) this.singletonComponent.settingsStore.get();
                    return new app.teltevan.core.auth.AuthService(context, bus, analytics, settingsStore);
                }
            case 8:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    return new app.teltevan.core.database.DeviceDataSource(context);
                }
            case 9:
                {
                    r6.c_2 apiClient = (r6.c_2) this.singletonComponent.retrofit.get();
                    rg.d_2.i(apiClient, "api");
                    // The service interface is built from the client's Retrofit instance; a null
                    // client or service fails fast.
                    ProviderApi providerApi = apiClient.b.create(ProviderApi.class);
                    kotlin.io.a.q(providerApi);
                    return providerApi;
                }
            case 10:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    com.google.gson.f_2 gson = (com.google.gson.f_2) this.singletonComponent.gson.get();
                    qh.a httpLoggingInterceptor = (qh.a) this.singletonComponent.loggingInterceptor.get();
                    rg.d_2.i(gson, "gson");
                    rg.d_2.i(httpLoggingInterceptor, "httpLoggingInterceptor");
                    return new r6.c_2(context, gson, httpLoggingInterceptor);
                }
            case 11:
                return new com.google.gson.g_2().a();
            case 12:
                {
                    i0_2 logger = new i0_2(23);
                    qh.a loggingInterceptor = new qh.a(logger);
                    // BASIC logs request and response lines only, not headers or bodies.
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
                    rg.d_2.i(level, "level");
                    loggingInterceptor.c = level;
                    return loggingInterceptor;
                }
            case 13:
                return new app.teltevan.core.database.LinkStreamCache();
            case 14:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    // The video cache is a process-wide static. Two cache instances on the same
                    // folder would clash, so it is built only once.
                    if (s6.a.g == null) {
                        Object ignored = v3.q_2.j;
                        File cacheDir = context.getCacheDir();
                        File videoCacheDir = new File(cacheDir, "video_cache");
                        v3.n_2 evictor = new v3.n_2();
                        t3.b_2 databaseProvider = new t3.b_2(context);
                        s6.a.g = new v3.q_2(videoCacheDir, evictor, databaseProvider);
                    }
                    v3.q_2 videoCache = s6.a.g;
                    rg.d_2.f(videoCache);
                    return videoCache;
                }
            case 15:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    return new app.teltevan.core.storage.AlarmFilesStore(context);
                }
            case 16:
                return new app.teltevan.core.database.EmergencyNumbersCache();
            case 17:
                {
                    // Needs both data sources; the session source itself depends on the user
                    // source, so it is built from it.
                    app.teltevan.core.database.UserDataSource userDataSource = (app.teltevan.core.database.UserDataSource) this.singletonComponent.appDatabase.get();
                    app.teltevan.core.database.SessionDataSource sessionDataSource = (app.teltevan.core.database.SessionDataSource) this.singletonComponent.databaseDao.get();
                    return new app.teltevan.core.database.UserWithSessionDataSource(userDataSource, sessionDataSource);
                }
            case 18:
                {
                    app.teltevan.core.database.UserDataSource userDataSource = (app.teltevan.core.database.UserDataSource) this.singletonComponent.appDatabase.get();
                    return new app.teltevan.core.database.SessionDataSource(userDataSource);
                }
            case 19:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    return new app.teltevan.core.ads.NativeAdDataSource(context);
                }
            case 20:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    return new app.teltevan.core.ads.InterstitialAdHolder(context);
                }
            case 21:
                return new app.teltevan.core.database.RecordingsStreamCache();
            case 22:
                return new app.teltevan.core.database.SessionStartedStreamCache();
            case 23:
                return new app.teltevan.core.database.SessionStoppedDataSource();
            case 24:
                {
                    x6.b_2 preferences = (x6.b_2) this.singletonComponent.settingsStore.get();
                    return new app.teltevan.core.database.SessionsDataSource(preferences);
                }
            case 25:
                {
                    Context context = this.singletonComponent.appModule.a;
                    kotlin.io.a.q(context);
                    return new app.teltevan.core.service.modules.ShakeManager(context);
                }
            // An id with no case is a wiring error and fails loudly.
            default:
                {
                    int id = this.switchId;
                    throw new AssertionError(id);
                }
        }
    }
}
