/*
 * Appends the stored session id to each request URL as an slSessionId query parameter. When no id
 * is stored, the request passes through untouched.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import logging.DebugLog
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import okhttp3.Interceptor
import okhttp3.Response

class SessionIdInterceptor : Interceptor {
    companion object {
        /**
         * The class name is resolved once, on the first debug log.
         */
        private val classNameLazy: Lazy<String> = lazy {
            SessionIdInterceptor::class.java.simpleName
        }
        private val tag: String
            get() = classNameLazy.value
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url

        // SlSessionId를 가져옴
        val slSessionId =
            SlSessionPreferences.slSessionId?.value

        // Only a null id skips the parameter; an empty id is still added with an empty value. For
        // example, /a?x=1 becomes /a?x=1&slSessionId=<id>. addQueryParameter appends, so an
        // slSessionId already on the URL would appear twice.
        if (slSessionId == null) {
            return chain.proceed(originalRequest)
        }

        // slSessionId를 URL 쿼리 파라미터로 추가
        val newUrl = url.newBuilder()
            .addQueryParameter("slSessionId", slSessionId)
            .build()

        // 새로운 URL로 요청 재구성
        val newRequest = originalRequest.newBuilder()
            .url(newUrl)
            .build()

        DebugLog.debug(tag, "originUrl:$url\nnewUrl:$newUrl")

        return chain.proceed(newRequest)
    }
}
