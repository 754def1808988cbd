package prefs;

import android.content.SharedPreferences;

/**
 * The app's encrypted store (over EncryptedSharedPreferences): the account id and the passwords
 * that protect recordings, each kept under the hash it is checked against. One instance is shared
 * (the singleton component creates it under its R8 name x6.a).
 */
public class EncryptedPrefs {
    public final SharedPreferences preferences;

    public EncryptedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final String getAccountId() {
        return this.preferences.getString("account_id", null);
    }

    public final void setAccountId(String accountId) {
        this.preferences.edit().putString("account_id", accountId).apply();
    }

    /** The password stored for this hash, or null if none was stored. */
    public final String getPassword(String hash) {
        return this.preferences.getString(hash, null);
    }

    public final void setPassword(String hash, String password) {
        this.preferences.edit().putString(hash, password).apply();
    }
}
