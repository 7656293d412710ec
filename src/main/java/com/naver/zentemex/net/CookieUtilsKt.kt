/*
 * Top-level cookie helpers: the getCookieHeader overloads convert Uri to String to URI and hand
 * off to CookieCache, while toCookies expands a map of domain to cookie string into cookies bound
 * to that domain.
 */
package com.naver.zentemex.net

import android.net.Uri
import java.net.HttpCookie
import java.net.URI

fun getCookieHeader(uri: Uri): String? {
    return getCookieHeader(uri.toString())
}

fun getCookieHeader(uri: String): String? {
    return getCookieHeader(URI(uri))
}

fun getCookieHeader(uri: URI): String? {
    return CookieCache.getCookieHeader(uri)
}

internal fun Map<String, String>.toCookies(): List<HttpCookie> {
    return ArrayList<HttpCookie>().apply {
        this@toCookies.forEach { entry ->
            addAll(parseCookies(entry.key, entry.value))
        }
    }
}

// Parses a "name=value; name=value" string into cookies bound to the given domain
private fun parseCookies(domain: String, value: String): List<HttpCookie> {
    return value.split(";")
        .asSequence()
        .mapNotNull {
            // Splitting at the first '=' lets values contain '=': with domain d, "a=1; b=x=y; c"
            // gives a=1 and b=x=y, each on domain d with path "/" and version 1.
            val idx = it.indexOf('=')
            if (idx > -1) {
                val key = it.substring(0, idx).trim()
                val value = it.substring(idx + 1).trim()
                HttpCookie(key, value).apply {
                    this.domain = domain
                    path = "/"
                    version = 1
                }
            } else {
                null
            }
        }
        .toList()
}
