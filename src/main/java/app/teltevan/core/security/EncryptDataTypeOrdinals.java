/*
 * Builds a lookup from each EncryptDataType ordinal to a case number from 1 to 4, for LOCATION,
 * FILE, WIFI and BLUETOOTH in that order; slots for any other constant stay 0.
 */
package app.teltevan.core.security;

import app.teltevan.core.model.EncryptDataType;

public abstract class EncryptDataTypeOrdinals {

  public static final int[] $SwitchMap$app$teltevan$core$model$EncryptDataType;

  static {
    int[] ordinals = new int[EncryptDataType.values().length];
    // A constant missing at run time throws NoSuchFieldError, which is swallowed, so that slot
    // stays 0 and the rest of the table is still filled.
    try {
      ordinals[EncryptDataType.LOCATION.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[EncryptDataType.FILE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[EncryptDataType.WIFI.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[EncryptDataType.BLUETOOTH.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$teltevan$core$model$EncryptDataType = ordinals;
  }
}
