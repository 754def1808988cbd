// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the R8 name the built files use
// (com.google.firebase.remoteconfig.e_2); firebase-config is not served here. b is its executor, a() the
// fetch, which has nothing to fetch; activate() has nothing to activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public abstract class e_2 {
    public final Executor b;

    e_2(Executor executor) {
        this.b = executor;
    }

    public Task<Void> a() {
        return Tasks.forResult(null);
    }

    /** The settings setConfigSettingsAsync applies: the minimum interval between fetches. */
    public volatile long minimumFetchIntervalInSeconds = 43200L;

    public void setConfigSettings(androidx.camera.core.impl.utils.s_2 settings) {
        minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
    }

    /** Activates the fetched values; with nothing fetched the defaults stay and nothing changes. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
