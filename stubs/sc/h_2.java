package sc;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Stands in for com.google.firebase.FirebaseApp under its R8 name (sc.h_2), for the calls the app
 * makes: e() = FirebaseApp.getInstance(), b() = checkNotDeleted, a_2 = the application context.
 */
public final class h_2 {
    public final FirebaseApp app;
    public final Context a_2;

    private h_2(FirebaseApp app) {
        this.app = app;
        this.a_2 = app.getApplicationContext();
    }

    public static h_2 e() {
        return new h_2(FirebaseApp.getInstance());
    }

    /** FirebaseApp.checkNotDeleted(): getName() makes the same check. */
    public void b() {
        app.getName();
    }
}
