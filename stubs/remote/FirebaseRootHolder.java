package remote;

import com.google.firebase.database.FirebaseDatabase;

/** Stands in for the app's Firebase root accessor named remote.FirebaseRootHolder: FirebaseDatabase.getInstance(). */
public final class FirebaseRootHolder {
    private FirebaseRootHolder() {}

    public static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance();
    }
}
