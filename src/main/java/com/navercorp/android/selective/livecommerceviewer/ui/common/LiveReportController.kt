/*
 * Runs the live broadcast report flow for a screen that implements ReportView. It reacts to the
 * report button and to links, and turns the results of the duplicate-report check and of the
 * report submission into log lines, snackbar events and retry prompts. The view supplies the live
 * info used in the logs and performs every UI action. The loading LiveData becomes true after a
 * check finds no earlier report, and false after a report succeeds.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveReport
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import app.error2.ApiError
import app.live.button.LiveButton
import com.naver.zentemex.logger.Logger2
import resources.R

class LiveReportController constructor(
    val tag: String,
    val viewModel: ReportView
) {
    /**
     * Both ids are read once, on first use in a log message, so later changes to the view's live
     * info are not reflected here.
     */
    private val liveId: Long? by lazy { viewModel.getLiveInfo().liveId }
    private val externalServiceId: String? by lazy { viewModel.getLiveInfo().externalServiceId }

    /**
     * This holds no value until a check result or a report success arrives.
     */
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    /**
     * This assigns through value, so it must be called on the main thread.
     */
    private fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    fun onReportClicked() {
        // Returns without logging or dismissing only when login is required and the viewer is
        // not logged in (needsLogin() asks for the login). In every other case the click is
        // logged and the sheet dismissed.
        if (CalreDexViewerSdkUiConfigsManager.isBroadcastReportNeedToLogin() && viewModel.needsLogin()) {
            return
        } else {
            EventLogger.sendEvent(
                LiveButton.LIVE_LIVE_REPORT,
                replayButton = LiveButton.LIVE_LIVE_REPLAY_REPORT
            )
            viewModel.hideProgress()
            viewModel.dismiss()
        }
    }

    /**
     * Progress is hidden before the report is handed to the view. The retry in onReportFailed
     * hands it over again through submitReportToView.
     */
    fun submitReport(report: LiveReport) {
        viewModel.hideProgress()
        viewModel.submitReportToView(report)
    }

    /**
     * When isNaverApp() is true, the link opens as a new-window web view. Otherwise it opens as an
     * expanded modal web view whose header type is built from the same URL.
     */
    fun onUrlClicked(url: String) {
        if (CalreDexViewerSdkConfigsManager.isNaverApp()) {
            viewModel.openWebView(
                CalreDexViewerWebViewRequestInfo(
                    url = url,
                    newWindow = true,
                )
            )
        } else {
            viewModel.showModalWebView(
                ModalWebViewRequestInfo(
                    viewType = ModalViewType.ExpandedViewType,
                    headerType = ModalWebViewHeaderType.create(url),
                    url = url,
                )
            )
        }
    }

    /**
     * 동일방송 중복신고 확인 실패
     * */
    fun onExistReportFailed(error: ApiError) {
        // The log records the request ids with the API error code and message, and attaches the
        // throwable.
        Logger2.e(
            tag,
            "API 응답(실패) : v1/broadcast/{id}/exist-declaration? - ${tag} > requestExistReport() : " +
                    "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${externalServiceId} " +
                    "\n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
            error.throwable
        )

        // An error snackbar is sent first. The action given to retryOnError is dismiss, not a
        // repeat of the check.
        viewModel.onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
        viewModel.retryOnError(error) {
            viewModel.dismiss()
        }
    }

    /**
     * 동일방송 중복신고 확인 성공
     * */
    fun onExistReportResult(isExisted: Boolean) {
        Logger2.i(
            tag,
            "API 응답(성공) : v1/broadcast/{id}/exist-declaration? - ${tag} > requestExistReport() : " +
                    "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${externalServiceId} " +
                    "\n(2) 응답데이터 : response:${isExisted}"
        )
        // An earlier report only shows the exists snackbar and leaves loading unchanged. A first
        // report sets loading to true. Progress is hidden in both cases.
        if (isExisted) {
            viewModel.onPlayerEvent(
                CalreDexViewerSnackBarInfo(
                    message = ResourceUtil.getResourceString(R.string.report_exists_message),
                    resId = R.drawable.ic_report_exists,
                )
            )
        } else {
            setLoading(true)
        }

        viewModel.hideProgress()
    }

    /**
     * 신고 실패
     * */
    fun onReportFailed(report: LiveReport, error: ApiError) {
        Logger2.e(
            tag,
            "API 응답(실패) : v1/broadcast/{id}/declaration - ${tag} > requestReport() : " +
                    "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${externalServiceId}, report:$report " +
                    "\n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
            error.throwable
        )
        // Unlike the failed existence check, the retry action here resubmits the same report to
        // the view.
        viewModel.onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
        viewModel.retryOnError(error) {
            viewModel.submitReportToView(report)
        }
    }

    /**
     * 신고 성공
     * */
    fun onReportSucceeded(report: LiveReport) {
        Logger2.i(
            tag,
            "API 응답(성공) : v1/broadcast/{id}/declaration - ${tag} > requestReport() : " +
                    "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${externalServiceId}, report:$report " +
                    "\n(2) 응답데이터 : 없음"
        )
        // Loading returns to false only on success, because onReportFailed does not change it.
        setLoading(false)
        viewModel.onPlayerEvent(
            CalreDexViewerSnackBarInfo(
                message = ResourceUtil.getResourceString(R.string.report_done_message),
                resId = R.drawable.ic_report_done,
            )
        )

        viewModel.hideProgress()
    }

    /**
     * The screen implements these calls, and the controller keeps no view references of its own.
     */
    interface ReportView {
        fun getLiveInfo(): CalreDexViewerRequestInfo
        fun onPlayerEvent(snackBarInfo: CalreDexViewerSnackBarInfo)
        fun showModalWebView(request: ModalWebViewRequestInfo)
        fun openWebView(url: CalreDexViewerWebViewRequestInfo)
        fun hideProgress()
        fun retryOnError(error: ApiError, action: () -> Unit)
        fun needsLogin(): Boolean
        fun dismiss()
        fun submitReportToView(report: LiveReport)
    }
}
