// Stands in for the R8-merged static helper android.support.v4.media.a (the tree's a.java is library
// internals and stays out of the build): q(path) = FirebaseDatabase.getInstance().getReference(path), s = a string-concat outline.
package android.support.v4.media;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class a {
    private a() {}

    /** String-concat outline: s(prefix, n) = prefix + n. */
    public static String s(String prefix, int value) {
        return prefix + value;
    }

    public static DatabaseReference q(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }
}
