/*
 * Creates 256-bit AES-GCM keys in the Android Keystore and hands out AEAD primitives for them.
 * Each name is turned into a keystore alias by SuccessListener.toAlias, so that creation, lookup
 * and loading all use the same entry. createKeyIfAbsent runs its check and its key generation
 * under the static LOCK. getAead refuses names other than the bound one, and it runs an
 * encrypt/decrypt round trip before it returns a primitive. containsKey reloads the key store once
 * if the lookup fails with a NullPointerException.
 */
package app.keyset;

import android.security.keystore.KeyGenParameterSpec;

import crypto.KeysetClient;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import util.PhotoSettingsCompanion;
import util.SuccessListener;

import common.KeyStoreParts;

/**
 * A {@code KeysetClient} backed by the Android Keystore that generates and loads AES-GCM keys.
 */
public final class AndroidKeystoreClient implements KeysetClient {

  /**
   * When this is null, getAead accepts any name; otherwise it accepts only a name equal to it.
   */
  public final String boundKeysetName;
  public KeyStore keyStore;

  public AndroidKeystoreClient() {
    KeyStoreParts parts = new KeyStoreParts(7);
    boundKeysetName = (String) parts.first;
    keyStore = (KeyStore) parts.second;
  }

  public static final Object LOCK = new Object();

  /**
   * Returns true only when this call generated the key, and false when the alias already existed.
   * The lock is static, so callers working through different instances cannot both see the key as
   * absent and both generate it.
   */
  public static boolean createKeyIfAbsent(String givenName)
      throws GeneralSecurityException {
    AndroidKeystoreClient client = new AndroidKeystoreClient();
    synchronized (LOCK) {
      if (!client.containsKey(givenName)) {
        generateKey(givenName);
        return true;
      }
      return false;
    }
  }

  public static void generateKey(String str)
      throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
    String alias = (SuccessListener.toAlias(str));
    KeyGenerator keyGenerator = KeyGenerator
        .getInstance("AES", "AndroidKeyStore");
    // Purpose 3 combines encrypt (1) and decrypt (2), so the same key serves both directions of
    // AeadPrimitive.
    keyGenerator.init(
        new KeyGenParameterSpec.Builder(alias, 3)
            .setKeySize(256)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .build());
    // The key is stored in the keystore under the alias and nothing is returned; callers find it
    // later by deriving the same alias.
    keyGenerator.generateKey();
  }

  public final synchronized AeadPrimitive getAead(String str) throws GeneralSecurityException {
    /*A client bound to a keyset name only loads keys bound to that name*/
    if (!(boundKeysetName == null || boundKeysetName.equals(str))) {
      throw new GeneralSecurityException(
          String
              .format("this client is bound to %s, cannot load keys bound to %s", boundKeysetName,
                  str));
    }

    AeadPrimitive aead = new AeadPrimitive(
        SuccessListener.toAlias(str), keyStore);
    // Self-test: 10 random bytes are encrypted with empty AAD and then decrypted. Any difference
    // throws KeyStoreException, which is a GeneralSecurityException, so no primitive is returned
    // when the round trip fails.
    byte[] message = PhotoSettingsCompanion.randomBytes(10);
    byte[] aad = new byte[0];

    if (!Arrays.equals(message, aead.decrypt(aead.encrypt(message, aad), aad))) {
      throw new KeyStoreException(
          "cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an "
              + "incorrect result");
    }
    return aead;
  }

  /**
   * Synchronized so that replacing keyStore during the retry cannot interleave with getAead on the
   * same instance. Only one retry happens: a second NullPointerException propagates to the caller.
   */
  public final synchronized boolean containsKey(String str)
      throws GeneralSecurityException {
    String alias = SuccessListener.toAlias(str);
    try {
      return this.keyStore.containsAlias(alias);
    } catch (NullPointerException e) {
      try {
        /*
          After a short random delay, reload the keystore and look the alias up again.
         */
        try {
          // The delay runs from 0 to just under 40 ms, truncated to whole milliseconds; for
          // example, 0.73 * 40 = 29.2 becomes 29. An interrupt is swallowed and the reload goes
          // ahead.
          Thread.sleep((long) (Math.random() * 40));
        } catch (InterruptedException ignored) {
        }
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before containsAlias; otherwise it throws KeyStoreException.
        this.keyStore.load(null);
      } catch (IOException e2) {
        throw new GeneralSecurityException(e2);
      }
      return this.keyStore.containsAlias(alias);
    }
  }
}
