package app.keyset;

import android.content.Context;

import crypto.Keyset;
import keysets.KeysetHandle;

import java.security.GeneralSecurityException;

/**
 * Holds the {@link KeysetHandle} taken from the given settings.
 */
public final class KeysetManager {

  public static final Object LOCK = new Object();

  public final KeysetHandle keysetHandle;

  /**
   * keysetName must be non-null, or the dispatcher throws IllegalArgumentException. A null
   * prefFileName selects the default preferences.
   */
  public KeysetManager(UserSessionSync config) {
    // Opens a shared-preferences editor for the keyset; the writer itself is not kept.
    new MessageDispatcher((Context) config.context, (String) config.keysetName, (String) config.prefFileName);
    keysetHandle = config.keysetHandle;
  }

  /**
   * Synchronizes on this instance, not on LOCK.
   */
  public final synchronized Keyset getPrimitive() throws GeneralSecurityException {
    return keysetHandle.getKeyset();
  }

}
