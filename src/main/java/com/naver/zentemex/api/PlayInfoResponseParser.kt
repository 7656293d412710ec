/*
 * Maps an HTTP response to PlayInfo by deserializing its JSON body into that class, for use in an
 * RxJava chain.
 */
package com.naver.zentemex.api

import io.reactivex.functions.Function
import com.naver.zentemex.api.playinfo.PlayInfo

internal object PlayInfoResponseParser: Function<HttpResponse, PlayInfo> {
    override fun apply(
        response: HttpResponse
    ): PlayInfo {
        return response.body.parseJson(PlayInfo::class.java)
    }
}
