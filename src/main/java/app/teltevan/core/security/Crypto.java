/*
 * Encrypts and decrypts app data with a password. Objects become JSON via Gson, and the JSON is
 * encrypted with AES in CBC mode under a key derived from the password and a fresh salt, giving
 * the text "salt.iv.ciphertext". decryptPayload reverses that layout, and decryptData parses the
 * JSON into the model type chosen by EncryptDataType. The tracking methods hand their work to
 * coroutine blocks and return either the suspension marker or Unit. Errors in the object-level
 * methods are logged and yield null.
 */
package app.teltevan.core.security;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import a3.ByteEncoder;

import app.teltevan.core.model.BluetoothRecording;
import app.teltevan.core.model.EncryptDataType;
import app.teltevan.core.model.FileRecording;
import app.teltevan.core.model.LocationRecording;
import app.teltevan.core.model.Tracking;
import app.teltevan.core.model.WifiRecording;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Collection;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.o_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.Regex;

import kotlinx.coroutines.h0_2;

import rg.d_2;

import xh.Logger;
import xh.LogTree;

public final class Crypto {

  /**
   * One Gson instance serves both directions; the constructor checks the context argument but does
   * not store it.
   */
  @NonNull public final Gson gson;

  public Crypto(@NonNull Context context) {
    d_2.i(context, "context");
    gson = new Gson();
  }

  @Nullable
  public static Object decryptData(
      @NonNull Crypto crypto,
      @Nullable String password,
      @Nullable String data,
      @NonNull EncryptDataType encryptDataType) {
    // Start time for the debug log of how long decrypting and parsing took.
    long start = System.currentTimeMillis();

    try {
      String str = decryptPayload(password, data);
      Gson gson = crypto.gson;
      int ordinal = encryptDataType.ordinal();

      // Ordinals: 0 location, 1 file, 2 wifi, 3 bluetooth.
      Object obj;
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal == 2) {
            // Wifi and bluetooth payloads are parsed as arrays; location and file payloads are
            // parsed as single objects.
            Object fromJson = gson.b(WifiRecording[].class, str);
            d_2.h(fromJson, "fromJson(...)");
            obj = o_2.r1((Object[]) fromJson);
          } else if (ordinal == 3) {
            Object fromJson2 = gson.b(BluetoothRecording[].class, str);
            d_2.h(fromJson2, "fromJson(...)");
            obj = o_2.r1((Object[]) fromJson2);
          } else {
            throw new NoWhenBranchMatchedException();
          }
        } else {
          obj = gson.b(FileRecording.class, str);
        }
      } else {
        obj = gson.b(LocationRecording.class, str);
      }
      LogTree logger = Logger.INSTANCE;
      long elapsed = System.currentTimeMillis() - start;
      logger.debug("Decrypted " + encryptDataType + " in " + elapsed + "ms");
      return obj;
    } catch (Exception e) {
      Logger.INSTANCE.error(e);
      return null;
    }
  }

  @Nullable
  public final Object decryptTracking(
      @NonNull String password, @NonNull Tracking tracking, @NonNull Continuation continuation) {
    // With nothing encrypted, the call finishes at once with Unit and never suspends.
    if (tracking.getEncrypted() == null) {
      return Unit.INSTANCE;
    }
    Object value =
        d_2.B(h0_2.b, new Crypto$decrypt$3(tracking, this, password, null), continuation);
    // COROUTINE_SUSPENDED is passed up so the caller suspends; any other result is replaced by
    // Unit.
    return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
  }

  @Nullable
  public final String encryptObject(
      @NonNull String password,
      @Nullable Object data,
      @NonNull EncryptDataType encryptDataType) {
    d_2.i(password, "password");

    d_2.i(encryptDataType, "encryptDataType");

    System.currentTimeMillis();

    try {
      // Gson writes a null data value as the JSON text null, so it still gets encrypted.
      String str = this.gson.toJson(data);
      d_2.h(str, "toJson(...)");
      return encryptPayload(password, str);
    } catch (Exception e) {
      Logger.INSTANCE.error(e);
      return null;
    }
  }

  @Nullable
  public final Object encryptTracking(
      @NonNull String password, @NonNull Tracking tracking, @NonNull Continuation continuation) {
    Object value =
        d_2.B(h0_2.b, new Crypto$encrypt$2(tracking, this, password, null), continuation);
    return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Unit.INSTANCE;
  }

  public static byte[] deriveKey(@NonNull String password, @NonNull byte[] salt)
      throws NoSuchAlgorithmException, InvalidKeySpecException {
    // 128 iterations and a 128-bit key length give a 16-byte key, so the cipher runs as AES-128.
    // The same password and salt always give the same key, which is how decryption rebuilds it.
    PBEKeySpec pbeSpec = new PBEKeySpec(password.toCharArray(), salt, 128, 128);

    SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
    d_2.h(factory, "getInstance(...)");

    Key secretKey = factory.generateSecret(pbeSpec);
    d_2.h(secretKey, "generateSecret(...)");

    return secretKey.getEncoded();
  }

  /** Decrypts a "salt.iv.ciphertext" string of Base64 parts. */
  @NonNull
  public static String decryptPayload(@Nullable String password, @Nullable String encrypted)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
          InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
          NoSuchPaddingException {
    // The dot is escaped because a bare dot in a regex matches any character. Base64 text contains
    // no dots, so the separators are unambiguous, and anything other than exactly three parts is
    // rejected before decoding.
    Collection<String> parts = new Regex("\\.").split(encrypted, 0);

    Object[] array = parts.toArray(new String[0]);
    String[] stringArray = (String[]) array;
    boolean valid = stringArray.length == 3;
    if (!valid) {
      throw new IllegalArgumentException("Malformed data string".toString());
    }
    // Flag 2 is Base64.NO_WRAP, for text without line breaks.
    byte[] salt = Base64.decode(stringArray[0], 2);
    d_2.h(salt, "decode(...)");
    byte[] iv = Base64.decode(stringArray[1], 2);
    d_2.h(iv, "decode(...)");
    byte[] encryptedData = Base64.decode(stringArray[2], 2);
    d_2.h(encryptedData, "decode(...)");
    byte[] key = deriveKey(password, salt);
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Mode 2 is Cipher.DECRYPT_MODE. The key is rebuilt from the password and the salt carried in
    // the string, and the IV must be the one used when encrypting.
    cipher.init(2, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

    byte[] decryptedData = cipher.doFinal(encryptedData);
    d_2.f(decryptedData);
    Charset charset = StandardCharsets.UTF_8;
    d_2.h(charset, "UTF_8");
    // The bytes are read as UTF-8, matching how encryptPayload turned the text into bytes.
    return new String(decryptedData, charset);
  }

  @NonNull
  public static String encryptPayload(@Nullable String password, @Nullable String plainText)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
          InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
          NoSuchPaddingException {
    SecureRandom random = new SecureRandom();

    // Each call draws a new 16-byte IV, the AES block size, and a 32-byte salt, so encrypting the
    // same text twice gives different strings.
    byte[] iv = new byte[16];
    random.nextBytes(iv);
    byte[] salt = new byte[32];
    random.nextBytes(salt);

    byte[] key = deriveKey(password, salt);
    Cipher encryptionCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Mode 1 is Cipher.ENCRYPT_MODE.
    encryptionCipher.init(1, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    Charset charset = StandardCharsets.UTF_8;
    d_2.h(charset, "UTF_8");
    byte[] plainTextBytes = plainText.getBytes(charset);
    d_2.h(plainTextBytes, "this as java.lang.String).getBytes(charset)");
    // PKCS5 padding always adds 1 to 16 bytes: 20 plaintext bytes become 32 ciphertext bytes, and
    // exactly 16 also become 32.
    byte[] encrypted = encryptionCipher.doFinal(plainTextBytes);

    String encodedSalt = ByteEncoder.encode(salt);
    String encodedIv = ByteEncoder.encode(iv);
    d_2.f(encrypted);
    String encodedEncrypted = ByteEncoder.encode(encrypted);
    // Salt, then IV, then ciphertext, joined with dots: the order decryptPayload reads back.
    return encodedSalt + '.' + encodedIv + '.' + encodedEncrypted;
  }

  static {
    new ByteEncoder();
  }
}
