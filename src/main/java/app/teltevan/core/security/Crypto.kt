/*
 * Moves a Tracking's sensitive payload into one encrypted string and back again. On encryption,
 * the fields that match the tracking type are serialized to JSON with Gson and encrypted with
 * AES-CBC under a key derived by PBKDF2. The result is stored in encrypted, and the plain fields
 * are cleared. Decryption splits that string, derives the same key from the stored salt, decrypts,
 * and turns the JSON back into the type chosen by EncryptDataType. Each encryption draws a fresh
 * random salt and IV and writes them into its output, so only the password has to match across
 * calls. Hashing supplies SHA-256 and Base64 helpers.
 */
package app.teltevan.core.security

import android.content.Context
import android.util.Base64
import app.teltevan.core.model.BluetoothRecording
import app.teltevan.core.model.EncryptDataType
import app.teltevan.core.model.FileRecording
import app.teltevan.core.model.LocationRecording
import app.teltevan.core.model.Tracking
import app.teltevan.core.model.WifiRecording
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The Gson instance lives here; the companion's decryptData takes a Crypto only to reach it.
 */
class Crypto(context: Context) {
    val gson = Gson()

    suspend fun encryptTracking(password: String, tracking: Tracking) {
        // Key derivation and the cipher block the thread, so the work runs on the IO dispatcher; a
        // type string that matches no branch leaves the tracking untouched.
        return withContext(Dispatchers.IO) {
            when (tracking.type) {
                "wifi" -> {
                    // The !! throws if the tracking has no wifi list, and the exception propagates
                    // out of the coroutine.
                    tracking.encrypted =
                        encryptData(password, tracking.wifiRecordings!!, EncryptDataType.WIFI)
                    tracking.wifiRecordings = null
                }
                "bluetooth" -> {
                    tracking.encrypted =
                        encryptData(password, tracking.bluetoothRecordings!!, EncryptDataType.BLUETOOTH)
                    tracking.bluetoothRecordings = null
                }
                "location" -> {
                    tracking.encrypted = encryptData(
                        password,
                        LocationRecording(tracking.latitude, tracking.longitude, tracking.accuracy),
                        EncryptDataType.LOCATION
                    )
                    // Location sits in non-null primitive fields, so zeros stand in for the
                    // cleared values instead of null.
                    tracking.latitude = 0.0
                    tracking.longitude = 0.0
                    tracking.accuracy = 0f
                }
                "video", "audio", "image" -> {
                    tracking.encrypted = encryptData(
                        password,
                        FileRecording(tracking.file, tracking.url),
                        EncryptDataType.FILE
                    )
                    tracking.file = null
                    tracking.url = null
                }
            }
        }
    }

    /**
     * Serializes any value with Gson and then encrypts it; any exception from either step is
     * logged and becomes null.
     */
    fun encryptData(
        password: String,
        data: Any?,
        encryptDataType: EncryptDataType
    ): String? {
        System.currentTimeMillis()
        return try {
            val json = gson.toJson(data)
            encrypt(password, json)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    suspend fun decryptTracking(password: String, tracking: Tracking) {
        // A tracking with nothing encrypted returns before any thread switch.
        if (tracking.encrypted == null) return
        return withContext(Dispatchers.IO) {
            when (tracking.type) {
                "wifi" -> {
                    val decrypted = decryptData(this@Crypto, password, tracking.encrypted!!, EncryptDataType.WIFI)
                    // decryptData returns null on any failure, such as a wrong password, and this
                    // cast then throws, so encrypted keeps its value.
                    tracking.wifiRecordings = (decrypted as Collection<WifiRecording>).toMutableList()
                    tracking.encrypted = null
                }
                "bluetooth" -> {
                    val decrypted = decryptData(this@Crypto, password, tracking.encrypted!!, EncryptDataType.BLUETOOTH)
                    tracking.bluetoothRecordings = (decrypted as Collection<BluetoothRecording>).toMutableList()
                    tracking.encrypted = null
                }
                "location" -> {
                    val decrypted =
                        decryptData(this@Crypto, password, tracking.encrypted!!, EncryptDataType.LOCATION)
                    decrypted as LocationRecording
                    tracking.latitude = decrypted.latitude
                    tracking.longitude = decrypted.longitude
                    tracking.accuracy = decrypted.accuracy
                    tracking.encrypted = null
                }
                "video", "audio", "image" -> {
                    val decrypted =
                        decryptData(this@Crypto, password, tracking.encrypted!!, EncryptDataType.FILE)
                    decrypted as FileRecording
                    tracking.file = decrypted.file
                    tracking.url = decrypted.url
                    tracking.encrypted = null
                }
            }
        }
    }


    companion object {
        /**
         * Wifi and bluetooth lists were written as JSON arrays, so they are read back as arrays
         * and wrapped with asList; the elapsed time is logged, and any exception gives null.
         */
        fun decryptData(
            crypto: Crypto,
            password: String,
            encrypted: String,
            type: EncryptDataType
        ): Any? {
            val startTime = System.currentTimeMillis()
            return try {
                val json = decrypt(password, encrypted)
                val result = when (type) {
                    EncryptDataType.FILE -> crypto.gson.fromJson(json, FileRecording::class.java)
                    EncryptDataType.LOCATION -> crypto.gson.fromJson(
                        json,
                        LocationRecording::class.java
                    )
                    EncryptDataType.BLUETOOTH -> crypto.gson.fromJson(
                        json,
                        Array<BluetoothRecording>::class.java
                    ).asList()
                    EncryptDataType.WIFI -> crypto.gson.fromJson(
                        json,
                        Array<WifiRecording>::class.java
                    ).asList()
                }
                Timber.d("Decrypted $type in ${System.currentTimeMillis() - startTime}ms")
                result
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        }

        // Output format: base64(salt).base64(iv).base64(ciphertext)
        fun encrypt(password: String, encr: String): String {
            // Example: a 20-byte JSON string pads to 32 cipher bytes, so the output is 44 Base64
            // characters of salt, a dot, 24 of IV, a dot, and 44 of ciphertext; Base64 never uses
            // a dot, so the separator stays unambiguous.
            val random = SecureRandom()

            val iv = ByteArray(16)
            random.nextBytes(iv)

            val salt = ByteArray(32)
            random.nextBytes(salt)

            val aesKey = deriveKey(password, salt)

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
            val encrypted = cipher.doFinal(encr.toByteArray(StandardCharsets.UTF_8))

            return "${Hashing.toBase64(salt)}.${Hashing.toBase64(iv)}.${
                Hashing.toBase64(encrypted)
            }"
        }

        fun deriveKey(password: String, salt: ByteArray): ByteArray {
            val pwChars: CharArray = password.toCharArray()
            // 128 iterations and a key length of 128 bits give a 16-byte key, which selects
            // AES-128.
            val spec = PBEKeySpec(pwChars, salt, 128, 128)
            val secFac = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val key = secFac.generateSecret(spec)
            return key.encoded
        }

        fun decrypt(password: String, data: String): String {
            // Splits on a literal dot; any count other than three pieces fails require with
            // IllegalArgumentException.
            val pieces: Array<String> = data.split("\\.".toRegex()).toTypedArray()

            require(pieces.size == 3) { "Malformed data string" }
            val salt = Base64.decode(pieces[0], Base64.NO_WRAP)
            val iv = Base64.decode(pieces[1], Base64.NO_WRAP)
            val encrypted = Base64.decode(pieces[2], Base64.NO_WRAP)

            val aesKey = deriveKey(password, salt)

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
            // doFinal strips the PKCS5 padding; a wrong password or damaged data usually fails
            // that padding check and throws.
            val decrypted = cipher.doFinal(encrypted)
            return String(decrypted, StandardCharsets.UTF_8)
        }
    }

    object Hashing {

        /**
         * userId and salt are joined directly before hashing; the 32-byte digest becomes a
         * 44-character Base64 string, and a missing algorithm gives null.
         */
        fun hashUserId(userId: String, salt: String): String? {
            val str = "$userId$salt"
            return try {
                val instance = MessageDigest.getInstance("SHA-256")
                instance.update(str.toByteArray(StandardCharsets.UTF_8))
                toBase64(instance.digest())
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        }

        /**
         * NO_WRAP emits no line breaks, which keeps the dot-joined format on one line and matches
         * the NO_WRAP decoding in decrypt.
         */
        fun toBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
