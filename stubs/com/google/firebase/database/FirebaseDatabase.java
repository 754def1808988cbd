// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not served here): the
// entry point to the data tree kept on this device (LocalTree, a JSON file in the app's files dir). One
// tree per running application; there is no server, so persistence is always on.
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Context context;
    private LocalTree tree;

    private FirebaseDatabase(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.context != app) instance = new FirebaseDatabase(app);
        return instance;
    }

    private static Context currentApplication() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }

    synchronized LocalTree tree() {
        if (tree == null) tree = new LocalTree(context);
        return tree;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The tree is always kept on the device; the call is accepted as the client accepts it before first use. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** R8 form of getReference(). */
    public DatabaseReference a() {
        return getReference();
    }
}
