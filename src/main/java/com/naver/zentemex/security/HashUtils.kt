/*
 * Computes MD5 hex digests of strings, streams and files, all routed through the InputStream
 * version, and builds name-based UUIDs from UTF-8 text.
 */
package com.naver.zentemex.security

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

fun String.getMD5Checksum(): String {
    return ByteArrayInputStream(toByteArray(Charsets.UTF_8)).use { it.getMD5Checksum() }
}

fun InputStream.getMD5Checksum(): String {
    val digest = MessageDigest.getInstance("MD5")
    val buffer = ByteArray(8192)
    var read = read(buffer)
    while (read > 0) {
        digest.update(buffer, 0, read)
        read = read(buffer)
    }
    val md5sum = digest.digest()
    // Signum 1 keeps the digest positive, and %032x pads leading zeros so the result is always 32
    // hex digits.
    val bigInt = BigInteger(1, md5sum)
    return String.format(Locale.US, "%032x", bigInt)
}

fun File.getMD5Checksum(): String {
    return BufferedInputStream(FileInputStream(this), 8192).use { it.getMD5Checksum() }
}

fun String.toNameUUID(): UUID {
    return UUID.nameUUIDFromBytes(toByteArray(Charsets.UTF_8))
}
