// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here; sign-in is not rebuilt):
// the signed-in user of this device, with a stable id.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract boolean isAnonymous();
}
