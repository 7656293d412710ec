package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import app.error2.ApiError
import logger.Logger

/**
 * PV 실패 시 로그 출력 및 에러 처리용 lambda
 */
internal class PvFailureLogger(
    private val viewModel: CalreDexViewerLiveWatchingRewardViewModel,
    private val statUniqueId: String
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        Logger.e(
            CalreDexViewerLiveWatchingRewardViewModel.TAG,
            "API 응답(실패) : v1/broadcast/{id}/events/view 데이터확인 - ${CalreDexViewerLiveWatchingRewardViewModel.TAG} > requestPv() : \n" +
                    "(1) 요청데이터 : " +
                    "liveId:${viewModel.playerPosition} > " +
                    "from:${viewModel.requestInfo.from} > " +
                    "replay:${viewModel.requestInfo.isReplay} > " +
                    "srk:${viewModel.requestInfo.srk} > " +
                    "statUniqueId:${statUniqueId} > " +
                    "status:${viewModel.liveStatus?.name} > " +
                    "viewerServiceId:${CalreDexViewerSdkConfigsManager.getViewerServiceId()} > " +
                    "eventBroadcast:${viewModel.requestInfo.eventBroadcast ?: false} " +
                    "     \n" +
                    "(2) 응답에러 : errorCode=${apiError.errorCode}, message=${apiError.errorMessage}",
            apiError.throwable
        )
        // Logging happens before the failure is handed on, so the error record exists even if
        // retryWithExternalToken retries at once.
        viewModel.retryWithExternalToken(apiError, PvRetryAction(viewModel, statUniqueId))
    }

    /**
     * 재시도 로직 lambda
     */
    private class PvRetryAction(
        private val viewModel: CalreDexViewerLiveWatchingRewardViewModel,
        private val statUniqueId: String
    ) : () -> Unit {
        /**
         * The oneshot action must be reset before accept, otherwise a second accept would be
         * dropped and the retry would never resend.
         */
        override fun invoke() {
            viewModel.statUniqueIdTrigger?.reset()
            // Retries reuse the same statUniqueId captured when this logger was built. If
            // statUniqueIdTrigger is null, nothing is retried.
            viewModel.statUniqueIdTrigger?.accept(statUniqueId)
        }
    }
}
