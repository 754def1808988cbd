// Stands in for the R8-merged Firebase holder the recovery tool named remote.FirebaseRootHolder:
// database() = FirebaseDatabase.getInstance() (the Realtime Database stand-in in stubs/).
package remote;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseRootHolder {
    private FirebaseRootHolder() {}

    public static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance();
    }
}
