/*
 * Records each request for diagnostics and passes API details to the log facade after the call.
 * intercept first stores the request's string form in OkHttpClientFactory and then proceeds. After
 * the response arrives, it sets the facade's header info to the request URL. For external viewers
 * it also includes the request headers, with the cookie and access token masked. The response
 * itself is returned unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import app.log.nelo.NeloLogFacade
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.naver.zentemex.logger.Logger2
import java.io.IOException
import java.util.Date
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * SDK 요청/응답을 로깅하고 NELO 에 API 정보를 설정한다.
 *
 * ## 배치 위치
 * [OkHttpClientFactory.createClient]에서 [AddHeaderInterceptor] 이후에 등록한다.
 */
internal class NeloLoggingInterceptor : Interceptor {

    private val tag = NeloLoggingInterceptor::class.java.simpleName

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is stored before proceeding, so describeApiRequest still shows it if proceed
        // throws. The stored field is shared by every client, so the last request from any thread
        // wins.
        val request = chain.request()

        // == 요청 정보 저장 == //
        OkHttpClientFactory.setApiRequest(request.toString())

        // chain.request() returns the same request read above, so it proceeds unmodified.
        val response = chain.proceed(chain.request())

        // dev, qa, stage 빌드에서만 출력
        if ("real" == "dev" || "real" == "qa" || "real" == "stage") {
            Logger2.debug(
                tag,
                "CalreDexViewerNeloLoggingInterceptor > intercept() " +
                        "\n** APIRequest=$request" +
                        ", \n** APIResponse=$response"
            )
        }

        // For example, a non-external viewer sends only the line (1) API URL : followed by the
        // URL. An external viewer also gets a second line with the masked headers.
        var apiInfo = "(1) API URL : ${request.url}"
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            apiInfo += "\n(2) API Header : ${request.headers.redacted()}"
        }
        // This runs only after proceed returns and overwrites the previous value, so the info
        // describes the latest completed request.
        NeloLogFacade.setHeaderInfo(apiInfo)

        if ("real" == "dev" || "real" == "qa" || "real" == "stage") {
            val externalTokenInfo = CalreDexViewerExternalTokenManager.externalTokenInfo
            val accessTokenExpiredDate = externalTokenInfo?.accessTokenExpireTime?.toLong()?.let { Date(it) }
            val refreshTokenExpiredDate = externalTokenInfo?.refreshTokenExpireTime?.toLong()?.let { Date(it) }
            val accessTokenExpire = CalreDexViewerExternalTokenManager.isAccessTokenExpired()
            val isRefreshTokenExpired = CalreDexViewerExternalTokenManager.isRefreshTokenExpired()

            Logger2.debug(
                tag,
                "CalreDexOkHttpClientFactory > apiInfo=$apiInfo" +
                        ", \nexternalTokenInfo=$externalTokenInfo" +
                        ", \naccessTokenExpiredDate=$accessTokenExpiredDate" +
                        ", \naccessTokenExpire=$accessTokenExpire" +
                        ", \nrefreshTokenExpiredDate=$refreshTokenExpiredDate" +
                        ", \nisRefreshTokenExpired=$isRefreshTokenExpired"
            )
        }
        return response
    }
}

// 쿠키와 액세스 토큰 값은 로그에 남기지 않는다.
private fun Headers.redacted(): Headers = newBuilder().apply {
    // Masks only headers that are present, so absent headers are never added as placeholders.
    // The mask is not ASCII, which set() refuses in a header value.
    if (get("Cookie") != null) removeAll("Cookie").addUnsafeNonAscii("Cookie", "██")
    // removeAll followed by a single add leaves exactly one masked entry, even when the header
    // appeared several times.
    if (get("X-EXTERNAL-USER-ACCESS-TOKEN") != null) removeAll("X-EXTERNAL-USER-ACCESS-TOKEN").addUnsafeNonAscii("X-EXTERNAL-USER-ACCESS-TOKEN", "██")
}.build()
