// Stand-in for Firebase Auth's internal user class under the name the built files use
// (com.google.firebase.auth.internal.zzv); firebase-auth is not served here. The user of this device:
// b.a_2 is its uid, as AuthCompleteListener reads it.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public final class zzv extends FirebaseUser {
    public final Info b;

    public zzv(String uid) {
        this.b = new Info(uid);
    }

    @Override
    public String getUid() {
        return b.a_2;
    }

    @Override
    public boolean isAnonymous() {
        return true;
    }

    public static final class Info {
        public final String a_2;

        Info(String uid) {
            this.a_2 = uid;
        }
    }
}
