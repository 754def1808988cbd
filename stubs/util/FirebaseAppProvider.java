package util;

import com.google.firebase.FirebaseApp;

/** Stands in for the app's accessor named util.FirebaseAppProvider: app() = FirebaseApp.getInstance(). */
public final class FirebaseAppProvider {
    private FirebaseAppProvider() {}

    public static FirebaseApp app() {
        return FirebaseApp.getInstance();
    }
}
