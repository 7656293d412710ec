/*
 * Drives the group live panel of a broadcast: it fetches group info and group counts, merges them
 * into one panel state, and reports to the data store once loading has settled. Requests are
 * triggered by polling callbacks, socket results and live-info changes, and each runs through
 * requestApi against agreementService. Successful responses land in liveInfo, broadcastId and
 * viewCount. Those three feed groupLiveInfo through MediatorLiveData sources, and groupLiveInfo in
 * turn feeds isControlsEnabled. Every exit path of the two requests (skip, success or error) sets
 * its loaded flag to true, and turning the screen off resets all of this state.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.GroupLiveInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.GroupLiveInfoResponse
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerSocketGroupLiveInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.live.model.SocketGroupLiveCountResult
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isGreaterThan
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.view.ViewConstants
import app.live.button.LiveButton
import app.event2.EventBus
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import logger.ShoppingLiveViewerLogger
import viewer.ViewerDataSource
import viewer.ViewerDataStore

import kotlinx.coroutines.launch

/**
 * ⦁  그룹 라이브 관련 뷰모델
 *
 */
class CalreDexViewerGroupLiveViewModel(
    private val dataStore: ViewerDataStore
) : CalreDexViewerLiveBaseViewModel() {
    companion object {
        private val TAG = CalreDexViewerGroupLiveViewModel::class.java.simpleName
    }

    /**
     * Null until the first info response of a live arrives. It then holds the negation of
     * liveSolutionAvailable, so it stays null if that field is null. When it is true for an
     * external viewer, isBlockedByServiceType blocks all group features.
     */
    private var isAdNetworkServiceFlag: Boolean? = null
    /**
     * Holds the values passed as like counts (groupLikeCount and likeCount), not a broadcast id.
     * It only ever grows.
     */
    private val broadcastId = MutableLiveData<Long>()
    private val viewCount = MutableLiveData<Long>()
    private val liveInfo = MutableLiveData<GroupLiveInfoResponse>()
    private val isInfoLoaded = MutableLiveData<Boolean>()
    private val isCountLoaded = MutableLiveData<Boolean>()
    private val groupLiveInfo = MediatorLiveData<GroupLiveInfo>()
    /**
     * Observers receive a value only when it differs by equals from the last one emitted, so
     * rebuilding identical panel state does not re-notify the UI.
     */
    val groupLiveInfoData: LiveData<GroupLiveInfo> = groupLiveInfo.distinctUntilChanged()
    private val isControlsEnabled = MediatorLiveData<Boolean>()
    val isControlsEnabledData: LiveData<Boolean> = isControlsEnabled.distinctUntilChanged()

    /**
     * All MediatorLiveData sources are wired once, here, and they live as long as the view model.
     */
    init {
        bindViewer()
        setupLiveInfo()
        setupControlsEnabled()
        setupTimeMachine()
    }

    /**
     * Screen off clears the pending next broadcast, the ad-network flag and all panel data. It
     * also drops both loaded flags to false, so the combined group-loaded flag in the data store
     * falls back to false until new requests finish.
     */
    override fun onScreenOnChanged(flag: Boolean) {
        super.onScreenOnChanged(flag)
        if (!flag) {
            viewerModel.setNextBroadcastId(null)
            isAdNetworkServiceFlag = null
            setControlsEnabled(false)
            setGroupLiveInfo(null)
            setLiveInfo(null)
            setInfoLoaded(false)
            setCountLoaded(false)
        }
    }

    /**
     * The player status is read when the coroutine runs, not when the poll fires. Polling
     * refreshes are never first requests, so they go through next-broadcast checking.
     */
    override fun onPollingType(pollingType: PollingMode) {
        viewModelScope.launch {
            val playerStatusResult = playerStatusLiveData.value
            when (pollingType) {
                PollingMode.LIVE_GROUP_COUNT -> requestGroupLiveCount(playerStatusResult)
                PollingMode.LIVE_GROUP_INFO -> requestGroupLiveInfo(playerStatusResult, false)
                else -> {}
            }
        }
    }

    /**
     * Both counts pass through the update helpers, which ignore values that are not larger than
     * the current ones.
     */
    override fun onStartResultReceived(result: SocketGroupLiveCountResult) {
        viewModelScope.launch {
            updateBroadcastId(result.groupLikeCount)
            updateViewCount(result.groupViewerCount)
        }
    }

    override fun onLiveResultReceived(result: CalreDexViewerSocketGroupLiveInfoResult) {
        viewModelScope.launch {
            checkGroupNextBroadcastId(result.nextBroadcastId, "소켓")
        }
    }

    /**
     * Offline changes are ignored. An online change issues the first info request, which sets the
     * ad-network flag instead of checking for a next broadcast, and a count request in parallel.
     */
    override fun onLiveInfoChanged(
        value: CalreDexViewerLiveInfoResult,
        isOnline: Boolean
    ) {
        if (isOnline) {
            requestGroupLiveInfo(value, true)
            requestGroupLiveCount(value)
        }
    }

    /**
     * Blocked when the external service type is the ad network, or when an external viewer's first
     * info response reported liveSolutionAvailable as false.
     */
    private fun isBlockedByServiceType(): Boolean {
        return CalreDexViewerSdkConfigsManager.isExternalServiceTypeAdNetwork() ||
                (CalreDexViewerSdkConfigsManager.isExternalViewer() && isAdNetworkServiceFlag?.isTrue() == true)
    }

    /**
     * A blank URL does nothing. Otherwise the click is logged before the expanded modal web view
     * opens.
     */
    fun openGroupChart(linkUrl: String) {
        if (linkUrl.isBlank()) {
            return
        }

        EventLogger.sendEvent(LiveButton.LIVE_LIVE_GROUP_CHART)
        showModalWebView(
            ModalWebViewRequestInfo(
                ModalViewType.ExpandedViewType,
                ModalWebViewHeaderType.create(linkUrl),
                linkUrl
            )
        )
    }

    /**
     * A missing live info or group id means no group exists, and the request is treated as
     * finished so the combined loaded flag is not held back.
     */
    private fun requestGroupLiveCount(liveInfo: CalreDexViewerLiveInfoResult?) {
        val broadcastGroupId = liveInfo?.broadcastGroupId ?: run {
            setCountLoaded(true)
            return
        }
        // States other than standby, on air, temporary or ended and blocked service types skip
        // the request yet still count as loaded, for the same reason.
        if (viewerModel.getBroadcastStatus().value?.isStandbyActiveEnded().isNotTrue() || isBlockedByServiceType()) {
            setCountLoaded(true)
            return
        }

        requestApi(
            {
                agreementService.getGroupLiveCount(broadcastGroupId)
            },
            { responseModel ->
                ShoppingLiveViewerLogger.info(
                    TAG, "API 응답(성공) : v1/broadcast-group/{id}/counts - $TAG > requestGroupLiveCount() : " +
                            "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${requestInfo.externalServiceId}, groupId=${broadcastGroupId.toString()} " +
                            "\n(2) 응답데이터 : response=$responseModel"
                )
                // The loaded flag is set before the group check, so a stale response still
                // completes loading.
                setCountLoaded(true)
                // The group id is checked again against the current live info, so a response for
                // a group the viewer has since left does not overwrite current values. The loaded
                // flag is still set either way.
                if (playerStatusLiveData.value?.isSameBroadcastGroupId(broadcastGroupId) == true) {
                    updateBroadcastId(responseModel.likeCount)
                    updateViewCount(responseModel.viewCount)
                }

            },
            { error ->
                ShoppingLiveViewerLogger.error(
                    TAG, "API 응답(실패) : v1/broadcast-group/{id}/counts - $TAG > requestGroupLiveCount() : " +
                            "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${requestInfo.externalServiceId}, groupId=${broadcastGroupId} " +
                            "\n(2) 응답에러 : errorCode=${error.getErrorCodeValue()}, message=${error.getMessageValue()}",
                    error.getThrowableValue()
                )
                setCountLoaded(true)
            }
        )
    }

    /**
     * 그룹 라이브의 상세정보를 요청한다.
     */
    private fun requestGroupLiveInfo(liveInfo: CalreDexViewerLiveInfoResult?, isFirstRequest: Boolean) {
        // Unlike the count request, this request is not gated on broadcast status.
        val broadcastGroupId = liveInfo?.broadcastGroupId ?: run {
            setInfoLoaded(true)
            return
        }
        // On the first request the ad-network flag is still null, so only the ad-network service
        // type can block it here.
        if (isBlockedByServiceType()) {
            setInfoLoaded(true)
            return
        }

        requestApi(
            {
                agreementService.getGroupLiveInfo(broadcastGroupId, liveId)
            },
            { responseModel ->
                ShoppingLiveViewerLogger.info(
                    TAG, "API 응답(성공) : v1/broadcast-group/{id} - $TAG > requestGroupLiveInfo() : " +
                            "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${requestInfo.externalServiceId}, groupId=${broadcastGroupId}, isFirstRequest=$isFirstRequest " +
                            "\n(2) 응답데이터 : response=$responseModel"
                )

                setInfoLoaded(true)
                // Example: liveSolutionAvailable false gives a flag of true, which blocks later
                // requests and the panel for an external viewer. A value of true gives false, and
                // null leaves the flag null.
                if (isFirstRequest) {
                    isAdNetworkServiceFlag = responseModel.liveSolutionAvailable?.not()
                } else {
                    checkGroupNextBroadcastId(responseModel.nextBroadcastId, "api")
                }
                // This is the same stale-group guard as in the count request. A mismatch discards
                // the info but keeps loading marked done.
                if (playerStatusLiveData.value?.isSameBroadcastGroupId(broadcastGroupId) == true) {
                    setLiveInfo(responseModel)
                }
            },
            { error ->
                ShoppingLiveViewerLogger.error(
                    TAG, "API 응답(실패) : v1/broadcast-group/{id} - $TAG > requestGroupLiveInfo() : " +
                            "\n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${requestInfo.externalServiceId}, groupId=${broadcastGroupId}, isFirstRequest=$isFirstRequest " +
                            " \n(2) 응답에러 : errorCode=${error.getErrorCodeValue()}, message=${error.getMessageValue()}",
                    error.getThrowableValue()
                )
                setInfoLoaded(true)
            }
        )
    }

    /**
     * A value is accepted only when isGreaterThan against the current value returns true, and a
     * null input is ignored. Example: with 10 stored, 12 posts a ViewConstants event and is
     * stored, while 8 is dropped.
     */
    private fun updateBroadcastId(newBroadcastId: Long?) {
        if (newBroadcastId?.isGreaterThan(broadcastId.value) == true) {
            EventBus.post(ViewConstants())
            broadcastId.value = newBroadcastId
        }
    }

    /**
     * The view count follows the same grow-only rule but posts no event.
     */
    private fun updateViewCount(newViewCount: Long?) {
        if (newViewCount?.isGreaterThan(viewCount.value) == true) {
            viewCount.value = newViewCount
        }
    }

    /**
     * The live has ended while its time machine stream still plays.
     */
    private fun isShowTimeMachineFinishView(): Boolean = liveStatus?.isEnded() == true && playingLiveData.value == true

    /**
     * Records the next broadcast id and may switch the viewer to it. The from string only labels
     * the log line.
     */
    private fun checkGroupNextBroadcastId(nextBroadcastId: Long?, from: String) {
        if (isBlockedByServiceType()) {
            return
        }

        val isShowTimeMachineFinishView = isShowTimeMachineFinishView()
        val isLiveTimeMachineFinishViewShown = viewerModel.getIsLiveTimeMachineFinishViewShown().value == true
        ShoppingLiveViewerLogger.info(
            TAG, TAG +
                    " > checkGroupNextBroadcastId() > liveId:${liveId} > from:${from} > nextBroadcastId:$nextBroadcastId" +
                    " isShowTimeMachineFinishView:$isShowTimeMachineFinishView > isLiveTimeMachineFinishViewShown:$isLiveTimeMachineFinishViewShown"
        )

        // The id is stored before the switch decision, so a null from the socket or API clears any
        // previously stored next broadcast.
        viewerModel.setNextBroadcastId(nextBroadcastId)
        // Example: liveId 100 and next 101 with no time machine finish view pending or shown leads
        // to a new request for live 101. A next id of 100, or an ended live whose time machine
        // stream is still playing, only records the id.
        if (nextBroadcastId != null
            && nextBroadcastId != liveId
            && isShowTimeMachineFinishView.not()
            && isLiveTimeMachineFinishViewShown.not()
        ) {
            submitRequestInfo(
                CalreDexViewerRequestInfo(
                    requestInfo.withLiveId(nextBroadcastId)
                )
            )
        }
    }

    /**
     * 그룹 관련 정보 초기화 및 실시간으로 변경하는 로직을 추가한다.
     */
    private fun setupLiveInfo() {
        // Any of the three inputs changing rebuilds the whole panel. While one of them is still
        // missing, the panel is null.
        groupLiveInfo.apply {
            addSource(this@CalreDexViewerGroupLiveViewModel.liveInfo) {
                setGroupLiveInfo(
                    buildGroupLiveInfo()
                )
            }
            addSource(viewCount) {
                setGroupLiveInfo(
                    buildGroupLiveInfo()
                )
            }
            addSource(broadcastId) {
                setGroupLiveInfo(
                    buildGroupLiveInfo()
                )
            }
        }
    }

    private fun setupControlsEnabled() {
        isControlsEnabled.apply {
            // Controls need an active viewer, a standby, active or ended broadcast status, visible
            // UI, a non-null panel and no mute. isMuted is read at evaluation time rather than
            // observed.
            fun canShowControls(): Boolean {
                return isViewerActive.value.isTrue() &&
                        viewerModel.getBroadcastStatus().value
                    ?.isStandbyActiveEnded() == true &&
                        isUiVisible
                    .value.isTrue() &&
                        groupLiveInfo.value != null &&
                        isMuted().not()
            }

            addSource(isViewerActive) { setControlsEnabled(canShowControls()) }
            addSource(viewerModel.getBroadcastStatus()) { setControlsEnabled(canShowControls()) }
            addSource(isUiVisible) { setControlsEnabled(canShowControls()) }
            addSource(groupLiveInfo) { setControlsEnabled(canShowControls()) }
            // alarmLoading is not part of the condition. Its changes only trigger a re-evaluation.
            addSource(alarmLoading) { setControlsEnabled(canShowControls()) }
        }
    }


    /**
     * Returns null when blocked, so a flag set by a later response hides the panel on the next
     * rebuild even if all data is present.
     */
    private fun buildGroupLiveInfo(): GroupLiveInfo? {
        if (isBlockedByServiceType()) {
            return null
        }

        val liveInfo = liveInfo.value
        val viewCount = viewCount.value
        val broadcastId = broadcastId.value
        // A missing title or link becomes an empty string instead of hiding the panel.
        return if (liveInfo != null && viewCount != null && broadcastId != null) {
            // likeCount is taken from the broadcastId field, which holds the like counts.
            GroupLiveInfo(
                title = liveInfo.title ?: "",
                linkUrl = liveInfo.linkUrl ?: "",
                likeCount = broadcastId,
                viewCount = viewCount
            )
        } else {
            null
        }
    }

    private fun setGroupLiveInfo(liveInfo: GroupLiveInfo?) {
        groupLiveInfo.value = liveInfo
    }

    private fun setLiveInfo(liveInfo: GroupLiveInfoResponse?) {
        this.liveInfo.value = liveInfo
    }

    private fun setCountLoaded(isLoaded: Boolean) {
        isCountLoaded.value = isLoaded
    }

    private fun setInfoLoaded(isLoaded: Boolean) {
        isInfoLoaded.value = isLoaded
    }

    private fun setControlsEnabled(enabled: Boolean) {
        isControlsEnabled.value = enabled
    }

    // 그룹 정보와 카운트 로딩이 모두 끝났는지를 데이터스토어에 반영한다.
    private fun setupTimeMachine() {
        (viewerModel.getIsGroupLiveLoaded() as? MediatorLiveData<Boolean>)?.apply {
            // The data store's group-loaded flag is true only when finishedFlag is set and both
            // requests have finished, and any of the three sources changing recomputes it. If the
            // data store's LiveData is not a MediatorLiveData, the safe cast yields null and
            // nothing is wired.
            addSource(finishedFlag) {
                viewerModel.setGroupLiveLoaded(isFinishedFlagSet() && isInfoLoaded.value == true && isCountLoaded.value == true)
            }
            addSource(isInfoLoaded) {
                viewerModel.setGroupLiveLoaded(isFinishedFlagSet() && isInfoLoaded.value == true && isCountLoaded.value == true)
            }
            addSource(isCountLoaded) {
                viewerModel.setGroupLiveLoaded(isFinishedFlagSet() && isInfoLoaded.value == true && isCountLoaded.value == true)
            }
        }
    }

    /**
     * Both overrides resolve to the constructor's data store, so viewerModel and liveState are the
     * same object.
     */
    override val viewerModel: ViewerDataStore
        get() = dataStore

    override val liveState: ViewerDataSource
        get() = viewerModel
}
