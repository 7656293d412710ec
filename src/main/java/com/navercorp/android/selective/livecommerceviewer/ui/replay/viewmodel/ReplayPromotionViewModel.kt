/*
 * Decides whether the replay promotion area is shown, and opens the promotion page in a modal web
 * view. Promotion data is fetched when the screen turns on and cleared when it turns off. The
 * result goes into promotions, one of six LiveData sources feeding a MediatorLiveData. Any
 * emission from any source recomputes visibility from the current values of all inputs, and
 * promotionVisibility drops repeated equal values.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import app.live.button.LiveButton

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo

import app.viewer.state.DataStoreOwner

import logging.DebugLog
import com.naver.zentemex.logger.Logger2

import urls.ViewerUrls

/**
 * 리플레이 프로모션 ViewModel
 * 다시보기에서 프로모션/이벤트 영역 UI 상태를 관리하고,
 * 프로모션 데이터 요청 및 모달 웹뷰 열기를 처리합니다.
 */
class ReplayPromotionViewModel(
    protected override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel() {

    companion object {
        private val TAG: String = ReplayPromotionViewModel::class.java.simpleName
    }

    /**
     * Latest fetched result. It is null until a response arrives and becomes null again after the
     * screen turns off.
     */
    private val promotions = MutableLiveData<CalreDexPromotionsResult>()
    /**
     * Set on every source emission, often to the same value; promotionVisibility filters out those
     * repeats.
     */
    private val promotionVisible = MediatorLiveData<Boolean>()

    /**
     * 여러 상태를 조합해 계산된 최종 프로모션 표시 여부
     */
    val promotionVisibility: LiveData<Boolean> = promotionVisible.distinctUntilChanged()

    override val viewerModel: ViewerBaseState
        get() = dataStore

    /**
     * MediatorLiveData forwards source emissions only while it has an active observer. When it
     * becomes active, any source already holding a value delivers it, so the first observer
     * receives a computed value.
     */
    init {
        bindViewer()
        observeSources()
    }

    /**
     * 표시 여부를 계산하기 위한 입력 상태 소스 관찰
     */
    private fun observeSources() {
        // Each handler ignores the value it receives and rereads every input, so the pairing of
        // handler to source does not affect the result. For example, onLoginStateChanged follows
        // isChatInputShowingData and onPauseStateChanged follows isLandscapeData.
        promotionVisible.addSource(promotions, ::onPromotionsChanged)
        promotionVisible.addSource(broadcastStatusLive, ::onBroadcastStatusChanged)
        promotionVisible.addSource(dataStore.isPlayingData, ::onPlaybackStateChanged)
        promotionVisible.addSource(dataStore.isChatInputShowingData, ::onLoginStateChanged)
        promotionVisible.addSource(dataStore.isLandscapeData, ::onPauseStateChanged)
        // The bottom sheet state does not appear in the visibility calculation, but each change to
        // it still triggers a recompute.
        promotionVisible.addSource(dataStore.isBottomSheetShowingData, ::onStopStateChanged)
    }

    /**
     * 현재 상태 기준으로 프로모션 표시 여부 계산
     */
    private fun computePromotionVisible(): Boolean {
        // The checks run in order and the first match hides the area. A null landscape or chat
        // input value does not hide it, because only an exact true is compared.
        if (dataStore.isLandscapeData.value == true) return false
        // Hides when the result is null, its events are null, or the list is empty. For null,
        // null?.events gives null, and null != false is true. Only a non-empty list gives false
        // here and lets the check pass.
        if (promotions.value?.events?.isEmpty() != false) return false
        if (dataStore.isChatInputShowingData.value == true) return false
        // A null playing value, for example before playback reports its state, counts as playing.
        if (dataStore.isPlayingData.value == false) return false
        if (broadcastStatus?.isBlind() == true) return false
        // The modal web view state is not one of the observed sources, so a change to it has no
        // effect until some other source emits.
        if (isModalWebViewShowing) return false
        return true
    }

    private fun onPromotionsChanged(ignored: CalreDexPromotionsResult?) {
        setPromotionVisible(computePromotionVisible())
    }

    private fun onBroadcastStatusChanged(ignored: BroadcastStatus?) {
        setPromotionVisible(computePromotionVisible())
    }

    private fun onPlaybackStateChanged(ignored: Boolean?) {
        setPromotionVisible(computePromotionVisible())
    }

    private fun onLoginStateChanged(ignored: Boolean?) {
        setPromotionVisible(computePromotionVisible())
    }

    private fun onPauseStateChanged(ignored: Boolean?) {
        setPromotionVisible(computePromotionVisible())
    }

    private fun onStopStateChanged(ignored: Boolean?) {
        setPromotionVisible(computePromotionVisible())
    }

    /**
     * 특정 리플레이 라이브의 프로모션 데이터를 조회
     */
    private fun requestPromotion(liveId: Long) {
        // With the feature disabled no request is made. Promotions keeps its current value, and if
        // it was never set the area stays hidden.
        if (CalreDexViewerSdkUiConfigsManager.isPromotionEventEnable().not()) {
            return
        }
        DebugLog.debug(TAG, "CalreDexViewerLivePromotionViewModel > requestPromotion() > liveId = ${liveId}")
        // A failure is only logged. Promotions is left unchanged, so visibility keeps whatever the
        // last data produced.
        requestApi(
            action = { repository.getPromotions(liveId) },
            onNext = { response ->
                Logger2.info(
                    TAG,
                    "API 응답(성공) : v1/promotions - $TAG > requestPromotion() : " +
                            "\n(1) 요청데이터 : liveId=${liveId}" +
                            "\n(2) 응답데이터 : response=$response"
                )
                setPromotions(response)
            },
            onError = { error ->
                Logger2.error(
                    TAG,
                    "API 응답(실패) : v1/promotions - $TAG > requestPromotion() : " +
                            "\n(1) 요청데이터 : liveId=${liveId}" +
                            "\n(2) 응답에러 : errorCode=${error.errorCodeValue}, message=${error.messageValue}",
                    error.throwable
                )
            }
        )
    }

    override fun onScreenOnChanged(isScreenOn: Boolean) {
        super.onScreenOnChanged(isScreenOn)
        // Each screen-on fetches again. Screen-off sets promotions to null, which hides the area
        // through its source until new data arrives.
        if (isScreenOn) {
            requestPromotion(liveId = liveId)
        } else {
            setPromotions(null)
        }
    }

    /**
     * 프로모션 버튼 클릭 시 로그인 여부 확인 후 웹뷰 모달 열기
     */
    fun onPromotionButtonClick() {
        EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_EVENT_BT)
        // When a login is missing, the click is logged but no modal opens.
        if (needsLogin()) return

        val url = ViewerUrls.getPromotionsUrl(liveId, false)
        showModalWebView(
            ModalWebViewRequestInfo(
                viewType = ModalViewType.ExpandedViewType,
                headerType = ModalWebViewHeaderType.EmptyHeaderType(),
                url = url,
            )
        )
    }

    private fun setPromotionVisible(visible: Boolean) {
        promotionVisible.value = visible
    }

    /**
     * Setting value runs onPromotionsChanged at once while the mediator is active. LiveData
     * requires this call to be made on the main thread.
     */
    private fun setPromotions(promotion: CalreDexPromotionsResult?) {
        promotions.value = promotion
    }
}
