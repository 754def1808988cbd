package common;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/** Stands in for the app's Firebase accessor named common.Database: child(path) of the database root. */
public final class Database {
    private Database() {}

    public static DatabaseReference child(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }
}
