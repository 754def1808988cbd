package s6;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Stands in for the R8-merged static helper s6.a: f = the process's one event bus (th.d_2) once
 * created, o = dagger.hilt.internal.Preconditions.checkState, v = opens the app's encrypted
 * preferences ("encrypted_prefs", EncryptedSharedPreferences with an AES256-GCM master key in the
 * device's key store; app.teltevan.stubs.AndroidKeyStore where the host has none),
 * g = the process's one video cache (Media3's SimpleCache, v3.q_2) once built.
 */
public final class a {
    public static th.d_2 f;
    public static v3.q_2 g;

    private a() {}

    public static void o(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    /** Kotlin-compiled in the app, so its checked exceptions are not declared: they pass through unwrapped. */
    public static androidx.security.crypto.c_2 v(Context context) {
        app.teltevan.stubs.AndroidKeyStore.install();
        try {
            MasterKey masterKey = new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            return new androidx.security.crypto.c_2(EncryptedSharedPreferences.create(context, "encrypted_prefs", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM));
        } catch (GeneralSecurityException | IOException e) {
            throw a.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
