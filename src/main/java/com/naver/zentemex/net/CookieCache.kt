/*
 * Keeps one cookie store in step with the player's configured cookie string and renders it as a
 * Cookie header value. Each getCookieHeader call first runs invalidateCookies, which reparses the
 * configuration and rebuilds the store only when the parsed map has changed. Both methods hold the
 * same lock, so a header is never read from a half-rebuilt store.
 */
package com.naver.zentemex.net

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI

object CookieCache {

    private val cookieManager by lazy {
        CookieManager(
            null,
            CookiePolicy.ACCEPT_ALL
        )
    }

    private var lastCookies: Map<String, String>? = null

    private val lock = Any()

    private const val TAG = "CookieManager"

    fun getCookieHeader(uri: URI): String? {
        invalidateCookies()

        synchronized(lock) {
            // Returns null when the store is empty; otherwise every stored cookie is joined, e.g.
            // cookies a=1 and b=2 give "a=1; b=2".
            return cookieManager.cookieStore.cookies
                ?.takeIf { it.isNotEmpty() }
                ?.asSequence()
                ?.mapNotNull(CookieFormatter)
                ?.joinToString(separator = "; ")
        }
    }

    fun invalidateCookies() {
        synchronized(lock) {
            // The configured cookie is a "name=value; name2=value2" header value.
            val result = runCatching {
                // A part without '=' is dropped and a later duplicate name wins, so "a=1; b; a=3"
                // yields {a=3}.
                Player.player.cookie?.split(';')
                    ?.mapNotNull { part -> part.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() } }
                    ?.toMap()
            }

            result.exceptionOrNull()?.let {
                Logger2.warnWithThrowable(TAG,
                    "invalidateCookies : Getting cookies from configuration failed!! thread = ${Thread.currentThread().name}, e = $it"
                )
            }

            // Keep the previous cookies when the configuration could not be read
            val currentCookies =
                if (result.isFailure) lastCookies else result.getOrDefault(null)

            // Comparing maps avoids a rebuild on every call, and removeAll runs first so no cookie
            // from an older configuration survives.
            if (currentCookies != lastCookies) {
                lastCookies = currentCookies
                cookieManager.cookieStore.removeAll()

                currentCookies?.toCookies()?.forEach {
                    // A null URI keeps the cookie unbound to any URI; every stored cookie is sent.
                    cookieManager.cookieStore.add(null, it)
                }
            }
        }
    }

    private fun Map<String, String>.toCookies(): List<HttpCookie> = map { (name, value) -> HttpCookie(name, value) }

    private object CookieFormatter : (HttpCookie) -> String? {
        override fun invoke(cookie: HttpCookie): String? {
            return "${cookie.name}=${cookie.value}"
        }
    }
}
