/*
 * Drives the product list shown over a replay video. Player callbacks report the playback
 * position, and the code picks the product snapshot whose creation time that position has passed,
 * then publishes it as the replay item from which the bound list items are built. Snapshots come
 * from the replay extra result passed to onProductChanged or onPlayStarted, or from paged
 * repository requests. A request starts when playback nears the current paging mark or when a seek
 * begins, and only one runs at a time, tracked by replayRequestJob. A MediatorLiveData recomputes
 * list visibility whenever broadcast status, playing, seeking, index visibility or layout toggle
 * changes. A product tap either seeks the replay to the product's index time or opens a detail
 * page, and several paths emit the show event that getDismissEvent exposes as the close stream.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.naver.zentemex.player.PlayerEventListener
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ConsumableValue
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.millisToSeconds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.extension.secondsToMillis
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerController
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem as ExternalProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductBannerItem as ProductBannerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem as ProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.distinctLiveData
import app.viewer.state.DataStoreOwner
import app.live.button.LiveButton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import logging.DebugLog
import com.naver.zentemex.logger.Logger2
import app.shortform.ProductItem as ProductItemDisplay
import shopping.live.replay.CalreDexReplayExtraResult
import app.replay.model.CalreDexViewerReplayProductListResult
import app.replay.model.CalreDexViewerReplayProductResult

/**
 * Acts as ModalPagerController for back, forward and close, and as PlayerEventListener for play,
 * progress and seek. It writes MutableLiveData.value throughout, which LiveData only allows on the
 * main thread.
 */
class CalreDexViewerReplayProductViewModel(
        override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel(), ModalPagerController, PlayerEventListener {
    /**
     * Starts true and is set true again by applyReplayExtra and on screen-off. The first
     * onProgress after that clears it.
     */
    private var pendingReplayRefresh = true

    /**
     * Index of the product whose VOD tip should show. Only showVodProductTipIfNeeded writes it,
     * and only when shouldShowVodProductTip passes.
     */
    private val productIndex = MutableLiveData<Int>()
    private val productIndexLive: LiveData<Int> = productIndex

    /**
     * Replay position to publish to observers, holding milliseconds converted from a tapped
     * product's index seconds.
     */
    private val replayPosition = MutableLiveData<Long>()
    private val replayPositionLive: LiveData<Long> = replayPosition

    /**
     * Fed by the five sources added in observeReplayState and by a direct false on screen-off. The
     * exposed view applies distinctUntilChanged, so repeated equal results reach observers once.
     */
    private val productListEnabled = MediatorLiveData<Boolean>()
    private val productListEnabledLive: LiveData<Boolean> =
            productListEnabled.distinctUntilChanged()

    fun getProductListEnabledLiveData(): LiveData<Boolean> = productListEnabledLive

    /**
     * Current live-info snapshot whose product lists are swapped for the snapshot matching
     * playback. createProductItems maps replayItemLive, so each emission rebuilds the whole item
     * list.
     */
    private val replayItem = MutableLiveData<CalreDexViewerLiveInfoResult?>()
    val replayItemLive: LiveData<CalreDexViewerLiveInfoResult?> = replayItem.distinctLiveData()
    private fun setReplayItem(value: CalreDexViewerLiveInfoResult?) {
        replayItem.value = value
    }
    private fun getReplayItemValue() = replayItem.value

    private val selectedProductKey = MutableLiveData<String?>()
    private val selectedProductKeyLive: LiveData<String?> = selectedProductKey
    internal fun setSelectedProductKey(key: String?) {
        selectedProductKey.value = key
    }

    /**
     * Built during property initialization, so replayItemLive above must already be assigned.
     * Declaring this earlier would call map on an unassigned field.
     */
    private val productListItems: LiveData<List<BindingItem<*>>> = createProductItems()
    /**
     * Returns the raw snapshot stream, not the bound items.
     */
    fun getProductListLiveData(): LiveData<CalreDexViewerLiveInfoResult?> = replayItemLive
    fun getProductListItemsLiveData(): LiveData<List<BindingItem<*>>> = productListItems
    fun getReplayPositionLiveData(): LiveData<Long> = replayPositionLive
    fun getProductIndexLiveData(): LiveData<Int> = productIndexLive
    fun getSelectedProductKeyLiveData(): LiveData<String?> = selectedProductKeyLive

    /**
     * Public and reset on screen-off. While it is false and isFlagTrue() is false, the first
     * product with an index time is flagged in the list and the tip may show.
     */
    var isVodProductTipShownOnce = false
    /**
     * Paging cursor from the last extra result or response. checkLastProductsWindow passes it as
     * next, and a null value blocks that request.
     */
    private var replayNextCursor: Long? = null
    /**
     * Creation second of the first snapshot in the current list, or 0 when the list is null or
     * empty. It serves as the paging mark in checkLastProductsWindow.
     */
    private var lastProductsItemSecond: Long = 0L
    /**
     * Snapshots searched by updateCurrentProduct. Each extra result or response replaces the list
     * wholesale, with nothing merged.
     */
    private var replayProducts: List<CalreDexViewerReplayProductListResult>? = null
    /**
     * In-flight paging request. Its isActive state gates new requests, and a seek cancels it.
     */
    private var replayRequestJob: Job? = null
    /**
     * Created on first access, which happens inside the list mapping, after construction.
     */
    private val productActionCallbacks by lazy { ProductActionCallbacks(this) }
    /**
     * False until the first onPlayStarted and again after screen-off. Only play starts after the
     * first one re-apply the extra result.
     */
    private var replayStarted = false

    /**
     * Runs after every property initializer above, so the mediator and the LiveData fields exist
     * before sources are attached.
     */
    init {
        bindViewer()
        observeReplayState()
    }

    /**
     * Each source ignores its emitted value and recomputes from the current values of all inputs.
     * Sources only deliver while the distinct view has an active observer.
     */
    private fun observeReplayState() {
        val replayItemListener = productListEnabled
        replayItemListener.addSource(broadcastStatusLive) {
            setProductListEnabled(isProductListVisible())
        }
        replayItemListener.addSource(dataStore.isPlayingData) {
            setProductListEnabled(isProductListVisible())
        }
        replayItemListener.addSource(dataStore.isSeeking) {
            setProductListEnabled(isProductListVisible())
        }
        replayItemListener.addSource(dataStore.isReplayIndexVisibleData) {
            setProductListEnabled(isProductListVisible())
        }
        replayItemListener.addSource(dataStore.isLayoutToggledData) {
            setProductListEnabled(isProductListVisible())
        }
    }

    /**
     * Shows the list only when broadcastStatus is non-null and not live streaming, and layout
     * toggled, seeking and index visible are each false or null. A null broadcastStatus makes the
     * comparison null == false, which hides the list. Example: not live, layout null, seeking
     * false, index visible true gives false.
     */
    private fun isProductListVisible(): Boolean {
        val result = broadcastStatus?.isLiveStreaming() == false
                && dataStore.isLayoutToggledData.value.isNullOrFalse()
                && dataStore.isSeeking.value.isNullOrFalse()
                && dataStore.isReplayIndexVisibleData.value.isNullOrFalse()
        DebugLog.log(TAG, "${viewerRequestInfo.viewerId} result:$result, liveStatus:${broadcastStatus}, layoutToggled:${dataStore.isLayoutToggledData.value}" +
                ", isDraggingSeekBar.value.isNullOrFalse():${dataStore.isSeeking.value.isNullOrFalse()}, isHighlightVisible.value" +
                ".isNullOrFalse():${dataStore.isReplayIndexVisibleData.value.isNullOrFalse()}, ")
        return result
    }

    override fun canGoBack(): Boolean {
        // Shopping product count of the current snapshot, or 0 with no snapshot. With a live-only
        // snapshot one product allows going back; otherwise more than one is needed. For example,
        // with 1 product the result is true if live-only and false if not.
        val currentItem = getReplayItemValue()?.shoppingProducts?.size ?: 0
        return if (getReplayItemValue()?.isLiveOnly().isTrue) {
            currentItem >= 1
        } else {
            currentItem > 1
        }
    }

    override fun canGoForward(): Boolean {
        // With no snapshot the ?. chain yields null before isTrue is applied.
        return getReplayItemValue()?.isExpired().isTrue
    }

    override fun close() {
        // Closes through the same show event that getDismissEvent exposes.
        emitShowEvent()
    }

    override fun onProductChanged(value: CalreDexReplayExtraResult) {
        DebugLog.log(DEBUG_TAG, "[onProductChanged]")
        // Only replaces the snapshots, cursor and mark here. The displayed product changes on the
        // next onProgress.
        applyReplayExtra(value.replayProducts)
        DebugLog.log(DEBUG_TAG, "/////////////////////////////////////////////////////")
    }

    override fun onScreenOnChanged(screenOn: Boolean) {
        super.onScreenOnChanged(screenOn)
        // On screen-off, clearing replayStarted makes the next onPlayStarted skip the re-apply.
        // The direct false on the list flag lasts until a mediator source emits again.
        if (!screenOn) {
            isVodProductTipShownOnce = false
            setReplayStarted(false)
            setProductListEnabled(false)
            pendingReplayRefresh = true
        }
    }

    // True as soon as any listed product has an exposed index time.
    private fun hasAllReplayIndexes(): Boolean {
        return productListItems.value?.any {
            // Casts to ExternalProductItem or ProductItem depending on the config read now. Items
            // that fail the cast, such as banner items, count as not indexed.
            if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
                (it as? ExternalProductItem)?.productInfo?.replayExposedIndexTimeSec != null
            } else {
                (it as? ProductItem)?.model?.replayExposedIndexTimeSec != null
            }
        } ?: false
    }

    override fun navigateTo(cartUrl: String) {
        Logger2.log(TAG, "$TAG > onClickProductCart : cartUrl=$cartUrl, CalreDexViewerSdkConfigsManager.isExternalViewer()=${CalreDexViewerSdkConfigsManager.isExternalViewer()}")
        // In a non-external viewer, isFlagTrue() stops the cart from opening, and no click is
        // logged.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer() && isFlagTrue()) {
            return
        }

        EventLogger.sendClick(LiveButton.LIVE_LIVE_REPLAY_CART)
        // When both switches are on, the service app opens the url and the modal is closed.
        // Otherwise an expanded modal opens with its header built from the cart url.
        if (CalreDexViewerSdkConfigsManager.useServiceAppWebViewForProductDetail()
            && CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested(cartUrl)
            emitShowEvent()

        } else {
            showModalWebView(
                    ModalWebViewRequestInfo(
                            viewType = ModalViewType.ExpandedViewType,
                            headerType = ModalWebViewHeaderType.create(cartUrl),
                            url = cartUrl
                    )
            )
        }
    }

    override fun onPlayStarted() {
        // The first start only sets the flag. Later starts reload snapshots from the current extra
        // result, which replaces any pages fetched since then.
        if (replayStarted) {
            val replayExtraResult = replayExtraLive.value
            applyReplayExtra(replayExtraResult?.replayProducts)
        }
        setReplayStarted(true)
    }

    override fun onProgress(position: Long, duration: Long, bufferPercentage: Long) {
        // A position of -1 is skipped, and nothing runs until a replay extra result exists.
        if (position == -1L) {
            return
        }
        if (isReplayDataMissing()) return

        val playbackSecond = position.millisToSeconds()

        DebugLog.log(DEBUG_TAG, "[onProgress] currentSecond:$playbackSecond position:$position")

        // The product for this position is picked from the existing snapshots. The paging step
        // only starts a request, and its result is used on later ticks.
        updateCurrentProduct(position)
        checkLastProductsWindow(position)

        if (pendingReplayRefresh) {
            pendingReplayRefresh = false
        }
        DebugLog.log(DEBUG_TAG, "/////////////////////////////////////////////////////")
    }

    override fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {
        // Ignored until replay extra data exists.
        if (isReplayDataMissing()) return

        DebugLog.log(DEBUG_TAG, "[onSeekStarted] currentSecond:${targetPosition.millisToSeconds()} ")
        handleSeekStarted(targetPosition)
        DebugLog.log(DEBUG_TAG, "/////////////////////////////////////////////////////")
    }

    override fun onCleared() {
        // Cancels and drops the paging job before the base cleanup runs.
        cancelReplayProductsRequest("onCleared > 뷰모델 해제")
        super.onCleared()
    }

    fun openProductAndDismiss(url: String?) {
        // Emitting the show event after opening the link closes the product modal.
        showProductLink(url)
        emitShowEvent()
    }

    fun showProductLink(url: String?) {
        // External viewers also check the network and may use the service app web view. The other
        // path always uses the modal.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            showExternalProductDetail(url)
        } else {
            showCalreDexProductDetail(url)
        }
    }

    fun onClickBottomBanner3(url: String?) {
        // Unlike openProductAndDismiss, this opens the link without emitting the show event.
        Logger2.log(TAG, "$TAG > onClickBottomBanner() > 상품배너 url = $url")
        showProductLink(url)
    }

    fun onProductItemClicked(productItemDisplay: ProductItemDisplay) {
        // Stores true in session preferences regardless of config, while onProductItemSelected
        // stores the external-exposure switch. This path also emits the show event.
        SlSessionPreferences.setExternalProductItemClicked(true)
        showProductLink(productItemDisplay.getDetailUrl(viewerRequestInfo))
        emitShowEvent()
    }

    fun showVodProductTipIfNeeded(isFirstReplayExposedIndexProduct: Boolean, index: Int) {
        if (shouldShowVodProductTip(isFirstReplayExposedIndexProduct)) {
            productIndex.value = index
        }
    }

    fun onProductItemSelected(productItemDisplay: ProductItemDisplay) {
        SlSessionPreferences.setExternalProductItemClicked(CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose())
        showProductLink(productItemDisplay.getDetailUrl(viewerRequestInfo))
    }

    fun onProductInfoClicked(productInfo: CalreDexViewerProductInfo) {
        // If no listed item has an index time, the tap opens the product. Otherwise it seeks to
        // the product's index time, and a product without one does nothing.
        if (!hasAllReplayIndexes()) {
            onProductItemClicked(productInfo.productItemDisplay)
        } else if (productInfo.hasReplayExposedIndexTimeSec()) {
            setReplayPosition(productInfo.replayExposedIndexTimeSec.secondsToMillis())
            EventLogger.sendClick(LiveButton.LIVE_LIVE_REPLAY_ITEM_SECTION)
        }
    }

    private fun setReplayStarted(started: Boolean) {
        replayStarted = started
    }

    private fun setProductListEnabled(enabled: Boolean) {
        productListEnabled.value = enabled
    }

    private fun setReplayPosition(position: Long) {
        replayPosition.value = position
    }

    private fun checkLastProductsWindow(position: Long) {
        val playbackSecond = position.millisToSeconds()
        val lastProductSecond = lastProductsItemSecond

        // lastProductsItemSecond of 0 means no window is known, so no paging request is made.
        // Otherwise a request for the next page fires once playback reaches 5 seconds before that
        // mark; e.g. a mark of 120 starts requesting at second 115. Both the mark and
        // playbackSecond are in whole seconds.
        if (lastProductSecond != 0L && playbackSecond >= lastProductSecond - LAST_PRODUCTS_WINDOW_SECONDS) {
            // Fires on every progress tick inside the window. Repeats are dropped by
            // shouldBlockReplayRequest while the previous job is active, and a null cursor blocks
            // the request too.
            requestReplayProducts(includeBefore = false, next = replayNextCursor)
        } else {
            DebugLog.log(DEBUG_TAG, "[상품요청 안함] currentSecond:$playbackSecond replayLastProductsItemSecond:$lastProductSecond")
        }
    }

    /**
     * Unlike forward paging, a seek first cancels any in-flight request so the newest target wins.
     * It then asks with includeBefore=true, passing the seek target in milliseconds as next.
     */
    private fun handleSeekStarted(position: Long) {
        DebugLog.log(DEBUG_TAG, "[seek] currentSecond:${position.millisToSeconds()}")
        if (isRequestingReplayProducts2()) {
            cancelReplayProductsRequest("onReplaySeekStarted > 이전 요청 취소")
        }
        requestReplayProducts(includeBefore = true, next = position)
        DebugLog.log(DEBUG_TAG, "/////////////////////////////////////////////////////")
    }

    /**
     * A null result clears the snapshots and cursor and sets the mark to 0. That stops forward
     * paging until new data arrives.
     */
    private fun applyReplayExtra(replayProductListResult: CalreDexViewerReplayProductResult?) {
        replayProducts = replayProductListResult?.list
        replayNextCursor = replayProductListResult?.next
        lastProductsItemSecond = replayProductListResult?.list?.firstOrNull()?.createdAtMilli?.millisToSeconds() ?: 0L
        pendingReplayRefresh = true
    }

    /**
     * Returns early without base liveInfo. It picks the last snapshot, in list order, whose
     * creation second is at or before the playback second. For example, snapshots at seconds 10,
     * 40 and 70 with playback at second 55 pick the 40 one. If nothing qualifies, or the chosen
     * products are null, the current item stays as it is.
     */
    private fun updateCurrentProduct(position: Long) {
        val liveInfoResult = liveInfo ?: return
        val positionSecond = position.millisToSeconds()
        replayProducts?.lastOrNull { it.createdAtMilli.millisToSeconds() <= positionSecond }?.let { productListResult ->
            val products = productListResult.products ?: return@let
            // The copy keeps every other live-info field and replaces both product lists. An empty
            // list is still published, which clears the shown products.
            val viewInfo = liveInfoResult.copy(shoppingProducts = productListResult.products, externalProducts = productListResult.externalProducts)
            if (products.isEmpty()) {
                DebugLog.log(DEBUG_TAG, "[상품 없음] currentSecond:$positionSecond")
            } else {
                DebugLog.log(
                        DEBUG_TAG,
                        "[상품 보여줌] currentSecond:$positionSecond createdSecond:${productListResult.createdAtMilli.millisToSeconds()} size:${products.size} "
                )
            }
            setReplayItem(viewInfo)
            replayExtraLive.value?.replayProducts?.hasNext
        }
    }

    /**
     * On success the snapshots, cursor and mark are replaced as in applyReplayExtra, but
     * pendingReplayRefresh is left as it is. Failures only log, so the previous snapshots stay in
     * use.
     */
    private fun requestReplayProducts(includeBefore: Boolean, next: Long?) {

        DebugLog.log(DEBUG_TAG, "[상품 요청] includeBefore:$includeBefore next:$next")
        if (shouldBlockReplayRequest(next)) {
            DebugLog.log(DEBUG_TAG, "[상품요청 막힘] (replayExtraResult == null):${replayExtraLive.value == null} (liveId == 0):${liveId == 0L} (next==null):${next == null} 이미요청중:${isRequestingReplayProducts2()}")
            return
        }
        // next!! holds here because shouldBlockReplayRequest has already returned true for a null
        // next.
        replayRequestJob = requestApi(
                { repository.getReplayProducts(liveId, includeBefore, next!!, viewerRequestInfo.tr.orEmpty()) },
                { response ->
                    Logger2.log(
                            TAG,
                            "API 응답(성공) : v2/broadcast/{id}/replays/products - $TAG > requestReplayProducts() : \n(1) 요청데이터 : liveId=${liveId}, includeBefore=$includeBefore, next=$next, tr=${viewerRequestInfo.tr} \n(2) 응답데이터 : response=$response"
                    )
                    replayProducts = response.list
                    replayNextCursor = response.next
                    lastProductsItemSecond = response.list?.firstOrNull()?.createdAtMilli?.millisToSeconds() ?: 0L
                },
                { error ->
                    Logger2.error(
                            TAG,
                            "API 응답(실패) : v2/broadcast/{id}/replays/products - $TAG > requestGroupLiveCount() : \n(1) 요청데이터 : liveId=${liveId}, includeBefore=$includeBefore, next=$next, tr=${viewerRequestInfo.tr} \n(2) 응답에러 : errorCode=${error.errorCode}, message=${error.message}",
                            error.throwable
                    )
                }
        )
        DebugLog.log(
                DEBUG_TAG,
                "$TAG > requestReplayProducts > ${viewerRequestInfo.toLogString()} ==> tr:${viewerRequestInfo.tr}"
        )
    }

    private fun shouldBlockReplayRequest(next: Long?): Boolean {
        // Blocks when liveId is 0, next is null, a request is active, or the network is
        // disconnected.
        val needBLockRequest = liveId == 0L
                || next == null
                || isRequestingReplayProducts2()
                || NetworkCallbackHelper.isDisconnected()
        DebugLog.log(
                DEBUG_TAG,
                "needBLockRequest > ${needBLockRequest}, \n" +
                        "liveId == 0L > ${liveId == 0L}, "
                        + "next == null > ${next == null}, "
                        + "isRequestingReplayProducts() > ${isRequestingReplayProducts2()}, "
                        + "NetworkCallbackHelper.isDisconnected() > ${NetworkCallbackHelper.isDisconnected()}"
        )
        return needBLockRequest
    }

    /**
     * A null job counts as not requesting.
     */
    private fun isRequestingReplayProducts2() = replayRequestJob?.isActive.isTrue

    private fun cancelReplayProductsRequest(message: String) {
        // Nulling the reference makes isRequestingReplayProducts2 false at once, so a new request
        // can start right after.
        replayRequestJob?.cancel(CancellationException(message, Exception()))
        replayRequestJob = null
    }

    private fun isReplayDataMissing(): Boolean {
        return replayExtraLive.value == null
    }

    private fun showExternalProductDetail(url: String?) {
        // A null or blank url shows the no-network snack bar and stops. A disconnected network
        // returns with no feedback. Otherwise the service app branch closes the modal, and the
        // modal branch builds its header from the snapshot's nickname and profile url, either of
        // which may be null.
        if (url.isNullOrBlank()) {
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNoNetworkInfo())
            Logger2.error(TAG, "showExternalViewerProductDetailWebView(): url = $url")
            return
        }
        if (NetworkCallbackHelper.isDisconnected()) return
        if (CalreDexViewerSdkConfigsManager.useServiceAppWebViewForProductDetail()
            && CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested(url)
            emitShowEvent()

        } else {
            val productInfo = getReplayItemValue()
            val productInfo1 = getReplayItemValue()
            val webViewInfo = ModalWebViewRequestInfo(
                viewType = ModalViewType.ExpandedViewType,
                headerType = ModalWebViewHeaderType.create(
                    productInfo?.nickname,
                    productInfo1?.profileUrl
                ),
                url = url
            )
            showModalWebView(webViewInfo)
        }
    }

    private fun showCalreDexProductDetail(url: String?) {
        // Same blank-url handling as the external path, but with no network check and no service
        // app branch.
        if (url.isNullOrBlank()) {
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNoNetworkInfo())
            Logger2.error(TAG, "showCalreDexViewerProductDetailWebView(): url = $url")
            return
        }

        val productInfo = getReplayItemValue()
        val productInfo1 = getReplayItemValue()
        val webViewInfo = ModalWebViewRequestInfo(
            viewType = ModalViewType.ExpandedViewType,
            headerType = ModalWebViewHeaderType.create(
                productInfo?.nickname,
                productInfo1?.profileUrl
            ),
            url = url
        )
        showModalWebView(webViewInfo)
    }

    private fun createProductItems(): LiveData<List<BindingItem<*>>> {
        // Chooses the source list by reading the config at each emission. With external exposure,
        // live-only products become banner items with no index time and no highlight, and the rest
        // become external items. Otherwise each shopping product becomes a ProductItem. A null
        // external list becomes an empty ArrayList, and a null shopping list maps to an empty
        // list.
        return replayItemLive.map { lastInfoResult ->
            val productItems: List<BindingItem<*>>? = if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
                lastInfoResult?.externalProducts
                    ?.map { product ->
                        if (product.isLiveOnly()) {
                            ProductBannerItem(
                                CalreDexViewerProductInfo(
                                    product,
                                    lastInfoResult.getItemStatus(),
                                    viewerRequestInfo.viewerType,
                                    null,
                                    false
                                ),
                                ProductItemClickHandler(this, product)
                            )
                        } else {
                            // Recomputed for each product, but it depends only on the whole list,
                            // so every item sees the same key.
                            val matchingShowProductKey = findFirstShownProductKey(lastInfoResult.externalProducts)
                            ExternalProductItem(
                                CalreDexViewerProductInfo(
                                    product,
                                    lastInfoResult.getItemStatus(),
                                    viewerRequestInfo.viewerType,
                                    getExposedIndexTimeSec2(product.badgeText),
                                    product.badgeText == matchingShowProductKey
                                ),
                                productActionCallbacks
                            )
                        }
                    }
            } else {
                val productResults = lastInfoResult?.shoppingProducts ?: listOf()
                val matchingShowProductKey = findFirstShownProductKey(productResults)

                productResults.map { product ->
                    ProductItem(
                        CalreDexViewerProductInfo(
                            product,
                            lastInfoResult?.getItemStatus(),
                            viewerRequestInfo.viewerType,
                            getExposedIndexTimeSec2(product.badgeText),
                            product.badgeText == matchingShowProductKey
                        ),
                        productActionCallbacks
                    )
                }
            }
            productItems ?: ArrayList()
        }
    }

    private fun findFirstShownProductKey(productResults: List<ProductItemDisplay>): String? {
        // Returns null once the tip has been shown or while isFlagTrue() holds. Otherwise it
        // returns the badgeText of the first product that has an index time.
        return if (!isVodProductTipShownOnce && !isFlagTrue()) {
            productResults.firstOrNull { isProductExposedAtCurrentTime(it) }?.badgeText
        } else {
            null
        }
    }

    private fun isProductExposedAtCurrentTime(product: ProductItemDisplay): Boolean {
        // True when an index entry exists for the product's badgeText. The playback position is
        // not consulted.
        val show = getExposedIndexTimeSec2(product.badgeText) != null
        DebugLog.log(
                DEBUG_TAG,
                "show > $show, " +
                        "(getReplayExposedIndexTimeSec(productResult.getProductKey()) != null) > ${getExposedIndexTimeSec2(product.badgeText) != null}"
        )
        return show
    }

    private fun shouldShowVodProductTip(isFirstReplayExposedIndexProduct: Boolean): Boolean {
        // Uses the same two gates as findFirstShownProductKey, plus the caller's
        // first-indexed-product flag.
        val show = !isVodProductTipShownOnce && !isFlagTrue() && isFirstReplayExposedIndexProduct
        DebugLog.log(DEBUG_TAG, "[${viewerRequestInfo.viewerId}] show > $show, "
                + " vodProductTipShownOnce.not() > ${!isVodProductTipShownOnce}, "
                + "isLandscapePossible().not() > ${!isFlagTrue()}, "
                + "isFirstReplayExposedIndexProduct > $isFirstReplayExposedIndexProduct "
        )
        return show
    }

    private fun getExposedIndexTimeSec2(productKey: String?): Long? {
        // A null or empty key returns null without searching. Otherwise the result is the
        // indexTimeSec of the first matching replay index, or null with no extra result, no
        // indices or no match.
        if (productKey.isNullOrEmpty()) {
            return null
        }
        return replayExtraLive.value?.replayIndices?.firstOrNull {
            it.isMatchingProduct(productKey)
        }?.indexTimeSec
    }

    /**
     * The close event stream: each close of the product modal.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDismissEvent(): LiveData<ConsumableValue<Unit>> {
        // The generic type is erased at runtime, so this cast succeeds for any LiveData. A wrong
        // element type would only show up when a value is read.
        return showEvent as LiveData<ConsumableValue<Unit>>
    }

    override fun getPageState(): LiveData<BroadcastStatus> {
        // The page state is the broadcast status stream that also feeds list visibility.
        return broadcastStatusLive
    }

    companion object {
        private const val LAST_PRODUCTS_WINDOW_SECONDS = 5
        const val DEBUG_TAG = "debug_replay_products"
        /**
         * Uses the simple class name as the tag for Logger2 and for the visibility debug log.
         */
        private val TAG = CalreDexViewerReplayProductViewModel::class.java.simpleName
    }
}
