/*
 * Merges Cookie header values and writes viewer cookies into the web browser cookie store through
 * the SDK configs manager. The two setters take their values from shared preferences and from the
 * external token manager. When that value is missing or blank they write nothing, and a URL
 * without a host is skipped.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.net.Uri
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerExternalLinkTrackResult
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs
import urls.ViewerUrls

/** Cookies the viewer shares with its web pages and API requests. */
class CalreDexCookieManager {

    /** The request's Cookie header with [cookies] ("name=value") merged in; a later cookie replaces one of the same name. */
    fun addCookie2(cookieHeader: String?, cookies: List<String>): String {
        // Keys are the text before the first "=", and an entry with no "=" is keyed by its whole
        // text. The LinkedHashMap keeps first-seen order while a later duplicate replaces the
        // value in place: header "a=1; b=2" with ["a=3"] gives "a=3; b=2".
        val merged = LinkedHashMap<String, String>()
        (cookieHeader.orEmpty().split(";") + cookies).map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { merged[it.substringBefore("=")] = it }
        return merged.values.joinToString("; ")
    }

    /** The CPA cookie of a channel, which the subscribe API wants as X-CPA-{channelId}. */
    fun getCpaWebCookies2(channelId: String): String =
        CalreDexViewerSdkConfigsManager.getWebBrowserCookie(viewerHost(), "CPA_$channelId").orEmpty()

    /** Hands the stored external link track context (sl-ctx) to the web page at [url]. */
    fun setSlCtxWebCookie(url: String) {
        val json = SharedPrefs.getString(PreferenceKeys.viewerSlCtxKey)
        // Missing or malformed JSON, or a result without slCtx, leaves slCtx null, so no cookie is
        // set.
        val slCtx = runCatching { Gson().fromJson(json, CalreDexViewerExternalLinkTrackResult::class.java)?.slCtx }.getOrNull()
        if (!slCtx.isNullOrBlank()) setCookie(url, "SL_CTX" to slCtx)
    }

    /** Hands the external user's access token to the web page at [url]. */
    fun setExternalTokenCookie(url: String) {
        val token = CalreDexViewerExternalTokenManager.accessToken
        if (!token.isNullOrBlank()) setCookie(url, "EXTERNAL_USER_ACCESS_TOKEN" to token)
    }

    private fun setCookie(url: String, cookie: Pair<String, String>) {
        // A URL with no host returns without setting anything.
        val host = Uri.parse(url).host ?: return
        // The cookie is scoped to path "/" on the URL's own host and lasts COOKIE_DURATION_MS.
        CalreDexViewerSdkConfigsManager.setWebBrowserCookie(url, COOKIE_DURATION_MS, android.util.Pair(cookie.first, cookie.second), "/", host)
    }

    /**
     * Empty when the root URL has no host; the CPA lookup then runs against an empty host.
     */
    private fun viewerHost(): String = Uri.parse(ViewerUrls.getViewerRootUrl()).host.orEmpty()

    private companion object {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the final Long literal makes the product
        // Long.
        const val COOKIE_DURATION_MS = 24 * 60 * 60 * 1000L
    }
}
