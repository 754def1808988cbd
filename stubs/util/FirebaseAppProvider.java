// Stands in for the R8-merged helper the recovery tool named util.FirebaseAppProvider:
// app() = FirebaseApp.getInstance().
package util;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppProvider {
    private FirebaseAppProvider() {}

    public static FirebaseApp app() {
        return FirebaseApp.getInstance();
    }
}
