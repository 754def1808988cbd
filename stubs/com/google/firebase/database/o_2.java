// Stand-in for Firebase Realtime Database's DatabaseReference under the R8 name the built files use
// (com.google.firebase.database.o_2); firebase-database is not served here. Each member hands on to the
// clean DatabaseReference, the only subclass: k = child, m = push, l = getKey, n = setValue,
// o = updateChildren.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Map;

public abstract class o_2 extends Query {
    o_2(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    private DatabaseReference self() {
        return (DatabaseReference) this;
    }

    public DatabaseReference k(String path) {
        return self().child(path);
    }

    public DatabaseReference m() {
        return self().push();
    }

    public String l() {
        return self().getKey();
    }

    public Task<Void> n(Object value) {
        return self().setValue(value);
    }

    public Task<Void> o(Map<String, Object> update) {
        return self().updateChildren(update);
    }
}
