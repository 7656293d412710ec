/*
 * Logs a failed subscription-status check for a channel, with the request data, error code,
 * message and the error's throwable. It changes no alarm state.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import app.error2.ApiError
import com.naver.zentemex.logger.Logger2

internal class IsAlarmOnErrorHandler(
    private val requestData: String
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        val tag = CalreDexViewerAlarmHelper.TAG
        // helperTag holds the same constant as tag, so both places in the message show the same
        // text.
        val helperTag = CalreDexViewerAlarmHelper.TAG
        val errorCode = error.errorCodeValue
        val message = error.messageValue
        Logger2.error(tag, "API 응답(실패) : v1/channels/{channelId}/is-subscribed - $helperTag > requestIsAlarmOn() : \n(1) 요청데이터 : $requestData \n(2) 응답에러 : errorCode=$errorCode, message=$message", error.throwableValue)
    }
}
