/*
 * Provides a Request.Builder extension that adds an X-SL-CTX header from stored user info, and a
 * URL check that picks out channel subscribe and unsubscribe requests.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.retrofit

import com.naver.zentemex.logger.Logger2
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import okhttp3.Request

fun Request.Builder.addSlCtxHeaderIfNeeded(from: String) {
    val sessionPreferences = SlSessionPreferences
    val slCtx = sessionPreferences.userInfo?.slCtx.orEmpty()
    val isExpired = sessionPreferences.isUserInfoPending()
    val isValidSlCtx = sessionPreferences.isUserInfoRefreshPending()
    Logger2.debug("addSlCtxHeaderIfNeeded", "from:$from > isExpired:$isExpired > isValidSlCtx:$isValidSlCtx > slCtx:$slCtx")
    // No header is sent while user info is pending. If a refresh is also pending, the stored user
    // info is cleared.
    if (isExpired) {
        if (isValidSlCtx) {
            sessionPreferences.clearUserInfo()
        }
        return
    }
    if (slCtx.isNotBlank()) {
        addHeader("X-SL-CTX", slCtx).build()
    }
}

/**
 * The substring check runs on the whole URL text, so a match in the query string also counts.
 */
fun String.isSubscriptionPath(): Boolean =
    contains("/channels") && (contains("/subscribe") || contains("/unsubscribe"))
