// Stand-in for Firebase Storage's StorageReference under the R8 name the built files use
// (com.google.firebase.storage.p_2); firebase-storage is not served here. Each member hands on to the
// clean StorageReference, the only subclass: a = child, d = delete.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public abstract class p_2 {
    private StorageReference self() {
        return (StorageReference) this;
    }

    public StorageReference a(String path) {
        return self().child(path);
    }

    public Task<Void> d() {
        return self().delete();
    }
}
