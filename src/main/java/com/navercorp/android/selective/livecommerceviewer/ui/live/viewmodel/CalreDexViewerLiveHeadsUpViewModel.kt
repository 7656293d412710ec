/*
 * Shows heads-up layers one at a time. Layers come from the host's external notices, new layer
 * notices in the extras, reward messages from the store and promotion events. Each one must pass
 * validation, then waits in a FIFO queue and is published through headsUpLayer.
 * isHeadsUpLayerShowing works as the gate. The view reports visibility back through
 * updateHeadsUpVisibility, and the next layer leaves the queue only on a later dequeue call made
 * while the gate is open. Link clicks open a modal web view.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event2.EventBus
import app.event2.ViewerEvents
import app.live.HeadsUpLayerType
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataResult
import com.navercorp.android.selective.livecommerceviewer.tools.utils.UrlUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import coupon.CalreDexExtraRequestParams
import coupon.CalreDexExtraResult
import kotlinx.coroutines.launch
import log.DebugLog
import viewer.LiveChatUser
import viewer.ViewerDataSource
import viewer.ViewerDataStore
import java.util.LinkedList
import java.util.Queue

/**
 * 라이브 헤드업 레이어(공지, 프로모션, 답글 등)를 한 번에 하나씩 큐에서 꺼내 보여주는 뷰모델
 */
internal class CalreDexViewerLiveHeadsUpViewModel(
    private val dataStore: ViewerDataStore,
) : CalreDexViewerLiveBaseViewModel() {

    companion object {
        internal val TAG: String = CalreDexViewerLiveHeadsUpViewModel::class.java.simpleName
    }

    override val liveState: ViewerDataSource
        get() = dataStore

    /**
     * First in, first out: layers show in the order they were accepted.
     */
    private val headsUpLayerQueue: Queue<HeadsUpLayer> = LinkedList()
    /**
     * True from the moment a layer is published until the view reports it hidden.
     */
    private var isHeadsUpLayerShowing = false

    private val _headsUpLayer = MutableLiveData<HeadsUpLayer>()
    val headsUpLayer: LiveData<HeadsUpLayer> = _headsUpLayer

    /** true 이면 레이어 높이를 잡는다. */
    private val _layerHeightFlag = MutableLiveData<Boolean>()
    val layerHeightFlag: LiveData<Boolean> = _layerHeightFlag

    /** true 이면 레이어가 자체 링크/답글 동작을 가져, 카드 자체는 클릭을 받지 않는다. */
    private val _layerClickableFlag = MutableLiveData<Boolean>()
    val layerClickableFlag: LiveData<Boolean> = _layerClickableFlag

    private val _chatUserEvent = MutableLiveData<LiveChatUser>()
    val chatUserEvent: LiveData<LiveChatUser> = _chatUserEvent

    /** The id of the last layer notice from the extras, so a poll does not show it again. */
    private var layerNoticeId: Long? = null

    /**
     * Only events for this live's id become notice layers, built from the event's image and
     * message.
     */
    init {
        bindViewer()
        // The host's external notices (CalreDex.showNotice) for this broadcast, while the page lives.
        disposables.add(EventBus.observeEvents().ofType(ViewerEvents.ShowExternalNoticeEvent::class.java)
            .map { it.showExternalNoticeInfo }.filter { it.liveId == liveId }
            .subscribe { validateAndEnqueueLayer(HeadsUpLayer.Notice(imageUrl = it.imageURL, title = it.message)) })
    }

    fun validateAndEnqueueLayer(layer: HeadsUpLayer) {
        // Layers requested while the auth overlay is up, or hidden by the host config, are dropped.
        if (isAuthRequired() || CalreDexViewerSdkUiConfigsManager.isHideHeadsUpLayer(layer)) {
            return
        }
        // Offering and then dequeuing at once shows the layer immediately when nothing is on
        // screen. For example, with A showing, B is only queued.
        headsUpLayerQueue.offer(layer)
        dequeueHeadsUpLayer()
    }

    fun dequeueHeadsUpLayer() {
        if (isHeadsUpLayerShowing) {
            return
        }
        // An empty queue leaves the current state unchanged.
        val layer = headsUpLayerQueue.poll() ?: return
        DebugLog.d(TAG, "dequeueHeadsUpLayer > liveId=$liveId, layer=${layer::class.java.simpleName}")
        // The gate closes before publishing. LiveData delivers to observers synchronously, so a
        // layer enqueued by an observer waits in the queue.
        isHeadsUpLayerShowing = true
        _layerHeightFlag.value = true
        // Notice, chat, promotion-start and promotion-not-winner layers set true; every other type
        // sets false.
        _layerClickableFlag.value = layer is HeadsUpLayer.Notice || layer is HeadsUpLayer.Chat ||
                layer is HeadsUpLayer.PromotionStart || layer is HeadsUpLayer.PromotionIsNotWinner
        _headsUpLayer.value = layer
    }

    fun updateHeadsUpVisibility(isShowing: Boolean) {
        // Reporting false reopens the gate; the queue is drained only by the next dequeue call.
        isHeadsUpLayerShowing = isShowing
        _layerHeightFlag.value = isShowing
        viewModelScope.launch(block = UpdateHeadsUpLayerShowingContinuation(isShowing, this))
    }

    fun handleHeadsUpLayerLink(url: String?) {
        // Takes the first URL found in the text; null text, or text without a URL, opens nothing.
        val validUrl = UrlUtils.findFirstUrl(url ?: "") ?: return
        // Opens expanded while auth is required and at half height otherwise.
        showModalWebView(
            ModalWebViewRequestInfo(
                if (isAuthRequired()) ModalViewType.ExpandedViewType else ModalViewType.HalfViewType,
                ModalWebViewHeaderType.create(),
                validUrl
            )
        )
    }

    fun onWinNckHeadsUpClick(layer: HeadsUpLayer.PromotionIsNotWinner) {
        handleHeadsUpLayerLink(layer.link)
    }

    fun onNewEventHeadsUpClick(layer: HeadsUpLayer.PromotionStart) {
        handleHeadsUpLayerLink(layer.link)
    }

    /** The watching reward's notice, which the store tells the page's tabs. */
    private val rewardNoticeShower = object : viewer.LiveViewerListener {
        override fun showMessage(value: String) = validateAndEnqueueLayer(HeadsUpLayer.RewardNotice(message = value))
    }.also(dataStore::addTab)

    override fun onExtraResultChanged(value: CalreDexExtraResult, requestParams: CalreDexExtraRequestParams, isFirst: Boolean, requestTime: Long?) {
        // Only the notice stored under the LAYER type's name counts; without one, no layer is
        // made.
        val notice = value.recentNotice?.get(HeadsUpLayerType.LAYER.name) ?: return
        // The same notice id returned by repeated extras polls is shown only once.
        if (notice.noticeId == layerNoticeId) {
            return
        }
        layerNoticeId = notice.noticeId
        // Uses the broadcast's profile image, which is null while the live info is not loaded.
        validateAndEnqueueLayer(HeadsUpLayer.Notice(imageUrl = dataStore.liveInfo.value?.profileUrl, title = notice.message))
    }

    override fun onProductChanged(productInfo: CalreDexPromotionDataResult?) {
        // Promotion updates are handled in a coroutine on the view model scope.
        viewModelScope.launch(block = UpdateSocketPromotionContinuation(productInfo, this))
    }

    override fun onPromotionResult(promotionResult: CalreDexSessionIoPromotionWinnerDataResult) {
        viewModelScope.launch(block = UpdateSocketPromotionWinnerContinuation(promotionResult, this))
    }
}
