// Stands in for the R8-merged Callable (recovery tool's name callables.IndexedCallable) that
// FirebaseRemoteConfig.setConfigSettingsAsync runs on the config's executor: kind 4 applies the
// settings (s_2) to the config (firebase-config is not served here).
package callables;

import androidx.camera.core.impl.utils.s_2;

import com.google.firebase.remoteconfig.e_2;

import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable<Void> {
    private final int kind;
    private final e_2 remoteConfig;
    private final s_2 settings;

    public IndexedCallable(int kind, e_2 remoteConfig, s_2 settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
