package preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void whatIsWrittenIsReadBackUnderTheSameKeyByEveryName() {
        Preferences written = new x6.b_2(context);
        written.putBoolean("fake_call_expanded", true);
        written.setRemoteLink("link-1");
        written.sharedPreferences.edit().putString("user_id", "user-1").apply();

        Preferences read = new Preferences(context);
        assertTrue(read.getBoolean("fake_call_expanded"));
        assertFalse(read.getBoolean("safety_check_expanded"));
        assertEquals("link-1", read.getRemoteLink());
        assertEquals("user-1", read.getUserId());
    }

    @Test
    public void encryptedPrefsReadBackThePasswordStoredUnderItsHash() {
        prefs.EncryptedPrefs store = new prefs.EncryptedPrefs(context.getSharedPreferences("encrypted_test", Context.MODE_PRIVATE));
        assertNull(store.getPassword("hash-1"));
        store.setPassword("hash-1", "secret");
        store.setAccountId("account-1");
        assertEquals("secret", store.getPassword("hash-1"));
        assertNull(store.getPassword("hash-2"));
        assertEquals("account-1", store.getAccountId());
    }
}
