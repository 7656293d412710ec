/*
 * Formats the result of an LCS request into one multi-line log entry. It joins the viewer ids from
 * the constructor's request info with the url, referer, previous url, lcs url and reason carried
 * by each CalreDexViewerRequestLcsInfo. A success goes to Logger2.info with no response data; a
 * failure goes to Logger2.error with the ApiError's code, message and throwable.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.naver.zentemex.logger.Logger2

class RequestLcsLogger(
    val tag: String,
    val viewerRequestInfo: CalreDexViewerRequestInfo
) {
    fun logSuccess(requestLcsInfo: CalreDexViewerRequestLcsInfo) {
        val viewerId = viewerRequestInfo.viewerId
        val externalServiceId = viewerRequestInfo.externalServiceId
        val reason = requestLcsInfo.getReasonValue()
        val url = requestLcsInfo.getUrlString()
        val referer = requestLcsInfo.getRefererValue()
        val prevUrl = requestLcsInfo.getPrevUrlString()
        val lcsUrl = requestLcsInfo.getLcsUrlString()
        // Each line after the header starts with "\n", so every field sits on its own line; a null
        // referer prints as "null".
        val message = buildString {
            append("API 응답(성공)")
            append(" : ")
            append("$tag > requestLcs() : ")
            append("\n(1) 요청데이터 : viewerId:${viewerId}, externalServiceId:${externalServiceId}, reason:${reason}, ")
            append("\nurl:${url} ")
            append("\nreferer:${referer} ")
            append("\nprevUrl:${prevUrl} ")
            append("\nlcsUrl:${lcsUrl} ")
            append("\n(2) 응답데이터 : 없음")
        }
        Logger2.info(tag, message)
    }

    fun logFailure(error: ApiError, requestLcsInfo: CalreDexViewerRequestLcsInfo) {
        val viewerId = viewerRequestInfo.viewerId
        val externalServiceId = viewerRequestInfo.externalServiceId
        val reason = requestLcsInfo.getReasonValue()
        val url = requestLcsInfo.getUrlString()
        val referer = requestLcsInfo.getRefererValue()
        val prevUrl = requestLcsInfo.getPrevUrlString()
        val lcsUrl = requestLcsInfo.getLcsUrlString()
        val errorCode = error.getErrorCodeValue()
        val errorMessage = error.getMessageValue()
        val throwable = error.getThrowableValue()
        // Same layout as the success entry, except that the last line holds the error code and
        // message.
        val message = buildString {
            append("API 응답(실패)")
            append(" : ")
            append("$tag > requestLcs() : ")
            append("\n(1) 요청데이터 : viewerId:${viewerId}, externalServiceId:${externalServiceId}, reason:${reason}, ")
            append("\nurl:${url} ")
            append("\nreferer:${referer} ")
            append("\nprevUrl:${prevUrl} ")
            append("\nlcsUrl:${lcsUrl} ")
            append("\n(2) 응답에러 : errorCode=${errorCode}, message=${errorMessage}")
        }
        // The throwable is passed as a separate argument, so Logger2 receives it alongside the
        // text.
        Logger2.error(tag, message, throwable)
    }
}
