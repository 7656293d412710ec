/*
 * Encrypts and decrypts strings and files with Tink primitives whose keysets are kept in Android
 * shared preferences. initialize() registers Tink and loads or creates two keysets in the same
 * preference file: an AES-256-GCM keyset for short strings and an AES-256-GCM-HKDF streaming
 * keyset for file contents. Every crypto method calls initialize() lazily while initialized is
 * false. Strings pass through aead and are returned as URL-safe, unwrapped Base64, while files are
 * streamed through 256-byte buffers. Failures are rethrown as CryptoException, except in
 * readFileOrDefault, which returns a fallback.
 */
package com.naver.nelo.sdk.android.buffer

import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.naver.nelo.sdk.android.AppLogger
import com.google.crypto.tink.config.TinkConfig
import com.naver.nelo.sdk.android.exception.CryptoException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean

internal object CipherStore {
    private val prefName = "_neloSdk_log_crypto_pref_"
    private val keysetName = "neloV1"
    private val streamingKeysetName = "neloSdk"

    private val TAG = "[" + this::class.java.simpleName + "] "

    /**
     * Null until initialize() succeeds and reset to null when it fails, so callers use !! only
     * after calling initialize().
     */
    var aead: Aead? = null
    private var streamingAead: StreamingAead? = null

    /**
     * Read without a lock as a fast path; initialize() checks it again under its lock, so
     * concurrent first calls build the keysets only once.
     */
    var initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Decrypts the whole file into a UTF-8 string, using the same empty associated data that
     * writeEncryptedFile uses; a null or missing file fails in FileInputStream and surfaces as
     * CryptoException.
     */
    fun readEncryptedFile(file: File?): String = try {
        FileInputStream(file).use { inputStream ->
            ByteArrayOutputStream().use { outputStream ->
                if (!initialized.get()) {
                    initialize()
                }
                val plaintextStream = streamingAead!!.newDecryptingChannel(
                    inputStream.channel, ByteArray(0)
                )
                val bufferSize = 256
                val buffer = ByteBuffer.allocate(bufferSize)
                var bytesRead = 0
                // Copies while the channel reports more than zero bytes read, so both 0 and -1
                // (end of stream) end the loop.
                while (plaintextStream.read(buffer).also { tmp -> bytesRead = tmp } > 0) {
                    outputStream.write(buffer.array(), 0, bytesRead)
                    // Resets the position so the next read fills the buffer from index 0, which
                    // matches the offset 0 used in the write above.
                    buffer.clear()
                }
                plaintextStream.close()
                outputStream.toByteArray().toString(Charsets.UTF_8)
            }
        }
    } catch (e: Exception) {
        throw CryptoException(e)
    }

    /**
     * Replaces any existing file content, because FileOutputStream is opened without append; null
     * bytes fail when the stream is built and are wrapped as CryptoException.
     */
    fun writeEncryptedFile(bytes: ByteArray?, file: File?) = try {
        ByteArrayInputStream(bytes).use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                if (!initialized.get()) {
                    initialize()
                }
                val streamingAead = streamingAead!!
                val ciphertextChannel = streamingAead.newEncryptingChannel(
                    outputStream.channel, ByteArray(0)
                )
                val bufferSize = 256
                val buffer = ByteBuffer.allocate(bufferSize)
                var bytesRead = 0
                // Reads straight into the backing array, so the buffer position stays 0 and
                // limit(bytesRead) marks the valid part; for 300 bytes this writes 256, then 44,
                // then stops on -1.
                while (-1 != (inputStream.read(buffer.array()).also { tmp -> bytesRead = tmp })) {
                    buffer.limit(bytesRead)
                    ciphertextChannel.write(buffer)
                    buffer.clear()
                }
                // Closing the encrypting channel writes the final segment; without it, the file
                // cannot be decrypted by readEncryptedFile.
                ciphertextChannel.close()
            }
        }
    } catch (e: Exception) {
        throw CryptoException(e)
    }

    @Synchronized
    fun initialize() {
        try {
            // Re-checked under the lock because a caller may have waited while another thread
            // finished initializing.
            if (initialized.get()) {
                return
            }

            // Register primitives
            TinkConfig.register()

            // Generate AEAD key
            val aeadKeysetHandle = AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withSharedPref(AppLogger.context, keysetName, prefName)
                .build()

            // Get AEAD
            aead = aeadKeysetHandle.keysetHandle.getPrimitive(Aead::class.java)

            // Generate Streaming AEAD key
            val streamingKeysetHandle = AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get("AES256_GCM_HKDF_4KB"))
                .withSharedPref(AppLogger.context, streamingKeysetName, prefName)
                .build()

            // Get Streaming AEAD
            streamingAead = streamingKeysetHandle.keysetHandle.getPrimitive(StreamingAead::class.java)

            // set initialized
            initialized.set(true)
        } catch (e: Exception) {
            // Clears partial state so that the next crypto call retries the whole setup.
            aead = null
            streamingAead = null
            initialized.set(false)
            throw CryptoException(TAG + "fail to create cipher key internal. " + e.message, e)
        }
    }

    /**
     * Any failure, such as a missing file, a different keyset or a null file, yields defaultValue
     * instead of an exception.
     */
    fun readFileOrDefault(file: File?, defaultValue: String?): String? =
        try {
            readEncryptedFile(file)
        } catch (e: Exception) {
            defaultValue
        }

    /**
     * createNewFile has no effect if the file already exists, and the encrypted write then
     * replaces its content.
     */
    fun saveToFile(saveValue: String, saveFile: File) {
        saveFile.createNewFile()
        val bytes: ByteArray = saveValue.toByteArray(StandardCharsets.UTF_8)
        writeEncryptedFile(bytes, saveFile)
    }

    /**
     * URL_SAFE and NO_WRAP must match the flags in base64Decode, or strings from encrypt will not
     * decode in decrypt.
     */
    private fun base64Encode(bytes: ByteArray?): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)

    private fun base64Decode(string: String): ByteArray = Base64.decode(string, Base64.URL_SAFE or Base64.NO_WRAP)

    /**
     * Encrypts with empty associated data, so decrypt only succeeds with the same keyset and the
     * same empty data.
     */
    fun encrypt(plain: String): String = try {
        if (!initialized.get()) {
            initialize()
        }

        val raw = plain.toByteArray(StandardCharsets.UTF_8)
        val encrypt = aead!!.encrypt(raw, ByteArray(0))
        base64Encode(encrypt)
    } catch (e: Exception) {
        throw CryptoException(e)
    }

    /**
     * Only Base64-encodes the text with the same flags as encrypt; nothing is encrypted.
     */
    fun encodeToBase64(plain: String): String {
        val bytes = plain.toByteArray(StandardCharsets.UTF_8)
        return base64Encode(bytes)
    }

    /**
     * Input that is not valid Base64, was altered, or came from another keyset fails here and is
     * rethrown as CryptoException.
     */
    fun decrypt(cipher: String): String = try {
        if (!initialized.get()) {
            initialize()
        }

        val encrypt = base64Decode(cipher)
        val decrypt = aead!!.decrypt(encrypt, ByteArray(0))
        decrypt.toString(Charsets.UTF_8)
    } catch (e: Exception) {
        throw CryptoException(e)
    }

    /**
     * Decodes only, without decryption, so it reverses encodeToBase64 and not encrypt.
     */
    fun decodeBase64ToString(cipher: String): String = base64Decode(cipher).toString(Charsets.UTF_8)
}
