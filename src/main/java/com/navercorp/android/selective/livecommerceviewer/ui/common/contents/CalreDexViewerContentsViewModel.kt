/*
 * Holds the current viewer request info, loads related contents for that viewer and publishes them
 * to the UI through LiveData. When the pager scrolls, requestContents fetches either short-clip or
 * live contents, and the response fills four content types: recommended broadcasts, products,
 * short clips and exhibition. Each type gets two lists: a label list and a clickable item list.
 * Loading, empty and contents visibility are Boolean LiveData; finish, retry, open link, change
 * viewer and info changed are one-shot events. A click sends an event log and then a recommend
 * log, and the item's handler or link follows. setRequestInfo must be called before scrolling, or
 * no load happens.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsResponse
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.RecommendLogRequest
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.ui.common.pager.PagerStateFlags
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import contentsapi.ContentsRepository
import app.live.button.LiveButton as ShoppingLiveEventType
import kotlinx.coroutines.launch
import logging.ShoppingLiveViewerLogger as ShoppingLiveLogger
import recommendlogapi.RecommendLogRepository

/**
 * Every emit uses LiveData.setValue, so callers must stay on the main thread. Coroutines started
 * in viewModelScope resume on the main dispatcher, which keeps their emits valid.
 */
class CalreDexViewerContentsViewModel : ViewModel() {
    // region Member Variables
    private var viewerRequestInfo: CalreDexViewerRequestInfo? = null

    fun getViewerRequestInfo(): CalreDexViewerRequestInfo? = viewerRequestInfo

    /**
     * Both repositories are created lazily on first use, so a ViewModel that never loads or logs
     * never builds them.
     */
    private val contentsRepository: ContentsRepository by lazy { ContentsRepository() }

    private val recommendLogRepository: RecommendLogRepository by lazy { RecommendLogRepository() }

    /**
     * True means the next onScrolled call starts a load. Only a scroll callback with an offset of
     * exactly zero sets it back to true.
     */
    private var autoLoad: Boolean = true

    /**
     * Each content type has a pair of lists. The Source list is built with isLabel = true and no
     * click handler. The Items list is built with isLabel = false and a click lambda that sends to
     * the matching click method. Both are replaced together on each successful load.
     */
    private val recommendBroadcastSource: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val recommendBroadcastLiveData: LiveData<List<BindingItem<*>>> = recommendBroadcastSource

    private val recommendBroadcastItems: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val recommendBroadcastItemLiveData: LiveData<List<BindingItem<*>>> = recommendBroadcastItems

    private val recommendProductSource: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val recommendProductLiveData: LiveData<List<BindingItem<*>>> = recommendProductSource

    private val recommendProductItems: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val recommendProductItemLiveData: LiveData<List<BindingItem<*>>> = recommendProductItems

    private val recommendJalvoVanSource: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val recommendJalvoVanLiveData: LiveData<List<BindingItem<*>>> = recommendJalvoVanSource

    private val recommendJalvoVanItems: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val recommendJalvoVanItemLiveData: LiveData<List<BindingItem<*>>> = recommendJalvoVanItems

    private val exhibitionSource: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val exhibitionLiveData: LiveData<List<BindingItem<*>>> = exhibitionSource

    private val exhibitionItems: MutableLiveData<List<BindingItem<*>>> = MutableLiveData()

    private val exhibitionItemLiveData: LiveData<List<BindingItem<*>>> = exhibitionItems

    /**
     * Unit events are not filtered, so each emission reaches active observers. Like any LiveData,
     * the last value is also delivered again to an observer that subscribes later.
     */
    private val onFinishSource: MutableLiveData<Unit> = MutableLiveData()

    private val onFinishLiveData: LiveData<Unit> = onFinishSource

    private val onRetrySource: MutableLiveData<Unit> = MutableLiveData()

    private val onRetryLiveData: LiveData<Unit> = onRetrySource

    private val onShowLoadingSource: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Repeated equal values are dropped. For example, two failed loads in a row set empty to true
     * twice, but observers see it only once.
     */
    private val onShowLoadingLiveData: LiveData<Boolean> = onShowLoadingSource.distinctUntilChanged()

    private val onChangeViewerSource: MutableLiveData<CalreDexViewerRequestInfo> = MutableLiveData()

    private val onChangeViewerLiveData: LiveData<CalreDexViewerRequestInfo> = onChangeViewerSource

    private val onOpenLinkSource: MutableLiveData<CalreDexViewerWebViewRequestInfo> = MutableLiveData()

    private val onOpenLinkLiveData: LiveData<CalreDexViewerWebViewRequestInfo> = onOpenLinkSource

    private val onShowEmptySource: MutableLiveData<Boolean> = MutableLiveData()

    private val onShowEmptyLiveData: LiveData<Boolean> = onShowEmptySource.distinctUntilChanged()

    private val onShowContentsSource: MutableLiveData<Boolean> = MutableLiveData()

    private val onShowContentsLiveData: LiveData<Boolean> = onShowContentsSource.distinctUntilChanged()

    private val onNotifyViewerInfoChangedSource: MutableLiveData<Unit> = MutableLiveData()

    private val onNotifyViewerInfoChangedLiveData: LiveData<Unit> = onNotifyViewerInfoChangedSource

    /**
     * Reads false when no request info is set or when its recommend value is null.
     */
    val enableRecommend: Boolean
        get() = viewerRequestInfo?.recommend ?: false

    /**
     * 로딩 상태 [LiveData].
     */
    val onShowLoading: LiveData<Boolean>
        get() = onShowLoadingLiveData

    /**
     * 추천 방송 목록 세팅 Source [LiveData].
     */
    fun getRecommendBroadcast(): LiveData<List<BindingItem<*>>> = recommendBroadcastLiveData

    /**
     * 추천 방송 목록 Item [LiveData].
     */
    fun getRecommendBroadcastItems(): LiveData<List<BindingItem<*>>> = recommendBroadcastItemLiveData

    /**
     * 추천 상품 목록 세팅 Source [LiveData].
     */
    fun getRecommendProduct(): LiveData<List<BindingItem<*>>> = recommendProductLiveData

    /**
     * 추천 상품 목록 Item [LiveData].
     */
    fun getRecommendProductItems(): LiveData<List<BindingItem<*>>> = recommendProductItemLiveData

    /**
     * 추천 숏 클립 목록 세팅 Source [LiveData].
     */
    fun getRecommendJalvoVan(): LiveData<List<BindingItem<*>>> = recommendJalvoVanLiveData

    /**
     * 추천 숏 클립 목록 Item [LiveData].
     */
    fun getRecommendJalvoVanItems(): LiveData<List<BindingItem<*>>> = recommendJalvoVanItemLiveData

    /**
     * 편성표 세팅 Source[LiveData].
     */
    fun getExhibition(): LiveData<List<BindingItem<*>>> = exhibitionLiveData

    /**
     * 편성표 세팅 Item[LiveData].
     */
    fun getExhibitionItem(): LiveData<List<BindingItem<*>>> = exhibitionItemLiveData

    /**
     * Viewer 종료 Event [LiveData].
     */
    val onFinish: LiveData<Unit>
        get() = onFinishLiveData

    /**
     * 재시도 Event [LiveData].
     */
    val onRetry: LiveData<Unit>
        get() = onRetryLiveData

    /**
     * 빈 화면 처리 [LiveData].
     */
    val onShowEmpty: LiveData<Boolean>
        get() = onShowEmptyLiveData

    /**
     * 콘텐츠 리스트 표시 [LiveData].
     */
    val onShowContents: LiveData<Boolean>
        get() = onShowContentsLiveData

    /**
     * 링크 클릭 Event [LiveData].
     */
    val onOpenLink: LiveData<CalreDexViewerWebViewRequestInfo>
        get() = onOpenLinkLiveData

    /**
     * Viewer 교체 Event [LiveData].
     */
    val onChangeViewer: LiveData<CalreDexViewerRequestInfo>
        get() = onChangeViewerLiveData

    /**
     * Viewer Info 객체가 변화되었을때 [LiveData].
     */
    val onNotifyViewerInfoChanged: LiveData<Unit>
        get() = onNotifyViewerInfoChangedLiveData
    // endregion

    // region Public Methods
    /**
     * 뒤로 가기 처리. 처리 하였으면 true 를 반환 한다.
     */
    fun onBackPressed(): Boolean {
        // Back is consumed only while the pager is at rest. While it scrolls, false is returned,
        // nothing is logged and the caller handles back itself.
        val scrolling = PagerStateFlags.isScrolling()
        if (!scrolling) {
            EventLogger.sendEvent(
                liveEvent = ShoppingLiveEventType.LIVE_LIVE_LAYER_BACK,
                liveReplayEvent = ShoppingLiveEventType.LIVE_LIVE_REPLAY_LAYER_BACK,
                jalvoVanEvent = ShoppingLiveEventType.LIVE_SHORT_CLIP_LAYER_BACK
            )

            // Finishing happens here only when the pager is idle, after the back event log is
            // sent.
            emitOnFinish()
        }

        return !scrolling
    }

    /**
     * 뒤로 가기 버튼을 클릭 하였을때 호출.
     */
    fun onBackClick() {
        // Unlike onBackPressed, this ignores pager state and always logs and then finishes.
        EventLogger.sendEvent(
            liveEvent = ShoppingLiveEventType.LIVE_LIVE_LAYER_BACK,
            liveReplayEvent = ShoppingLiveEventType.LIVE_LIVE_REPLAY_LAYER_BACK,
            jalvoVanEvent = ShoppingLiveEventType.LIVE_SHORT_CLIP_LAYER_BACK
        )

        emitOnFinish()
    }

    /**
     * 다시 로딩 시킬 수 있다.
     */
    fun onRetryClick() {
        // Clears the empty view before the retry event fires, so the UI leaves the error state
        // before any reload. This method does not call requestContents itself.
        emitOnShowEmpty(false)
        emitOnRetry()
    }

    /**
     * Pager 가 Scroll 일때 처리.
     */
    fun onScrolled(positionOffset: Float) {
        // Worked trace: with autoLoad true, the first callback (offset 0.3) loads and clears the
        // flag. A later callback at 0.6 does nothing. A callback at 0.0 sets the flag again, and
        // the following callback loads. A load also uses up the flag when no request info is set.
        when {
            autoLoad -> {
                requestContents()
                autoLoad = false
            }
            positionOffset == 0f -> autoLoad = true
        }
    }

    /**
     * [CalreDexViewerRequestInfo] 를 저장 해 놓는다.
     */
    fun setRequestInfo(calreDexViewerRequestInfo: CalreDexViewerRequestInfo) {
        // Only viewerId is compared. A new info object with the same id is dropped whole, even if
        // its other fields differ, and no change is signalled.
        viewerRequestInfo?.run {
            if (this.viewerId == calreDexViewerRequestInfo.viewerId) return
        }
        // Reached on the first call or when the id differs. The info is stored before the change
        // event, so observers reading getViewerRequestInfo see the new value.
        this.viewerRequestInfo = calreDexViewerRequestInfo
        emitOnNotifyViewerInfoChanged()
    }
    // endregion

    // region Internal Methods
    /**
     * 편성표 클릭.
     */
    private fun clickExhibition(bindingItem: BindingItem<*>) {
        // Items of any other type are ignored silently, with no event log and no recommend log.
        val exhibitionItem = bindingItem as? ExhibitionItem ?: return
        EventLogger.sendEvent(
            liveEvent = ShoppingLiveEventType.LIVE_LIVE_LAYER_EXH,
            liveReplayEvent = ShoppingLiveEventType.LIVE_LIVE_REPLAY_LAYER_EXH,
            jalvoVanEvent = ShoppingLiveEventType.LIVE_SHORT_CLIP_LAYER_EXH
        )

        // The arguments are positional: layer, action, a text value (the live title here), the
        // type tag, and the id as a string. The last two slots are null for this kind of click.
        requestRecommendLog(
            recommendLogRequest = RecommendLogRequest(
                LOG_VIEWER_LAYER,
                LOG_ACTION_CLICK,
                exhibitionItem.liveTitle,
                LOG_N_TYPE_BROADCAST,
                exhibitionItem.liveId.toString(),
                null,
                null
            ),
            callback = ExhibitionClickHandler(exhibitionItem, this)
        )
    }

    /**
     * 추천 방송 클릭.
     */
    private fun clickRecommendBroadcast(bindingItem: BindingItem<*>) {
        val recommendLiveItem = bindingItem as? CalreDexViewerRecommendLiveItem ?: return
        EventLogger.sendEvent(
            liveEvent = ShoppingLiveEventType.LIVE_LIVE_LAYER_LIVE,
            liveReplayEvent = ShoppingLiveEventType.LIVE_LIVE_REPLAY_LAYER_LIVE,
            jalvoVanEvent = ShoppingLiveEventType.LIVE_SHORT_CLIP_LAYER_LIVE
        )

        // Same shape as the exhibition log, but the text slot carries the recommend reason instead
        // of a title.
        requestRecommendLog(
            recommendLogRequest = RecommendLogRequest(
                LOG_VIEWER_LAYER,
                LOG_ACTION_CLICK,
                recommendLiveItem.recommendReason,
                LOG_N_TYPE_BROADCAST,
                recommendLiveItem.broadcastId.toString(),
                null,
                null
            ),
            callback = LiveClickHandler(recommendLiveItem, this)
        )
    }

    /**
     * 추천 숏 클립 클릭.
     */
    private fun clickRecommendJalvoVan(bindingItem: BindingItem<*>) {
        val recommendJalvoVanItem = bindingItem as? CalreDexViewerRecommendJalvoVanItem ?: return
        EventLogger.sendEvent(
            liveEvent = ShoppingLiveEventType.LIVE_LIVE_LAYER_SHORT_CLIP,
            liveReplayEvent = ShoppingLiveEventType.LIVE_LIVE_REPLAY_LAYER_SHORT_CLIP,
            jalvoVanEvent = ShoppingLiveEventType.LIVE_SHORT_CLIP_LAYER_SHORT_CLIP
        )

        // Uses the short-clip type tag and the short-clip id. The handler again runs after the log
        // call completes.
        requestRecommendLog(
            recommendLogRequest = RecommendLogRequest(
                LOG_VIEWER_LAYER,
                LOG_ACTION_CLICK,
                recommendJalvoVanItem.recommendReason,
                LOG_N_TYPE_JALVOVAN,
                recommendJalvoVanItem.jalvovanId.toString(),
                null,
                null
            ),
            callback = JalvoVanClickHandler(recommendJalvoVanItem, this)
        )
    }

    /**
     * 추천 상품 클릭.
     */
    private fun clickRecommendProduct(bindingItem: BindingItem<*>) {
        val recommendProductItem = bindingItem as? CalreDexViewerRecommendProductItem ?: return
        EventLogger.sendEvent(
            liveEvent = ShoppingLiveEventType.LIVE_LIVE_LAYER_ITEM,
            liveReplayEvent = ShoppingLiveEventType.LIVE_LIVE_REPLAY_LAYER_ITEM,
            jalvoVanEvent = ShoppingLiveEventType.LIVE_SHORT_CLIP_LAYER_ITEM
        )

        // Product logs fill different slots: imageUrl in the text slot, null type and id, and
        // brand and title in the last two positions. No callback is passed.
        requestRecommendLog(
            recommendLogRequest = RecommendLogRequest(
                LOG_VIEWER_LAYER,
                LOG_ACTION_CLICK,
                recommendProductItem.imageUrl,
                null,
                null,
                recommendProductItem.brand,
                recommendProductItem.title
            )
        )
        // The link opens at once, without waiting for the log call. The subtitle is used as the
        // link URL, and a null subtitle opens nothing.
        onClickProduct(recommendProductItem.subtitle)
    }

    /**
     * 추천 상품 클릭 시 처리.
     *
     * @param linkUrl 연결될 Url
     */
    private fun onClickProduct(linkUrl: String?) {
        ShoppingLiveLogger.info(TAG, "$TAG > onClickProduct > linkUrl:$linkUrl > ${viewerRequestInfo?.toLogString()}")
        delegateOpenLink(linkUrl)
    }

    /**
     * 서버 API Exception 발생 하였을때 처리.
     */
    private fun onRequestContentsFailed(throwable: Throwable) {
        ShoppingLiveLogger.error(
            TAG,
            "$TAG > requestContents > API 실패 > message:${throwable.message} > ${viewerRequestInfo?.toLogString()}",
            throwable
        )
        // On failure, loading is hidden and the empty view is shown. The content lists keep
        // whatever values they held from an earlier success.
        emitOnShowLoading(false)
        emitOnShowEmpty(true)
        emitOnShowContents(false)
    }

    /**
     * 서버 API  성공 하였을때 처리.
     */
    private fun onRequestContentsSucceeded(contentsResponse: ContentsResponse) {
        ShoppingLiveLogger.info(
            TAG,
            "$TAG > requestContents > API 성공 > response:$contentsResponse > ${viewerRequestInfo?.toLogString()}"
        )
        emitOnShowLoading(false)
        // Empty and contents visibility are always opposite, both taken from the same isEmpty
        // result.
        emitOnShowEmpty(contentsResponse.isEmpty())
        emitOnShowContents(!contentsResponse.isEmpty())

        // Label lists get no click handler, so only the Items lists react to taps.
        recommendBroadcastSource.value = contentsResponse.buildItems(ContentsType.RECOMMEND_BROADCAST, true)
        recommendBroadcastItems.value = contentsResponse.buildItems(
            type = ContentsType.RECOMMEND_BROADCAST,
            isLabel = false,
            onClick = {
                clickRecommendBroadcast(it)
            }
        )

        recommendProductSource.value = contentsResponse.buildItems(ContentsType.RECOMMEND_PRODUCT, true)
        recommendProductItems.value = contentsResponse.buildItems(
            type = ContentsType.RECOMMEND_PRODUCT,
            isLabel = false,
            onClick = {
                clickRecommendProduct(it)
            }
        )

        recommendJalvoVanSource.value = contentsResponse.buildItems(ContentsType.RECOMMEND_JALVOVAN, true)
        recommendJalvoVanItems.value = contentsResponse.buildItems(
            type = ContentsType.RECOMMEND_JALVOVAN,
            isLabel = false,
            onClick = {
                clickRecommendJalvoVan(it)
            }
        )

        exhibitionSource.value = contentsResponse.buildItems(ContentsType.EXHIBITION, true)
        exhibitionItems.value = contentsResponse.buildItems(
            type = ContentsType.EXHIBITION,
            isLabel = false,
            onClick = {
                clickExhibition(it)
            }
        )
    }

    /**
     * 관련된 콘텐츠 목록을 서버로 부터 호출 하는 함수.
     */
    private fun requestContents() {
        // The snapshot taken here is used for the whole request, so a setRequestInfo call during
        // the request does not change which id is fetched.
        val requestInfo = viewerRequestInfo ?: return
        viewModelScope.launch {
            runCatching {
                // Loading is shown inside the coroutine, right before the repository call. An
                // exception in either step goes to onFailure.
                emitOnShowLoading(true)
                requestInfo.run {
                    val id = viewerId
                    // A value of true fetches short-clip contents by id. Any other value falls
                    // through to live contents.
                    when (isJalvoVan) {
                        true -> contentsRepository.getJalvoVanContents(id)
                        else -> contentsRepository.getLiveContents(id)
                    }
                }
            }.onSuccess {
                onRequestContentsSucceeded(it)
            }.onFailure {
                onRequestContentsFailed(it)
            }
        }
    }

    /**
     * Viewer를 교체 하는 함수.
     */
    internal fun delegateChangeViewerUrl(url: String?) {
        when {
            // Null, empty or whitespace-only URLs are logged with the current viewerId and
            // dropped, with no event.
            url.isNullOrBlank() -> {
                ShoppingLiveLogger.error(
                    TAG,
                    "$TAG > changeViewer url error > viewerId:${viewerRequestInfo?.viewerId} > url:$url"
                )
                return
            }
        }

        // The new request info is built from the URL alone. The current viewerRequestInfo is not
        // changed here.
        onChangeViewerSource.value = CalreDexViewerRequestInfo(url)
    }

    /**
     * 컨텐츠에 대한 통계를 서버로 부터 호출하는 함수.
     */
    private fun requestRecommendLog(
        recommendLogRequest: RecommendLogRequest,
        callback: (() -> Unit)? = null
    ) {
        // The callback runs on both branches, so navigation after a click never depends on the log
        // call succeeding. It is only delayed until that call returns.
        viewModelScope.launch {
            runCatching {
                recommendLogRepository.sendRecommendLog(recommendLogRequest)
            }.onSuccess {
                ShoppingLiveLogger.info(
                    TAG,
                    "$TAG > requestRecommendLog-API(성공) > recommendLogRequest:$recommendLogRequest > ${viewerRequestInfo?.toLogString()}"
                )
                callback?.invoke()
            }.onFailure {
                ShoppingLiveLogger.error(
                    TAG,
                    "$TAG > requestRecommendLog-API(실패) > recommendLogRequest:$recommendLogRequest > message:${it.message} > ${viewerRequestInfo?.toLogString()}",
                    it
                )
                callback?.invoke()
            }
        }
    }

    /**
     * 빈 화면 처리 [LiveData] 값 변경 전달.
     */
    private fun emitOnShowEmpty(show: Boolean) {
        onShowEmptySource.value = show
    }

    /**
     * 콘텐츠 리스트 처리 [LiveData] 값 변경 전달.
     */
    private fun emitOnShowContents(show: Boolean) {
        onShowContentsSource.value = show
    }

    /**
     * 로딩 표시 [LiveData] 값 변경 전달.
     */
    private fun emitOnShowLoading(show: Boolean) {
        onShowLoadingSource.value = show
    }

    /**
     * 링크 클릭 Event [LiveData] 값 변경 전달.
     */
    internal fun delegateOpenLink(url: String?) {
        // Only null is filtered. An empty or blank URL is still wrapped and emitted, unlike the
        // check in delegateChangeViewerUrl.
        url ?: return
        onOpenLinkSource.value = CalreDexViewerWebViewRequestInfo(url)
    }

    /**
     * Viewer Info 변경시 전달.
     */
    private fun emitOnNotifyViewerInfoChanged() {
        // Emits Unit, which carries no data. Observers read the new info through
        // getViewerRequestInfo.
        onNotifyViewerInfoChangedSource.value = Unit
    }

    /**
     * 재시도 Event [LiveData] 값 변경 전달.
     */
    private fun emitOnRetry() {
        onRetrySource.value = Unit
    }

    /**
     * Viewer 종료 Event [LiveData] 값 변경 전달.
     */
    private fun emitOnFinish() {
        onFinishSource.value = Unit
    }
    // endregion

    // region Constants
    companion object {
        /**
         * Used both as the log tag and as the prefix inside each log message.
         */
        internal val TAG = CalreDexViewerContentsViewModel::class.java.simpleName
        /**
         * These fill the layer, action and type slots of every RecommendLogRequest sent from this
         * class.
         */
        private const val LOG_VIEWER_LAYER = "VIEWER_RIGHT_LAYER"
        private const val LOG_ACTION_CLICK = "CLICK"
        private const val LOG_N_TYPE_BROADCAST = "BROADCAST"
        private const val LOG_N_TYPE_JALVOVAN = "JALVOVAN"
    }
    // endregion
}
