// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served here; sign-in services are not
// rebuilt): signInAnonymously() signs this device in as a user whose id is made once and kept in the
// app's preferences, so it stays the same across starts. f is the current user under the field name the
// built files read.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.zzv;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {
    private static final String PREFS = "firebase_auth_stand_in";
    private static final String UID = "uid";
    private static FirebaseAuth instance;

    private final Context context;
    /** The signed-in user, null until signed in. */
    public FirebaseUser f;
    private final List<AuthStateListener> listeners = new ArrayList<>();

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private FirebaseAuth(Context context) {
        this.context = context;
        String uid = prefs().getString(UID, null);
        if (uid != null) f = new zzv(uid);
    }

    public static synchronized FirebaseAuth getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.context != app) instance = new FirebaseAuth(app);
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<FirebaseUser> signInAnonymously() {
        if (f == null) {
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            prefs().edit().putString(UID, uid).apply();
            f = new zzv(uid);
            notifyListeners();
        }
        return Tasks.forResult(f);
    }

    public void signOut() {
        prefs().edit().remove(UID).apply();
        f = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) listener.onAuthStateChanged(this);
    }
}
