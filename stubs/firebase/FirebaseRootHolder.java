// Stands in for the R8-merged holder of Firebase's root objects (firebase.FirebaseRootHolder): here
// getDatabase() = FirebaseDatabase.getInstance() (the Realtime Database stand-in in stubs/).
package firebase;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseRootHolder {
    private FirebaseRootHolder() {}

    public static FirebaseDatabase getDatabase() {
        return FirebaseDatabase.getInstance();
    }
}
