// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served here): the bucket is a
// folder of the app's files dir (files/firebase-storage). d() is getReference() under its R8 name.
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final Context context;

    private FirebaseStorage(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseStorage getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
        if (instance == null || instance.context != app) instance = new FirebaseStorage(app);
        return instance;
    }

    File root() {
        return new File(context.getFilesDir(), "firebase-storage");
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference d() {
        return getReference();
    }
}
