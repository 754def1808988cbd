// Stands in for FirebaseApp under the recovery tool's name (support.FirebaseAppProvider):
// getInstance() is the default app, c(type) its get(type). Remote Config's component (i_2) is not
// served here, so it comes from the Remote Config stand-in; every other component from FirebaseApp.
package support;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.i_2;

public final class FirebaseAppProvider {
    private static final FirebaseAppProvider INSTANCE = new FirebaseAppProvider();

    private FirebaseAppProvider() {}

    public static FirebaseAppProvider getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T c(Class<T> type) {
        if (type == i_2.class) return (T) new i_2();
        return FirebaseApp.getInstance().get(type);
    }
}
