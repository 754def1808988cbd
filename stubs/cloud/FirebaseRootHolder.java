package cloud;

import com.google.firebase.storage.FirebaseStorage;

/** Stands in for the app's Firebase accessor named cloud.FirebaseRootHolder: FirebaseStorage.getInstance(). */
public final class FirebaseRootHolder {
    private FirebaseRootHolder() {}

    public static FirebaseStorage storage() {
        return FirebaseStorage.getInstance();
    }
}
