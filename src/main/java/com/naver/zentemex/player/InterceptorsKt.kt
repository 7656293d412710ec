/*
 * Wraps a lambda as a RequestInterceptor: each intercept call passes the request and the
 * executeRequest callback straight to the lambda and returns its result.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.RequestInterceptor.Request
import com.naver.zentemex.player.RequestInterceptor.Response

fun createInterceptor(interceptor: (request: Request, executeRequest: (request: Request) -> Response?) -> Response?): RequestInterceptor =
    object : RequestInterceptor {
        override fun intercept(
            request: Request,
            executeRequest: (request: Request) -> Response?
        ): Response? = interceptor(request, executeRequest)
    }
