package database;

import com.google.firebase.database.FirebaseDatabase;

/** Stands in for the app's Firebase accessor named database.FirebaseProvider: FirebaseDatabase.getInstance(). */
public final class FirebaseProvider {
    private FirebaseProvider() {}

    public static FirebaseDatabase getDatabase() {
        return FirebaseDatabase.getInstance();
    }
}
