/*
 * Handles a failed requestPv call to v1/broadcast/{id}/events/view. It logs the request fields
 * along with the error code, the message and the throwable. It then asks the model to renew the
 * external access token, with a retry block that sends the request again for the same
 * statUniqueId.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel.Companion.TAG
import com.naver.zentemex.logger.Logger2

/**
 * requestPv()
 * "API 응답(실패) 처리"
 * v1/broadcast/{id}/events/view
 */
internal class RequestPvErrorHandler(
    private val model: CalreDexViewerReplayViewModel,
    private val statUniqueId: String,
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Values are read from the model when the error arrives. A null from or srk prints as null
        // here, although the request itself sends an empty string, and a missing eventBroadcast
        // prints as false.
        Logger2.e(
            TAG, "API 응답(실패) : v1/broadcast/{id}/events/view 데이터확인 - " + TAG +
                    " > requestPv() : \n(1) 요청데이터 : liveId:${model.liveId}" +
                    " > from:${model.viewerRequestInfo.from}" +
                    " > replay:${model.viewerRequestInfo.isReplay}" +
                    " > srk:${model.viewerRequestInfo.srk}" +
                    " > statUniqueId:${statUniqueId}" +
                    " > status:${model.broadcastStatus?.name}" +
                    " > viewerServiceId:${CalreDexViewerSdkConfigsManager.getViewerServiceId()}" +
                    " > eventBroadcast:${model.viewerRequestInfo.eventBroadcast ?: false}" +
                    "      \n(2) 응답에러 : errorCode=${error.errorCodeValue}, message=${error.messageValue}", error.throwable
        )

        // 재시도 시 requestPvOnlyOneAction 을 초기화한 뒤 다시 요청
        model.requestExternalRenewAccessToken(error) {
            // The action is read when the retry runs, not when the handler was built; if it is
            // null at that point, the retry does nothing.
            model.requestPvOnlyOneAction?.reset()
            model.requestPvOnlyOneAction?.accept(statUniqueId)
        }
    }
}
