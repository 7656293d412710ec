package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 지정된 상태 코드의 응답을 HTTP 200 으로 보정하는 네트워크 인터셉터.
 *
 * ## 삽입 위치
 * [OkHttpClientFactory.createClient]에서 네트워크 인터셉터 체인에 등록한다.
 *
 * ## 동작
 * - 대상 응답의 상태 코드가 보정 대상 목록에 있으면 HTTP 200 으로 바꾼다.
 * - 그 외 응답은 그대로 통과시킨다.
 */
internal class StatusCodeOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only responses that are already successful (2xx) are considered, so error codes are
        // never changed to 200.
        if (!response.isSuccessful) return response

        // The code list is read on every response, so changes to it apply without rebuilding the
        // client.
        val overrideStatusCodes = NoContentStatusCodes.getNoContentStatusCodes()
        if (overrideStatusCodes.contains(response.code).not()) {
            return response
        }

        return response.newBuilder().code(200).build()
    }
}
