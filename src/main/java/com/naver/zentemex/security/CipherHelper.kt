/*
 * Encrypts and decrypts bytes with AES, taking the cipher transformation, key and IV from three
 * strings loaded once through NativeSupport. Each call builds a fresh Cipher from these lazy
 * values, and any failure comes back as null rather than an exception. The Base64 helpers wrap the
 * byte methods, encoding after encryption and decoding before decryption.
 */
package com.naver.zentemex.security

import android.util.Base64
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.isBase64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherHelper {
    /**
     * Read on first use of transformation, keyBytes or iv. Index 0 supplies the transformation, 1
     * the key bytes and 2 the IV, as the lines below take them.
     */
    val keys: Array<String> by lazy {
        val context = Player.player.application
        arrayOf(
            NativeSupport.getKey(context, 7),
            NativeSupport.getKey(context, 8),
            NativeSupport.getKey(context, 9)
        )
    }
    val transformation: String by lazy { keys[0] }
    val keyBytes: ByteArray by lazy { keys[1].toByteArray() }
    val iv: ByteArray by lazy { keys[2].toByteArray() }

    fun encryptToBytes(value: String): ByteArray? {
        return encrypt(value.toByteArray())
    }

    /**
     * runCatching turns a bad key length, an unknown transformation or a padding failure into
     * null.
     */
    fun encrypt(bytes: ByteArray): ByteArray? {
        return runCatching {
            val secretKeySpec =
                SecretKeySpec(keyBytes, "AES")
            val ivParameterSpec =
                IvParameterSpec(iv)
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            cipher.doFinal(bytes)
        }.getOrNull()
    }

    fun encryptToBase64(value: String, flags: Int = Base64.NO_WRAP): String? {
        return encryptToBytes(value)?.let {
            Base64.encodeToString(it, flags)
        }
    }

    fun decryptToBytes(value: String): ByteArray? {
        return value.toByteArray().let {
            decrypt(it)
        }
    }

    /**
     * offset and len select a slice: offset 16 with len 32 decrypts bytes 16 to 47 only.
     */
    fun decrypt(bytes: ByteArray, offset: Int = 0, len: Int = bytes.size): ByteArray? {
        return runCatching {
            val secretKeySpec =
                SecretKeySpec(keyBytes, "AES")
            val ivParameterSpec =
                IvParameterSpec(iv)
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            cipher.doFinal(bytes, offset, len)
        }.getOrNull()
    }

    /**
     * Returns null unless the input passes isBase64 or strict is true. It also returns null when
     * decoding, decryption or building the string fails.
     */
    fun decodeBase64ToString(base64: String, base64Flags: Int = Base64.NO_WRAP, strict: Boolean = false): String? {
        if (strict || base64.isBase64()) {
            Base64.decode(base64, base64Flags)?.let { bytes ->
                decrypt(bytes)?.let { bytes ->
                    return runCatching {
                        String(bytes)
                    }.getOrNull()
                }
            }
        }
        return null
    }
}
