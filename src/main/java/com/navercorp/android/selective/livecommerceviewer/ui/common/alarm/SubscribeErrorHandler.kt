/*
 * Handles a failed channel subscribe request. It logs the error details with the request data,
 * then sends an error snack-bar event to the helper so the failure reaches the user.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.alarm

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.naver.zentemex.logger.Logger2

internal class SubscribeErrorHandler(
    private val requestData: String,
    private val helper: CalreDexViewerAlarmHelper
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        val tag = CalreDexViewerAlarmHelper.TAG
        val helperTag = CalreDexViewerAlarmHelper.TAG
        val errorCode = error.errorCodeValue
        val message = error.messageValue
        Logger2.error(tag, "API 응답(실패) : v1/channels/{channelId}/subscribe - $helperTag > requestAlarmOn() > (1) 요청데이터 : $requestData \n(2) 응답에러 : errorCode=$errorCode, message=$message", error.throwableValue)

        // This event is sent after logging, for any error code.
        helper.onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
    }
}
