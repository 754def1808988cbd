// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the R8 name the built files use
// (com.google.firebase.remoteconfig.e_2); firebase-config is not served here. b is its executor, a() the
// fetch, which has nothing to fetch.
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
}
