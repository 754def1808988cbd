// Stands in for the R8-merged Firebase holder the recovery tool named firebase.FirebaseProvider:
// database() = FirebaseDatabase.getInstance() (the Realtime Database stand-in in stubs/).
package firebase;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseProvider {
    private FirebaseProvider() {}

    public static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance();
    }
}
