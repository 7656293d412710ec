/*
 * Builds the OkHttp client behind the LCS Retrofit instance. Each client gets connect, read and
 * write timeouts in seconds, then a header interceptor. On every request, that interceptor
 * rebuilds the request with the same method and body and adds the User-Agent, the login cookie,
 * the SlCtx header and the NNB cookie. Header values are read each time a request is sent, not
 * when the client is built. A BASIC logging interceptor is added after it only for the external
 * viewer.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.lcs

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.ifNotBlank
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SharedPrefs as DefaultPreference
import okhttp3.logging.HttpLoggingInterceptor
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.addSlCtxHeaderIfNeeded
import com.naver.zentemex.logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import useragent.UserAgentFinder
import java.util.concurrent.TimeUnit

object CalreDexLcsOkHttpClientFactory {

    private val TAG = javaClass.simpleName

    // Client 용 기본 타임아웃(초).
    private const val DEFAULT_CONNECT_TIMEOUT: Long = 10
    private const val DEFAULT_READ_TIMEOUT: Long = 10
    private const val DEFAULT_WRITE_TIMEOUT: Long = 10

    /**
     * All three timeouts default to 10 and are passed with TimeUnit.SECONDS, so a caller passing
     * 30 gets a 30-second timeout, not 30 ms.
     */
    fun createOkHttpClient(
        connectTimeout : Long = DEFAULT_CONNECT_TIMEOUT,
        readTimeout : Long = DEFAULT_READ_TIMEOUT,
        writeTimeout: Long = DEFAULT_WRITE_TIMEOUT
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .addInterceptor{ chain ->
                chain.request().newBuilder().method(chain.request().method, chain.request().body).apply {
                    // addHeader appends rather than replaces, so the login cookie and the NNB
                    // cookie can end up as two separate Cookie headers on one request.
                    addHeaders(this)
                }.run {
                    // The rebuilt request, not the original, goes down the chain, so later
                    // interceptors and the network see the added headers.
                    chain.proceed(build())
                }
            }
            .apply {
                // Basic-level logging (request and response lines only) is attached only for the
                // external viewer, and it runs after the header interceptor.
                if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                    addInterceptor(HttpLoggingInterceptor().also {
                        it.level = HttpLoggingInterceptor.Level.BASIC
                    })
                }
            }
            .build()

    /**
     * Headers are added in a fixed order: User-Agent, login Cookie, SlCtx, then the NNB Cookie.
     */
    private fun addHeaders(builder: Request.Builder) {
        builder.apply {
            addHeader("User-Agent", UserAgentFinder.getAppUserAgent())
            addNaverLoginCookieHeader()
            addSlCtxHeaderIfNeeded("CalreDexLcsOkHttpClientFactory")
            addNnbHeader()
        }
    }

    private fun Request.Builder.addNaverLoginCookieHeader() {
        // The stored login cookie is handed to ifNotBlank, whose block adds it unchanged as a
        // Cookie header.
        ifNotBlank(CalreDexViewerSdkConfigsManager.getNaverLoginCookie()) {
            addHeader("Cookie", it)
        }
    }

    private fun Request.Builder.addNnbHeader() {
        // The NNB value is read from shared preferences on each request, so a change takes effect
        // on the next call without rebuilding the client.
        val nnbCookie = DefaultPreference.getString("liveSolutionNnb")
        Logger2.debug(TAG, "${::addHeader.name}() > NNB, DefaultPreference.getString(CalreDexViewerPreferenceKey.LIVE_SOLUTION_NNB)=$nnbCookie")
        ifNotBlank(nnbCookie) {
            addHeader("Cookie", it)
        }
    }
}
