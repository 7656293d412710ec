package com.naver.prismplayer.api

import java.net.ProtocolException
import java.net.URL

/**
 * redirect link extractor.
 */
internal object RedirectUrlResolver : (URL, String?) -> URL {
    override fun invoke(originalUrl: URL, redirectUrl: String?): URL {
        // A redirect response without a location cannot be followed, so it fails as a protocol
        // error rather than reusing the original URL.
        if (redirectUrl == null) {
            throw ProtocolException("Null location redirect")
        }
        // Form the URL object from the redirect location
        val url = URL(originalUrl, redirectUrl)

        // Check for URL validity
        val protocol = url.protocol
        // A relative location resolves against the original URL first; only http and https results
        // are accepted.
        if ("https" != protocol && "http" != protocol) {
            throw ProtocolException("Unsupported protocol redirect: $protocol")
        }
        return url
    }
}
