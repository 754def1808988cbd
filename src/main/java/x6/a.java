package x6;

/**
 * R8's name (x6.a) for the app's encrypted store, prefs.EncryptedPrefs: the singleton component
 * creates the one instance under this name over the EncryptedSharedPreferences it opened.
 */
public class a extends prefs.EncryptedPrefs {
    public a(androidx.security.crypto.c_2 encryptedPreferences) {
        super(encryptedPreferences);
    }
}
