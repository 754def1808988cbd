// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here): there is
// no server, so fetches succeed with nothing new and every value is the default the app set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig extends e_2 {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();

    FirebaseRemoteConfig() {
        super(Executors.newSingleThreadExecutor());
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        Object v = defaults.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
