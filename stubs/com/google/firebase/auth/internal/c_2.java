// Stands in for Firebase Auth's token refresher (com.google.firebase.auth.internal.zzan, R8 name c_2;
// firebase-auth is not served): a = next refresh time, b = retry interval in seconds, d = the
// handler and e = the refresh runnable it posts, f = its logger. The sign-in stand-in issues no
// tokens, so nothing schedules it.
package com.google.firebase.auth.internal;

import android.os.Handler;
import android.os.Looper;

import diagnostics.InternalLogger;

public final class c_2 {
    public static final InternalLogger f = new InternalLogger("TokenRefresher");

    public volatile long a;
    public volatile long b = 30L;
    public final Handler d = new Handler(Looper.getMainLooper());
    public final Runnable e;

    public c_2(Runnable refresh) {
        this.e = refresh;
    }
}
