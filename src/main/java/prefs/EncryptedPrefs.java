package prefs;

import android.content.SharedPreferences;

/**
 * The app's encrypted store (over EncryptedSharedPreferences): the passwords that protect
 * recordings, each kept under the hash it is checked against, beside the signed-in account's id. One instance is shared
 * (the singleton component creates it under its R8 name x6.a).
 */
public class EncryptedPrefs {
    public final SharedPreferences preferences;

    public EncryptedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The signed-in account's id (the user's id), or null before sign-in. */
    public final String getAccountId() {
        com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        return user == null ? null : user.getUid();
    }

    /** The password stored for this hash, or null if none was stored. */
    public final String getPassword(String hash) {
        return this.preferences.getString(hash, null);
    }

    public final void setPassword(String hash, String password) {
        this.preferences.edit().putString(hash, password).apply();
    }
}
