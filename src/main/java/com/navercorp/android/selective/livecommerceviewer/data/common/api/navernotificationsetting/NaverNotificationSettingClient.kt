/*
 * Builds the OkHttp client for the notification-setting API. The first interceptor rebuilds each
 * request and adds a single Cookie header. That header merges the login cookie and a deviceToken
 * cookie with any Cookie value already on the request, through CalreDexCookieManager.addCookie2.
 * The second interceptor runs after this, so it sees the rebuilt request. It stores that request's
 * string form in apiRequest and logs the header names. apiRequestDebugString exposes the stored
 * value for the success and error logs in NotificationSettingApi.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.api.navernotificationsetting

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexCookieManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.ifNotBlank
import com.naver.zentemex.logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import urls.UrlEncoder
import java.util.concurrent.TimeUnit

object NaverNotificationSettingClient {

    private val TAG = javaClass.simpleName

    // Client 용 기본 타임아웃(초).
    private const val DEFAULT_CONNECT_TIMEOUT: Long = 10
    private const val DEFAULT_READ_TIMEOUT: Long = 10
    private const val DEFAULT_WRITE_TIMEOUT: Long = 10

    fun createOkHttpClient(
        connectTimeout : Long = DEFAULT_CONNECT_TIMEOUT,
        readTimeout : Long = DEFAULT_READ_TIMEOUT,
        writeTimeout: Long = DEFAULT_WRITE_TIMEOUT
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .addInterceptor {
                it.request().newBuilder().method(it.request().method, it.request().body).apply {
                    // The original request is passed so its existing Cookie value can be merged
                    // with the new cookies.
                    addHeaderCookies(it.request(), this)
                }.run {
                    it.proceed(build())
                }
            }
            .addInterceptor {
                // Each request overwrites this field, so it only holds the most recent request;
                // concurrent calls replace each other's value.
                apiRequest = it.request().toString()
                // Only header names are logged here, not their values.
                Logger2.debug(TAG,TAG+" > getOKHttpClient() : CalreDexViewerSdkConfigsManager.getDeviceToken()=${CalreDexViewerSdkConfigsManager.getDeviceToken()}, \nfinal cookie header=${it.request().headers.names()}")

                it.proceed(it.request())
            }
            .build()

    private fun addHeaderCookies(originRequest: Request, builder: Request.Builder) {
        // Any exception while building cookies is logged and swallowed, so the request still
        // proceeds, just without the added Cookie header.
        runCatching {
            val cookieList = mutableListOf<String>()
            ifNotBlank(CalreDexViewerSdkConfigsManager.getNaverLoginCookie()) {
                cookieList.add(it)
            }
            // The device token is sent as a "deviceToken=<encoded>" entry; since replace uses
            // ignoreCase, both %7B/%7b and %7D/%7d are turned back into braces.
            ifNotBlank(CalreDexViewerSdkConfigsManager.getDeviceToken()) {
                // 인코딩된 중괄호는 원래 문자로 되돌린다.
                val encodeDeviceToken = UrlEncoder.encode(it)
                .replace("%7B", "{", ignoreCase = true)
                .replace("%7D", "}", ignoreCase = true)
                Logger2.debug(TAG,TAG+" > addHeaderCookies() : encodeDeviceToken=$encodeDeviceToken")

                    cookieList.add("deviceToken=$encodeDeviceToken")
            }
            // When both the login cookie and the device token are blank, the list is empty and no
            // Cookie header is added by this method.
            if(cookieList.isNotEmpty()) {
                builder.addHeader(
                        "Cookie",
                        CalreDexCookieManager().addCookie2(
                                originRequest.headers["Cookie"],
                                cookieList
                        )
                )
            }
        }.onFailure {
            Logger2.error(TAG,"${TAG} > ${::addHeaderCookies.name}() ==> ", it)
        }
    }

    /**
     * Written by the second interceptor on every request, read through apiRequestDebugString.
     */
    var apiRequest: String? = null

    /**
     * Never actually null: before any request it yields "** APIRequest=null".
     */
    val apiRequestDebugString: String? get() = "** APIRequest=$apiRequest"
}
