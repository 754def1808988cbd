// Stand-in for Firebase Storage's OnProgressListener under the R8 name the built files use
// (com.google.firebase.storage.j_2, a = onProgress); firebase-storage is not served here.
package com.google.firebase.storage;

public interface j_2 {
    void a(z_2 snapshot);
}
