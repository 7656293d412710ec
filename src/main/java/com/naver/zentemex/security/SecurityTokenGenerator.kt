/*
 * Signs an expiry and path pattern into a token string. The key and window are validated first,
 * and the payload is signed with HMAC-SHA256; a salt is appended only to the signed text. The hex
 * digest is then appended to the unsalted payload.
 */
package com.naver.zentemex.security

import java.util.Hashtable
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The CDN's edge token: `exp=<end>~acl=<acl>~hmac=<HMAC-SHA256>`, signed with the hex key of the
 * parameters (and their salt, when given) and valid for `window_seconds` from now.
 */
internal object SecurityTokenGenerator {
    fun generate(params: Hashtable<String, String>): String {
        val key = params["key"]?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("key is required")
        val window = params["window_seconds"]?.toLongOrNull() ?: throw IllegalArgumentException("window_seconds is invalid")
        // Expiry is in epoch seconds; for example, now at 1,000,000 s with window_seconds 300
        // gives exp=1000300.
        val expires = System.currentTimeMillis() / 1000 + window
        val token = "exp=$expires~acl=${params["acl"] ?: "/*"}"
        val signed = params["salt"]?.takeIf { it.isNotEmpty() }?.let { "$token~salt=$it" } ?: token
        val mac = Mac.getInstance("HmacSHA256")
        // The key is parsed as hex byte pairs, and a non-hex pair throws NumberFormatException.
        mac.init(SecretKeySpec(key.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), "HmacSHA256"))
        val hmac = mac.doFinal(signed.toByteArray()).joinToString("") { "%02x".format(it) }
        return "${params["token_name"] ?: "__token__"}=$token~hmac=$hmac"
    }
}
