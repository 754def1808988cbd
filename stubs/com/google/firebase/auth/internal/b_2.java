// Stands in for Firebase Auth's token refresh failure owner (R8 name b_2): b = its refresher (c_2).
package com.google.firebase.auth.internal;

public final class b_2 {
    public final c_2 b;

    public b_2(c_2 refresher) {
        this.b = refresher;
    }
}
