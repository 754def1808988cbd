package database;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Stands in for the app's Firebase accessor named database.FirebaseRootHolder:
 * instance().rootReference() = FirebaseDatabase.getInstance().getReference().
 */
public final class FirebaseRootHolder {
    private static final FirebaseRootHolder INSTANCE = new FirebaseRootHolder();

    private FirebaseRootHolder() {}

    public static FirebaseRootHolder instance() {
        return INSTANCE;
    }

    public DatabaseReference rootReference() {
        return FirebaseDatabase.getInstance().getReference();
    }
}
