/*
 * Final subclass of u_2 whose constructor takes an ID flag, IV size and tag size.
 */
package ads.adapter;

import com.google.crypto.tink.internal.u_2;

public final class AesEaxParameters extends u_2 {

  public AesEaxParameters(boolean hasIdRequirement, int ivSizeBytes, int tagSizeBytes) {}

}
