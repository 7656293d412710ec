/*
 * Adds a set of common headers to every outgoing OkHttp request before passing it down the chain.
 * intercept copies the request into a builder and hands it to addHeaders. addHeaders appends the
 * login cookie, user agent, language, carrier, referer, routing key, external service id and
 * session context, plus the access token for external viewers. The built request then proceeds.
 * Every value is read from process-wide managers and preferences at call time, so each request
 * reflects their current state. Headers are added rather than set, so a header already on the
 * incoming request stays next to the new one.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import android.content.Context
import android.net.ConnectivityManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.LocaleHelper
import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexCookieManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.ifNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.extension.nullToEmpty
import com.naver.zentemex.logger.Logger2
import com.navercorp.android.selective.livecommerceviewer.tools.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.apache.commons.lang3.StringUtils
import useragent.UserAgentProvider

@Suppress("SpellCheckingInspection")
class AddHeaderInterceptor(
    private val referer: String,
    private val routingKeyType: ServerEnvironment
) : Interceptor {

    private val tag = AddHeaderInterceptor::class.java.simpleName


    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()
            .method(original.method, original.body)

        addHeaders(original, requestBuilder, referer, routingKeyType)

        return chain.proceed(requestBuilder.build())
    }

    private fun addHeaders(
        original: Request,
        builder: Request.Builder,
        referer: String,
        routingKeyType: ServerEnvironment
    ) {
        val config = CalreDexViewerSdkConfigsManager
        config.getNaverLoginCookie().ifNotBlank {
            builder.addHeader("Cookie", it)
        }

        builder.addHeader("User-Agent", UserAgentProvider.getNaverUserAgent())
        val applicationContext = CalreDexViewerSdkManager.getApplicationContext()
        val locale = LocaleHelper.resolveLocale(applicationContext)
        builder.addHeader("Accept-Language", locale.language)
        // The carrier value comes from getNetworkType and is sent even when it is only the
        // fallback text for a missing context.
        builder.addHeader("x-selective-carrier", getNetworkType())
        referer.ifNotBlank {
            builder.addHeader("Referer", it)
        }
        // The routing key comes from the ServerEnvironment given at construction, so one client
        // always sends the same key.
        builder.addHeader("apigw-routing-key", routingKeyType.routingKey)
        config.getExternalServiceId().ifNotBlank {
            builder.addHeader("X-EXTERNAL-SERVICE-ID", it)
        }

        // This class's name is passed as the from value that addSlCtxHeaderIfNeeded writes to its
        // debug log. That call may skip the header or clear stored user info.
        builder.addSlCtxHeaderIfNeeded("CalreDexViewerAddHeaderInterceptor")

        // 외부뷰어 accesstoken 헤더추가
        addAccessTokenHeader(builder)

        // Only channel subscribe and unsubscribe URLs get a per-path cookie header. Any exception,
        // such as an index error on a path with fewer than two segments, is only logged, and the
        // request still proceeds without the header.
        runCatching {
            val url = original.url
            if (url.toString().isSubscriptionPath()) {
                // For example, in a path ending in /channels/123/subscribe the second-from-last
                // segment is 123, which gives the header X-CPA-123.
                val path2ndFromLast = url.pathSegments[url.pathSize - 2]
                CalreDexCookieManager()
                    .getCpaWebCookies2(path2ndFromLast)
                    .ifNotBlank { builder.addHeader("X-CPA-${path2ndFromLast}", it) }
            }
        }.onFailure {
            Logger2.error(tag, "addHeader() ==> ", it)
        }
    }

    private fun addAccessTokenHeader(builder: Request.Builder) {
        val config = CalreDexViewerSdkConfigsManager
        // The token is sent only for external viewers whose account type is not the built-in
        // login, and only when the token is not blank.
        if (config.isExternalViewer() && !config.isNaverAuthAccountType()) {
            CalreDexViewerExternalTokenManager.accessToken
                .ifNotBlank {
                    builder.addHeader(
                        "X-EXTERNAL-USER-ACCESS-TOKEN",
                        CalreDexViewerExternalTokenManager.accessToken.nullToEmpty()
                    )
                }
        }
    }


    /**
     * Returns the name from NetworkUtils, with _wifi appended when the active network is a
     * connected Wi-Fi network; for example, a name x becomes x_wifi, and an empty name becomes
     * just wifi. Returns the literal text context null when no application context is available.
     */
    private fun getNetworkType(): String {
        val context = CalreDexViewerSdkManager.getApplicationContext()
        if (context == null) {
            return "context null"
        }
        var networkName = NetworkUtils.getNetworkName(context)
        val connManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val mWifi = connManager?.activeNetworkInfo
        if (mWifi?.isConnected == true && mWifi.type == ConnectivityManager.TYPE_WIFI) {
            networkName = if (StringUtils.isEmpty(networkName)) {
                "wifi"
            } else {
                "${networkName}_wifi"
            }
        }
        return networkName
    }
}
