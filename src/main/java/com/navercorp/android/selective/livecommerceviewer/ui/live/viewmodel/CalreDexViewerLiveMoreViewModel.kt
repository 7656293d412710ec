/*
 * Drives the live viewer's option ("more") menu: the more-button and menu flags, the selected
 * caption, quality and latency, the share-link flow and broadcast reporting. Sharing runs
 * onShareClicked, which gates the menu on canShowShare, then onShareAgreementClicked, which runs
 * the agreement check before requestShareUrl; a good response is rebuilt by makeLiveShareUrl and
 * published until onShareUrlCloseAction clears it. Reporting goes to a LiveReportController that
 * calls back through the ReportView and dialog listener methods here. Each API call clears
 * agreementHelper's pending retry on success and registers a retry action on failure.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import com.naver.zentemex.MediaText
import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.player.quality.VideoTrack
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ChatActionType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveReport
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerShareUrlResult
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendQueryParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveReportController
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.report.CalreDexViewerReportDialog

import calredex.liveinfo.CalreDexViewerLiveInfoResult

import app.error2.ApiError
import app.live.button.LiveButton
import app.live.button.LogEvent
import app.resources.ResourceIds

import com.naver.zentemex.logger.Logger2

import viewer.ViewerDataSource

/**
 * Implements the report dialog listener and the controller's ReportView, so both call back into
 * this instance to start requests.
 */
internal class CalreDexViewerLiveMoreViewModel(
    private val dataStore: ViewerDataSource,
) : CalreDexViewerLiveBaseViewModel(),
    CalreDexViewerReportDialog.ReportDialogListener,
    LiveReportController.ReportView {
    /**
     * Exposes the constructor's data source as the live state.
     */
    override val liveState: ViewerDataSource
        get() = dataStore

    /**
     * Backs moreVisibleLive; distinctUntilChanged means setting false twice in a row reaches
     * observers once.
     */
    private val _moreVisible = MutableLiveData<Boolean>()

    /**
     * 기타 버튼 표시 여부 데이터(중복 값 제외 LiveData)
     */
    internal val moreVisibleLive: LiveData<Boolean> = _moreVisible.distinctUntilChanged()

    /**
     * 방송 신고 처리 수행 전담 컨트롤러(지연 생성)
     */
    private val reportController = lazy { LiveReportController(TAG, this) }

    /**
     * 방송 신고 처리 수행 전담 컨트롤러
     */
    private val reportControllerInstance: LiveReportController
        get() = reportController.value

    /**
     * 방송 신고 컨트롤러 상태 데이터(LiveData)
     */
    internal val reportEnabledLive: LiveData<Boolean> = reportControllerInstance.loading

    /**
     * 외부 뷰어의 오류 재시도 요청을 한 번만 실행하기 위한 액션
     */
    private var refruner: OneShotAction<Unit>? = null

    /**
     * 공유 URL 저장 데이터
     */
    private val _shareUrl = MutableLiveData<String>()
    /**
     * Exposes the built share URL; it becomes null after onShareUrlCloseAction consumes it.
     */
    val reportExistStateLive: LiveData<String> = _shareUrl

    /**
     * 기타 메뉴 표시 여부 데이터
     */
    private val isReportProgress = MutableLiveData<Boolean>()
    /**
     * Written by setMoreVisibleValue, so it carries the open state of the option menu: true from
     * onShareClicked, false after an item click, a report click, a shown dialog or the agreement
     * click.
     */
    val reportSubmittingLive: LiveData<Boolean> = isReportProgress

    /**
     * 비디오 트랙 선택 표시 id 데이터
     */
    private val _quality = MutableLiveData<String>()
    /**
     * Holds the id of the VideoTrack last picked in onMoreItemClicked.
     */
    val qualitySelectionLive: LiveData<String> = _quality

    /**
     * 대기시간 최적화 선택 표시 데이터
     */
    private val _latency = MutableLiveData<LatencyMode>()
    /**
     * Holds the LatencyMode last picked, set even when that item was already selected.
     */
    val latencySelectionLive: LiveData<LatencyMode> = _latency

    /**
     * 미디어 텍스트 선택 표시 데이터
     */
    private val _media = MutableLiveData<MediaText>()
    /**
     * Holds the picked MediaText, or null when the "none" item was picked.
     */
    val mediaSelectionLive: LiveData<MediaText> = _media

    /**
     * Property initializers run before this block in declaration order, so reportEnabledLive has
     * already read the lazy controller and created it with this as its view.
     */
    init {
        bindViewer()
    }

    /**
     * Reading this getter has a side effect: each false result also shows an alert snackbar.
     * Because && binds tighter than ||, the rule is config-enabled OR (live request AND on air);
     * e.g. config off, live and on air gives true, config off and not on air gives false plus the
     * snackbar.
     */
    private val canShowShare: Boolean
        get() {
            val showShare = CalreDexViewerSdkUiConfigsManager.isShareEnable() ||
                requestInfo.isLive && liveStatus?.isOnAir == true

            // A temporary live gets the temporary message; any other case, including a null
            // liveStatus, gets the general one.
            val errorMessageResId = if (liveStatus?.isTemporary == true) {
                ResourceIds.IdsPrimary.temporary_unavailable_message
            } else {
                ResourceIds.IdsPrimary.unavailable_message
            }
            if (showShare.not()) {
                onPlayerEvent(
                    CalreDexViewerSnackBarInfo(
                        message = ResourceUtil.getResourceString(errorMessageResId),
                        resId = ResourceIds.Drawables.ic_snackbar_alert
                    )
                )
            }
            return showShare
        }

    override fun onLiveInfoChanged(
        value: CalreDexViewerLiveInfoResult,
        isSessionActivationChanged: Boolean,
    ) {
        // A hidden, ended or temporary live also closes the open menu, on top of updating the
        // more-button visibility below.
        if (liveStatus?.isHiddenEndedOrTemporary == true) {
            setMoreVisibleValue(false)
        }

        // The more-button flag is true only when liveStatus exists and reports inactive or
        // restricted; a null liveStatus yields false.
        setMoreVisible(liveStatus?.isInactiveOrRestricted == true)
    }

    override fun getLiveInfo(): CalreDexViewerRequestInfo {
        return requestInfo
    }

    /**
     * Turning the screen off hides the more button; turning it on leaves the flag as it was.
     */
    override fun onScreenOnChanged(isScreenOn: Boolean) {
        super.onScreenOnChanged(isScreenOn)
        if (isScreenOn.not()) {
            setMoreVisible(false)
        }
    }

    /**
     * Does nothing outside the external viewer. The first call builds a OneShotAction around this
     * call's error and callback and fires it; later calls fire that same stored action, with the
     * first call's arguments, until hideProgress clears it.
     */
    override fun retryOnError(
        error: ApiError,
        onRetrySuccessAction: () -> Unit,
    ) {
        if (CalreDexViewerSdkConfigsManager.isExternalViewer().not()) {
            return
        }
        refruner?.let {
            it.accept(Unit)
        } ?: run {
            refruner = OneShotAction(ExternalTokenCallback(error, onRetrySuccessAction))
            refruner?.accept(Unit)
        }
    }

    // The report controller's and the report dialog's callbacks run the requests below.
    override fun dismiss() = requestExistReport()

    override fun submitReportToView(report: LiveReport) = requestReport(report)

    override fun onReportSubmitted(report: LiveReport) = submitReport(report)

    override fun openUrl(url: String) = onUrlClicked(url)

    /**
     * Success hands the result to the controller and drops any pending retry; failure informs the
     * controller and registers RefreshAction(this) so the check can be repeated after the error is
     * handled.
     */
    fun requestExistReport() {
        requestApi(action = {
            agreementService.hasReport(playerPosition)
        }, onNext = {
            reportControllerInstance.onExistReportResult(it)
            agreementHelper.clearRetryRequest()
        }, onError = {
            reportControllerInstance.onExistReportFailed(it)
            agreementHelper.retryAfterError(it, RefreshAction(this))
        })
    }

    /**
     * Same pattern as requestExistReport, except the retry action carries the report so the same
     * report can be resent.
     */
    private fun requestReport(report: LiveReport) {
        requestApi(action = {
            agreementService.sendReport(playerPosition, report)
        }, onNext = {
            reportControllerInstance.onReportSucceeded(report)
        }, onError = {
            reportControllerInstance.onReportFailed(report, it)
            agreementHelper.retryAfterError(it, ProductSelectAction(this, report))
        })
    }

    /**
     * Clearing the stored action makes the next retryOnError build a new one from its own error
     * and callback.
     */
    override fun hideProgress() {
        refruner = null
    }

    /**
     * Hands the report to the controller and drops any pending retry request.
     */
    fun submitReport(report: LiveReport) {
        reportControllerInstance.submitReport(report)
        agreementHelper.clearRetryRequest()
    }

    fun onUrlClicked(url: String) {
        reportControllerInstance.onUrlClicked(url)
    }

    // region private methods
    private fun setShareUrl(url: String?) {
        _shareUrl.value = url
    }
    // endregion

    // region public methods

    /**
     * 공유 링크 화면 종료시 이벤트 처리(true 리턴:화면 종료, false 리턴:화면 종료 이벤트 처리 없음)
     */
    internal fun onShareUrlCloseAction(): Boolean {
        // Returns true and clears the URL when one is shown; returns false when none is set,
        // leaving the close event to the caller.
        _shareUrl.value?.let {
            setShareUrl(null)
        } ?: return false // 화면 종료 처리 안함
        return true // 화면 종료
    }

    /**
     * 방송 신고하기 버튼 클릭 이벤트 처리
     */
    internal fun onReportClicked() {
        // The menu is closed before the controller starts the report flow.
        setMoreVisibleValue(false)
        reportControllerInstance.onReportClicked()
        agreementHelper.clearRetryRequest()
    }

    /**
     * Only a dialog being shown closes the menu; hiding one changes nothing.
     */
    override fun onDialogVisibilityChanged(isShowing: Boolean) {
        if (isShowing) {
            setMoreVisibleValue(false)
        }
    }

    /**
     * 방송 신고 화면 표시 조건 확인 함수
     */
    internal fun canShowBroadcastReport(): Boolean {
        // Both the config flag and on-air state are required; a null liveStatus gives false.
        return CalreDexViewerSdkUiConfigsManager.isBroadcastReportEnable() &&
            liveStatus?.isOnAir == true
    }

    /**
     * 기타 메뉴 아이템 클릭 이벤트 처리
     *
     * 아이템 데이터 타입(미디어 텍스트, 비디오 트랙, 대기시간 모드)에 따라 처리한다.
     */
    internal fun onMoreItemClicked(item: CalreDexViewerOptionItem) {
        // The menu closes for every item, including data of a type not matched below.
        setMoreVisibleValue(false)

        // A MediaText whose id equals primaryText maps to null via takeIf, so picking the "none"
        // item publishes null.
        when (val data = item.data) {
            is MediaText -> setMediaValue(data.takeIf { it.id != primaryText })
            is VideoTrack -> {
                // The item updates its options before the track id is published.
                item.selectMatchingOptions()
                setQualityValue(data.id)
            }

            is LatencyMode -> {
                // Logs only on a change of mode; the value is published either way.
                applyLatencyMode(item)
                setLatencyValue(data)
            }
        }
    }

    /**
     * 기타 메뉴 표시 여부 set function (MutableLiveData)
     */
    fun setMoreVisibleValue(value: Boolean) {
        // Writes isReportProgress, the menu flag, not _moreVisible, which is the more-button flag.
        isReportProgress.value = value
    }

    private fun setMoreVisible(value: Boolean) {
        _moreVisible.value = value
    }
    // endregion

    // region API 호출 관련 private methods
    /**
     * 공유 URL 요청 함수
     */
    private fun requestShareUrl() {
        // Success goes to onShareUrlSucceeded; failure goes to onShareUrlFailed, which registers
        // this same function as the retry.
        requestApi(
            action = {
                agreementService.getShareUrl(playerPosition)
            }, onNext = {
                onShareUrlSucceeded(it)
            }, onError = {
                onShareUrlFailed(it)
            }
        )
    }

    private fun applyLatencyMode(item: CalreDexViewerOptionItem) {
        // An already selected item logs nothing.
        if (item.selected) return

        // REDUCED_LATENCY logs the realtime-off click and LOW_LATENCY the realtime-on click; any
        // other mode logs nothing.
        if (item.data == LatencyMode.REDUCED_LATENCY) {
            EventLogger.logButtonClick(LiveButton.LIVE_LIVE_REALTIME_OFF)
        } else if (item.data == LatencyMode.LOW_LATENCY) {
            EventLogger.logButtonClick(LiveButton.LIVE_LIVE_REALTIME_ON)
        }
    }

    /**
     * 공유 URL 성공 응답 처리
     */
    private fun onShareUrlSucceeded(response: CalreDexViewerShareUrlResult) {
        Logger2.info(
            TAG,
            "API 응답(성공) : v1/broadcast/{broadcastId}/share-rebate-url - $TAG > requestShareUrl() : " +
                "\n(1) 요청데이터 : liveId=${playerPosition}, externalServiceId=${requestInfo.externalServiceId} " +
                "\n(2) 응답데이터 : response:$response"
        )

        val url = response.shareUrl
        // A null or blank URL shows the share error snackbar and logs; the published URL and the
        // pending retry are left as they were.
        if (url.isNullOrBlank()) {
            onPlayerEvent(
                CalreDexViewerSnackBarInfo(
                    message = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.share_url_error_message),
                    resId = ResourceIds.Drawables.ic_snackbar_alert
                )
            )
            Logger2.error(
                TAG,
                "TAG > onSuccessRequestShareUrl url error > liveId:$playerPosition > url:$url"
            )
        } else {
            // A usable URL is rebuilt, published to observers, and the pending retry is cleared.
            setShareUrl(makeLiveShareUrl(url))
            agreementHelper.clearRetryRequest()
        }
    }

    /**
     * 공유 URL 실패 응답 처리
     */
    private fun onShareUrlFailed(exception: ApiError) {
        Logger2.error(
            TAG,
            "API 응답(실패) : v1/broadcast/{broadcastId}/share-rebate-url - $TAG > requestShareUrl() : " +
                "\n(1) 요청데이터 : liveId=$playerPosition, externalServiceId=${requestInfo.externalServiceId} " +
                "\n(2) 응답에러 : errorCode=${exception.errorCodeValue}, message=${exception.messageValue}",
            exception.throwableValue
        )

        // Shows the generic error snackbar and registers requestShareUrl so the request can be
        // repeated.
        onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
        agreementHelper.retryAfterError(exception, ::requestShareUrl)
    }

    /**
     * 공유 링크 생성 함수
     * 외부 뷰어는 서비스에서 지정한 공유 URL을, 그 외에는 srk / fm / sn 파라미터를 붙인 URL을 사용한다.
     * 오류 발생 시 원본 URL을 반환한다.
     */
    private fun makeLiveShareUrl(originUrl: String): String {
        // Any Throwable while building falls back to the unmodified originUrl.
        return try {
            if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                // The external viewer ignores originUrl and uses the URL the config returns for
                // playerPosition.
                val resultUrl = CalreDexViewerSdkConfigsManager.getServiceLiveShareUrl(
                    playerPosition
                ) ?: run {
                    Logger2.info(
                        TAG,
                        "$TAG > makeLiveShareUrl() > liveId:$playerPosition > " +
                            " solution live share url = "
                    )
                    ""
                }
                resultUrl
            } else {
                // srk
                val queryParameter = Uri.parse(originUrl)?.getQueryParameter("srk")
                // The srk value read from originUrl is appended again; with no srk, resultUrl
                // equals originUrl, and fm=calredex and sn=share are then appended.
                val resultUrl = queryParameter?.let {
                    originUrl.appendQueryParameter(key = "srk", value = it)
                } ?: originUrl

                // fm / sn
                val shareUrl = resultUrl.appendQueryParameter(key = "fm", value = "calredex")
                    .appendQueryParameter(key = "sn", value = "share")
                // The log shows resultUrl as it was before fm and sn were appended.
                Logger2.debug(
                    TAG,
                    "$TAG > makeLiveShareUrl() > liveId:$playerPosition > " +
                        "originUrl = $originUrl, resultUrl=$resultUrl"
                )
                shareUrl
            }
        } catch (e: Throwable) {
            Logger2.error(
                TAG,
                "$TAG > makeLiveShareUrl() > liveId:$playerPosition > message:${e.message}",
                e
            )
            originUrl
        }
    }

    /**
     * 기타 메뉴 표시 요청 처리(공유 가능 조건 확인 후 표시)
     */
    fun onShareClicked() {
        // Reading canShowShare here may already have shown the snackbar before returning.
        if (canShowShare.not()) return
        EventLogger.logEvent(LogEvent.LIVE_OPTION)
        setMoreVisibleValue(true)
    }

    /**
     * 공유 클릭 시 약관 동의 확인 후 공유 URL 요청
     */
    fun onShareAgreementClicked() {
        // This lambda runs only through checkAgreement's linked action, so logging and the URL
        // request wait for the agreement.
        val onAgreeAction: () -> Unit = {
            EventLogger.logEvent(LogEvent.LIVE_SHARE)
            agreementHelper.clearRetryRequest()
            requestShareUrl()
        }

        agreementHelper.checkAgreement(
            startType = ChatActionType.SHARE,
            linkedAction = onAgreeAction,
            tag = TAG
        )
        // The menu closes as soon as the check starts, whether or not agreement follows.
        setMoreVisibleValue(false)
    }

    // endregion

    // region LiveData<T> MutableLiveData set함수
    private fun setMediaValue(value: MediaText?) {
        _media.value = value
    }

    private fun setQualityValue(value: String?) {
        _quality.value = value
    }

    private fun setLatencyValue(value: LatencyMode) {
        _latency.value = value
    }
    // endregion

    internal companion object {
        /**
         * The class's simple name tags logs and names the report controller.
         */
        private val TAG = CalreDexViewerLiveMoreViewModel::class.java.simpleName

        /**
         * Read from resources on every access and compared with MediaText ids in
         * onMoreItemClicked.
         */
        val primaryText: String
            get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.media_text_none)

        val secondaryText: String
            get() = ResourceUtil.getResourceString(ResourceIds.IdsPrimary.secondary_text)
    }
}
