package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.naver.zentemex.player.PlayerEventListener as EventListener
import com.naver.zentemex.ui.listener.PlayerListener as UiEventListener
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ChatActionType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isInProgress
import com.navercorp.android.selective.livecommerceviewer.data.common.model.upsertProduct
import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveEventState
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.live.button.LogEvent
import app.live.button.LiveButton
import logger.Logger
import logger.ShoppingLiveViewerLogger
import urls.ViewerUrls
import viewer.CalreDexViewModel
import viewer.LiveChatUser
import viewer.ViewerDataSource
import viewer.ViewerDataStore

/**
 * 라이브 이벤트 관련 뷰 모델 클래스입니다.
 */
internal class CalreDexViewerLivePromotionViewModel(
    private val dataStore: ViewerDataStore,
) : CalreDexViewerLiveBaseViewModel(),
    EventListener,
    UiEventListener {
    /**
     * 프로모션 이벤트 내부 대기 큐입니다.
     */
    private val pendingEvents: Queue<LiveEventState> by lazy {
        LinkedList<LiveEventState>()
    }

    /**
     * 당첨자 모달이 표시된 상태인지 긑에 대해서 나타냅니다.
     */
    private val isWinnerShowing = MutableLiveData<Boolean>()

    /**
     * 프로모션 모달이 활성화된 상태인지 긑에 대해서 나타냅니다.
     */
    private val isPromotionEnabled = MutableLiveData<Boolean>()

    /**
     * 프로모션 모달이 시작된 상태인지 긑에 대해서 나타냅니다.
     */
    private val isPromotionStarted = MutableLiveData<Boolean>()

    /**
     * 모달 웹뷰가 표시된 상태인지 긑에 대해서 나타냅니다.
     */
    private val isShowingWebView = MutableLiveData<Boolean>()

    private val visibilityMediator = MediatorLiveData<Boolean>()

    val visibility: LiveData<Boolean> = visibilityMediator.distinctUntilChanged()

    private val promotionVisibleSource =
        MediatorLiveData<Boolean>()

    val promotionVisible: LiveData<Boolean> =
        promotionVisibleSource.distinctUntilChanged()

    val hasPromotionProducts: LiveData<Boolean> = roomLiveData.map { !it?.events.isNullOrEmpty() }.distinctUntilChanged()

    init {
        bindViewer()
        observeLiveState()
        observeVisibilitySources()
    }

    private fun observeLiveState() {
        // Evaluated on every change of any source added below, so each check reads the latest
        // value of all six inputs rather than only the one that fired.
        fun canShowPromotion(): Boolean {
            // An unset LiveData value is null, and every check here compares with true or false
            // exactly, so a value that has not arrived yet never blocks the promotion.
            // hidden in landscape, while writing a chat, with the UI hidden or a modal web view open
            if (alarmShown.value == true) return false

            val events = getCurrentLive()?.events
            if (events.isNullOrEmpty()) return false

            if (connectionLiveData.value == true) return false
            if (isUiVisible.value == false) return false
            if (isShowingWebView.value == true) return false

            // Hidden while the broadcast is inactive (none, blocked, aborted, blind); a null live
            // state lets the promotion show before any state is known.
            return alarmData.value?.isNormalState() != false
        }

        with(promotionVisibleSource) {
            addSource(roomLiveData) { setVisibleSource(canShowPromotion()) }
            addSource(alarmData) { setVisibleSource(canShowPromotion()) }
            addSource(isUiVisible) { setVisibleSource(canShowPromotion()) }
            addSource(connectionLiveData) { setVisibleSource(canShowPromotion()) }
            addSource(isShowingWebView) { setVisibleSource(canShowPromotion()) }
            addSource(alarmShown) { setVisibleSource(canShowPromotion()) }
        }
    }

    private val promotionResultSource =
        MutableLiveData<LiveChatUser>()
    val promotionResult: LiveData<LiveChatUser> = promotionResultSource

    /**
     * 프로모션 이벤트 UI 처리 동작 대기열에 추가된 모달을 실행합니다.
     */
    override fun onLikeChanged(liked: Boolean) {
        dispatchDelayedDialogEvent()
    }

    /**
     * 지연되어 발생된 이벤트 팝업을 실행합니다.
     */
    private fun dispatchDelayedDialogEvent() {
        viewModelScope.launch {
            delay(DIALOG_DELAY_MILLIS)
            // Each element is removed by poll() while forEach walks the same LinkedList, so the
            // iterator may skip entries or throw ConcurrentModificationException once more than
            // one event is queued; keep this in mind before enqueuing other event kinds.
            pendingEvents.forEach { state ->
                if (state == LiveEventState.PROMOTION_WINNER) {
                    // The payload lives on the shared LiveEventState.PROMOTION_WINNER constant, so
                    // it is whatever dispatchPromotionResult stored last.
                    val result = state.value as? LiveChatUser
                    result?.let { postPromotionResult(it) }
                }
                pendingEvents.poll()
            }
        }
    }

    override fun onScreenOnChanged(screenOn: Boolean) {
        super.onScreenOnChanged(screenOn)
        if (screenOn) {
            // A promotion fetch runs on every screen-on, so the list is refreshed after the screen
            // was off and socket updates may have been missed.
            requestPromotion(liveId = requestInfo.broadcastId)
        }
    }

    // The live page's overlay and the player UI's overlay report through the same callback.
    override fun onOverlayVisibilityChanged(isVisible: Boolean) {
        super<CalreDexViewerLiveBaseViewModel>.onOverlayVisibilityChanged(isVisible)
    }

    override fun onUpdateSocketPromotion(result: CalreDexPromotionDataResult?) {
        if (!CalreDexViewerSdkUiConfigsManager.isPromotionEventEnable()) return
        viewModelScope.launch {
            // upsertProduct merges the socket result into the current list; a null merge result leaves
            // every state untouched.
            val products = upsertProduct(roomLiveData.value, result)
            products?.let {
                // The old entry must be read before updatePromotions replaces it, or hasNewEvents
                // would compare the new entry with itself.
                val oldLive = getCurrentLive()
                updatePromotions(products)
                val currentLive = getCurrentLive()
                val hasNewEvents = currentLive?.hasNewEvents(oldLive)

                updateStates(
                    false,
                    canShowOnAir(alarmData.value),
                    isInProgress(result),
                    isShowingWebView.value
                )
            }
        }
    }

    override fun onUpdateSocketPromotionWinner(promotionResult: CalreDexSessionIoPromotionWinnerDataResult) {
        viewModelScope.launch {
            // A missing live status or a missing flag counts as not enabled, so winner results are
            // dropped until the status is known.
            if (alarmData.value?.isOnAirOrTemporary().isNotTrue()) return@launch
            if (promotionResult.id.isNullOrEmpty()) return@launch

            val userIdNo = CalreDexViewerSdkConfigsManager.getUserResultUserId()
            // A null winner list, or a null or blank own id, always means not a winner.
            val isWinner = promotionResult.chatWinnerIdNos?.let { winnerIdNos ->
                !userIdNo.isNullOrBlank() && winnerIdNos.contains(userIdNo)
            } ?: false

            onSuccessPromotionIsWinnerResult(isWinner, promotionResult)
        }
    }

    internal fun canShowOnAir(liveStatus: BroadcastStatus?): Boolean {
        if (liveStatus != BroadcastStatus.ONAIR) {
            return false
        }
        // Only an explicit false blocks; null (never set) lets the first ON_AIR update through.
        if (isPromotionEnabled.value == false) {
            return false
        }
        // Consumed once: the next call returns false until something sets the flag to true again.
        setPromotionEnabled(false)

        return true
    }

    /**
     * 당첨자인 경우 당첨 안내 팝업을 전달하고, 확인 시 당첨 URL을 지연 후 실행합니다.
     */
    private fun onSuccessPromotionIsWinnerResult(
        isWinner: Boolean,
        promotionResult: CalreDexSessionIoPromotionWinnerDataResult
    ) {
        if (isWinner) {
            dispatchPromotionResult(
                LiveChatUser.WinnerPopup(
                    winner = CalreDexViewerSdkConfigsManager.getUserResult(),
                    reward = promotionResult.reward,
                    onConfirm = {
                        EventLogger.logDetailEvent(LiveButton.LIVE_LIVE_DLV_INFO_BT)
                        if (it != null) {
                            // The URL is emitted only after WINNER_DELAY_MILLIS (1000 ms), which
                            // holds the landing page back after the user confirms.
                            Completable.timer(WINNER_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.computation())
                                .andThen(Single.just(it))
                                .applyIoMainSingle()
                                .subscribe({ url ->
                                    ShoppingLiveViewerLogger.info(
                                        TAG,
                                        "CalreDexViewerLivePromotionViewModel > onSuccessPromotionIsWinnerResult > url: $url"
                                    )
                                    // Inside the host app the URL opens in the host's web view;
                                    // elsewhere it opens in the expanded modal web view with a
                                    // header chosen from the URL.
                                    if (CalreDexViewerSdkConfigsManager.isNaverApp()) {
                                        CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested(url)
                                    } else {
                                        showModalWebView(
                                            ModalWebViewRequestInfo(
                                                viewType = ModalViewType.ExpandedViewType,
                                                headerType = ModalWebViewHeaderType.create(url),
                                                url = url
                                            )
                                        )
                                    }
                                }, { e ->
                                    ShoppingLiveViewerLogger.error(
                                        TAG,
                                        "CalreDexViewerLivePromotionViewModel > onSuccessPromotionIsWinnerResult > onError: " +
                                            e.message,
                                        e
                                    )
                                })
                                .addTo(disposables)
                        }
                    }
                )
            )
        }
    }

    private fun dispatchPromotionResult(result: LiveChatUser) {
        val liveStatus = alarmData.value
        val isBlindState = liveStatus?.isBlind.isTrue()

        // Winner popups are dropped outright, not queued, while the broadcast is blind.
        if (isBlindState) return

        val state = LiveEventState.PROMOTION_WINNER
        // Only one winner event can wait at a time; a second result arriving meanwhile is dropped,
        // not merged.
        if (containsPendingEvent(state)) return
        // While the promotion web view is open the popup is deferred to the queue and shown later by
        // dispatchDelayedDialogEvent; otherwise it is posted at once.
        if (isShowingWebView.value == true) {
            state.value = result
            enqueuePromotionEvent(state)
            return
        }
        postPromotionResult(result)
    }

    private fun requestPromotion(liveId: Long) {
        if (!CalreDexViewerSdkUiConfigsManager.isPromotionEventEnable()) return

        Logger.d(
            TAG,
            "CalreDexViewerLivePromotionViewModel > requestPromotion() > liveId = ${requestInfo.liveId}"
        )
        // Success and failure are handled by separate handler objects; the success handler gets
        // this view model so it can write the results back.
        requestApi(
            { agreementService.getPromotions(liveId) },
            PromotionRequestSuccessHandler(liveId, this),
            PromotionRequestErrorHandler(liveId)
        )
    }

    /**
     * 프로모션 관련 상태 값을 갱신합니다.
     *
     * @param isWinnerShowing 당첨자 표시 여부
     * @param isPromotionEnabled 프로모션 활성화 여부
     * @param isPromotionStarted 프로모션 시작 여부
     * @param isShowingWebView 웹뷰 표시 여부
     */
    internal fun updateStates(
        isWinnerShowing: Boolean,
        isPromotionEnabled: Boolean,
        isPromotionStarted: Boolean? = null,
        isShowingWebView: Boolean? = null
    ) {
        // Each setter writes its LiveData right away and every write makes computeVisibility run
        // again, so the order of these four writes changes which intermediate values visibility
        // sees.
        setWinnerShowing(isWinnerShowing)
        setPromotionEnabled(isPromotionEnabled)
        // Passing null clears the flag, and computeVisibility treats a null flag like false.
        setPromotionStarted(isPromotionStarted)
        setShowingWebView(isShowingWebView)
    }

    internal fun updatePromotions(value: CalreDexPromotionsResult) {
        viewerModel.setViewerState(value)
    }

    private fun setPromotionEnabled(value: Boolean) {
        isPromotionEnabled.value = value
    }

    private fun setShowingWebView(value: Boolean?) {
        isShowingWebView.value = value
    }

    private fun setWinnerShowing(value: Boolean) {
        isWinnerShowing.value = value
    }

    private fun setVisibleSource(value: Boolean) {
        promotionVisibleSource.value = value
    }

    private fun setPromotionStarted(value: Boolean?) {
        isPromotionStarted.value = value
    }

    private fun setVisibility(value: Boolean) {
        visibilityMediator.value = value
    }

    private fun postPromotionResult(result: LiveChatUser) {
        // The data store is updated before the observable value, so observers of promotionResult
        // already find the same user in the store.
        (viewerModel as? CalreDexViewModel)?.setViewerStatus(result)
        // setValue must run on the main thread; every caller here runs on viewModelScope or on a
        // main-thread callback.
        promotionResultSource.value = result
    }

    /**
     * 이벤트 UI 처리 동작을 대기열에 등록합니다.
     *
     * @param state 이벤트 상태 정보
     */
    private fun enqueuePromotionEvent(state: LiveEventState) {
        // Duplicate states are ignored, so the queue holds each LiveEventState at most once.
        if (containsPendingEvent(state)) return

        pendingEvents.offer(state)
    }

    private fun observeVisibilitySources() {
        fun computeVisibility(): Boolean {
            // Branches are checked in order, so a winner popup during ON_AIR wins over an enabled
            // promotion, and so on down the list.
            return when {
                isWinnerShowing.value == true &&
                    alarmData.value?.isOnAir() == true -> {
                    // The flag is consumed while its own change is being handled; that write fires
                    // computeVisibility again, which then falls through to the later branches.
                    setWinnerShowing(false)
                    true
                }

                (isPromotionEnabled.value == true) -> {
                    // Visible for this one pass whatever the broadcast status; the reset below
                    // fires a second pass that recomputes from the remaining flags.
                    setPromotionEnabled(false)
                    true
                }

                isPromotionStarted.value == true -> {
                    setPromotionStarted(false)
                    // Unlike the enabled case, a started promotion is shown only while ON_AIR,
                    // though the flag is consumed either way.
                    alarmData.value?.isOnAir() == true
                }

                isShowingWebView.value == true -> {
                    // The web-view flag is never reset here, so visibility keeps following the
                    // ON_AIR status until the flag itself changes.
                    alarmData.value?.isOnAir() == true
                }

                else -> false
            }
        }

        with(visibilityMediator) {
            addSource(isPromotionEnabled) { setVisibility(computeVisibility()) }
            addSource(isWinnerShowing) { setVisibility(computeVisibility()) }
            addSource(isPromotionStarted) { setVisibility(computeVisibility()) }
            addSource(alarmData) { setVisibility(computeVisibility()) }
            addSource(isShowingWebView) { setVisibility(computeVisibility()) }
        }
    }

    /**
     * 프로모션 이벤트 모달 노출 처리를 동의여부 확인 이후에 실행합니다.
     *
     * @param url 프로모션 랜딩 URL
     */
    private fun showPromotionWebViewWithDelay(url: String) {
        viewModelScope.launch {
            // The 500 ms delay holds back the modal after the consent flow returns, so the two web
            // views do not open together.
            delay(500)
            showPromotionWebView(url)
        }
    }

    /**
     * 프로모션 이벤트 모달을 노출합니다.
     *
     * @param url 이벤트 모달에 필요한 URL 데이터
     */
    private fun showPromotionWebView(url: String) {
        showModalWebView(
            ModalWebViewRequestInfo(
                viewType = ModalViewType.ExpandedViewType,
                headerType = ModalWebViewHeaderType.EmptyHeaderType(),
                url = url
            )
        )
    }

    /**
     * 프로모션 이벤트 동작을 처리합니다.
     */
    fun showPromotionAgreement() {
        EventLogger.logEvent(LogEvent.LIVE_EVENT_BT)

        val url = ViewerUrls.getPromotionsUrl(
            liveId = requestInfo.broadcastId,
            isLive = true
        )
        agreementHelper.apply {
            val requestInfo = ChatActionType.PROMOTION

            checkAgreement(
                requestInfo,
                { showPromotionWebView(url) },
                {
                    // Second callback, after consent is given: external viewers open at once;
                    // others wait for showPromotionWebViewWithDelay.
                    if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                        showPromotionWebView(url)
                    } else {
                        showPromotionWebViewWithDelay(url)
                    }
                },
                TAG
            )
        }
    }

    /**
     * 대기열에 이벤트가 있는지 반환합니다.
     *
     * @param state 이벤트 상태
     * @return true: 대기열에 있음, false: 대기열에 없음
     */
    private fun containsPendingEvent(state: LiveEventState) = pendingEvents.contains(state)

    /**
     * 뷰 모델이 사용하는 데이터 저장소를 반환합니다.
     */
    override val viewerModel: ViewerDataStore
        get() = dataStore

    override val liveState: ViewerDataSource
        get() = dataStore

    /**
     *
     * 현재 이벤트 정보를 반환합니다.
     *
     * @return 프로모션 목록
     */
    private fun getCurrentLive(): CalreDexPromotionsResult? =
        viewerModel.userInfo.value

    companion object {
        internal val TAG = CalreDexViewerLivePromotionViewModel::class.java.simpleName

        /**
         * 지연된 다이얼로그 이벤트 실행 전 대기 시간입니다.
         */
        private const val DIALOG_DELAY_MILLIS = 300L

        /**
         * Wait in milliseconds between confirming the winner popup and opening the winner URL.
         */
        private const val WINNER_DELAY_MILLIS = 1000L
    }
}
