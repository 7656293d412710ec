package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import logging.DebugLog
import signing.HmacSigner
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * OkHttpClient 생성을 담당하는 Factory 클래스.
 *
 * ## 인터셉터 실행 순서
 *
 * OkHttp 인터셉터는 Application Interceptor → 네트워크 처리 → Network Interceptor 순서로 동작한다.
 * 하나의 구간 안에서는 `addInterceptor`로 등록한 순서대로 실행된다.
 *
 * 최종 요청 흐름:
 * ```
 * [Application Interceptors — 요청 시 등록 순서대로 실행]
 *   1. SessionIdInterceptor       — slSessionId를 URL 쿼리파라미터에 추가
 *   2. 람다                       — 요청 URL 암호화 적용 (encrypt=true 시)
 *   3. AddHeaderInterceptor       — 공통 헤더 주입 (인증, 언어, 라우팅 키 등)
 *   4. NeloLoggingInterceptor     — 요청/응답 로깅 및 NELO 정보 설정
 *
 * [네트워크 처리 — 서버 왕복]
 *
 * [Network Interceptors]
 *   5. StatusCodeOverrideInterceptor — 지정된 상태 코드를 HTTP 200 으로 보정
 * ```
 */
internal object OkHttpClientFactory {
    /**
     * Holds the most recent request text written by NeloLoggingInterceptor; it is shared by every
     * client this object builds.
     */
    private var streamApi2Request: String? = null

    private const val connectTimeoutSeconds = 10L
    private const val writeTimeoutSeconds = 10L
    private const val readTimeoutSeconds = 10L

    /**
     * Application Interceptor 체인에 디버그/로깅 인터셉터를 등록한다.
     */
    private fun addInterceptors(builder: OkHttpClient.Builder) {
        // Called from apply after every explicit addInterceptor, so these interceptors run last
        // among the application interceptors.
        HttpLoggingConfig.addReleaseInterceptor(builder)
        HttpLoggingConfig.addLoggingInterceptor(builder)
    }

    private fun encryptRequestUrl(builder: Request.Builder, url: HttpUrl) {
        // Any failure is only logged and the request keeps its unsigned URL.
        try {
            // When the signed string does not parse as an HttpUrl, the URL stays unchanged and
            // only a debug line is written.
            HmacSigner.signUrl(url.toString()).toHttpUrlOrNull()?.let {
                builder.url(it)
            } ?: DebugLog.debug("OkHttpClientFactory", "exception getEncryptUrl(): localUrl == null")
        } catch (e: Exception) {
            DebugLog.error("OkHttpClientFactory", "exception getEncryptUrl(): %s", e)
        }
    }
    /**
     * OkHttpClient 를 생성하여 리턴한다.
     *
     * @param encrypt true 이면 요청 URL 을 암호화된 URL 로 변경한다.
     * @param referer 헤더의 Referer 값에 들어갈 문자열
     * @return 생성된 OkHttpClient
     */
    @Suppress("unused")
    fun createClient(
        encrypt: Boolean,
        referer: String,
        routingKeyType: ServerEnvironment,
        connectTimeout: Long = connectTimeoutSeconds,
        readTimeout: Long = readTimeoutSeconds,
        writeTimeout: Long = writeTimeoutSeconds
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        // 1. URL 쿼리파라미터로 부착
        .addInterceptor(SessionIdInterceptor())
        // 2. URL 암호화 (encrypt=true 요청만)
        .addInterceptor(
            {
                val request = it.request()
                // Copying method and body keeps them intact while the URL may be swapped.
                val builder = request.newBuilder().method(request.method, request.body)
                if (encrypt) {
                    encryptRequestUrl(builder, request.url)
                }
                it.proceed(builder.build())
            }
        )
        // 3. 공통 헤더 주입
        .addInterceptor(AddHeaderInterceptor(referer, routingKeyType))
        // 4. 요청/응답 로깅 및 NELO 정보 설정
        .addInterceptor(NeloLoggingInterceptor())
        // 5. 지정된 상태 코드를 HTTP 200 으로 보정
        .addNetworkInterceptor(StatusCodeOverrideInterceptor())
        .apply {
            // Added after NeloLoggingInterceptor, so a logging interceptor registered here sees
            // headers already injected.
            addInterceptors(this)
        }
        .build()

    fun describeApiRequest(): String? {
        // Returns "** APIRequest=null" before any request has been recorded.
        return "** APIRequest=$streamApi2Request"
    }

    fun setApiRequest(apiRequest: String?) {
        streamApi2Request = apiRequest
    }
}
