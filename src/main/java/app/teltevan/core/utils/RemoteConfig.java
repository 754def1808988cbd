package app.teltevan.core.utils;

import androidx.camera.core.impl.utils.s_2;

import app.teltevan.core.database.TaskSuccessListener;
import app.teltevan.core.service.TaskFailureListener;

import callables.IndexedCallable;
import logging.Logger;
import reporting.ErrorReporter;
import settings.SettingsStore;
import support.FirebaseAppProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteConfig {
    public final SettingsStore store;

    public RemoteConfig(SettingsStore store) {
        this.store = store;
    }

    /**
     * Failures while setting up are reported, not thrown; fetch failures go to the failure
     * listener instead.
     */
    public final void init() {
        Logger.tree.info("firebase, get remote config");
        try {
            com.google.firebase.remoteconfig.e_2 remoteConfig = ((com.google.firebase.remoteconfig.i_2) FirebaseAppProvider.getInstance()
                    .c(com.google.firebase.remoteconfig.i_2.class)).a("firebase");
            s_2 remoteConfigSettings = new s_2(5);
            // Sets the minimum fetch interval to 3600 seconds, so fetches within an hour of the
            // last one can be served from cache.
            remoteConfigSettings.a(3600L);
            s_2 settings = new s_2(remoteConfigSettings, 0);
            IndexedCallable applySettings = new IndexedCallable(4, remoteConfig, settings);
            // Settings are applied on the config's executor before the fetch is started.
            Tasks.call(remoteConfig.b, applySettings);
            Task fetchTask = remoteConfig.a();
            RemoteConfig$init$1 onFetched = new RemoteConfig$init$1(this, remoteConfig);
            fetchTask.addOnSuccessListener(new TaskSuccessListener(onFetched, 4)).addOnFailureListener(new TaskFailureListener(2));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
