// Stands in for Remote Config's FirebaseRemoteConfigSettings and its Builder (firebase-config is not
// served here) under the R8-merged name RemoteConfig reads (androidx.camera.core.impl.utils.s_2):
// new s_2(5) is the builder, a(seconds) its setMinimumFetchIntervalInSeconds, new s_2(builder, 0)
// the settings it builds.
package androidx.camera.core.impl.utils;

public final class s_2 {
    public long minimumFetchIntervalInSeconds = 43200L;

    public s_2(int kind) {
    }

    public s_2(s_2 builder, int kind) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public s_2 a(long seconds) {
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
