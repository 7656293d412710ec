/*
 * Builds the product list for the live viewer from player status and routes product clicks to a
 * detail page. An SDK config flag decides whether the list shows external products or shopping
 * products. List items and banners call selectProduct, which leads to showProductDetailFromUrl.
 * That method picks the external-viewer or the default path, and each opens a service app web view
 * or a modal web view. A MediatorLiveData folds the alarm, connection and pending-alarm sources
 * into one show-products flag. The class also answers ModalPagerController paging and dismiss
 * queries from the player status it shares with its base class.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import app.live.button.LogEvent
import app.shortform.ProductItem
import calredex.externalproduct.CalreDexProductResult
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ConsumableValue
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.ModalPagerController
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem as ExternalProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductBannerItem as ProductBannerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem as ProductListItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductUiEventListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.naver.zentemex.logger.Logger2
import logging.DebugLog
import viewer.ViewerDataSource

class LiveProductViewModel internal constructor(
    private val dataStore: ViewerDataSource,
) : CalreDexViewerLiveBaseViewModel(), ModalPagerController {

    /**
     * Same LiveData as the base class's playerStatusLiveData, so productItems and canGoForward
     * read the same container.
     */
    val liveInfo = playerStatusLiveData
    /**
     * Recomputed on every player status emission; the external-product flag is read each time, so
     * a config change shows only at the next emission.
     */
    val productItems: LiveData<List<BindingItem<*>>> = liveInfo.map { playerStatusContainer ->
        val isExternalProduct = CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()
        val items = if (isExternalProduct) {
            playerStatusContainer?.externalProducts?.map {
                // Banners carry their own click lambda into selectProduct, while other external
                // items and shopping items share productListener.
                if (it.isBanner()) {
                    ProductBannerItem(
                        productInfo = CalreDexViewerProductInfo(
                            it,
                            playerStatusContainer.getItemStatus(),
                            requestInfo.viewerType,
                            null,
                            false,
                        ),
                        onClick = { _ -> selectProduct(it) },
                    )
                } else {
                    ExternalProductItem(
                        productInfo = CalreDexViewerProductInfo(
                            it, playerStatusContainer.getItemStatus(), requestInfo.viewerType, null, false
                        ), productUiEventListener = productListener
                    )
                }
            }
        } else {
            playerStatusContainer?.shoppingProducts?.map {
                ProductListItem(
                    CalreDexViewerProductInfo(
                        it,
                        playerStatusContainer.getItemStatus(),
                        requestInfo.viewerType,
                        null,
                        false,
                    ), productListener
                )
            }
        }
        // A null container or a null product list both end as an empty list, so observers never
        // receive null.
        items ?: arrayListOf()
    }

    /**
     * Created on first use and shared by every non-banner item built in productItems.
     */
    private val productListener by lazy {
        object : ProductUiEventListener {
            override fun onProductClick(productItemDisplay: ProductItem) {
                selectProduct(productItemDisplay)
            }

            override fun onProductInfoClick(productInfo: CalreDexViewerProductInfo) {
                selectProduct(productInfo.productItemDisplay)
            }

            /**
             * An option click only publishes a value to detailUrl and opens no page itself.
             */
            override fun onProductOptionClick(product: CalreDexProductResult) {
                setDetailUrl(product.getBadgeText())
            }
        }
    }
    /**
     * Every source recomputes the full condition, not only the part that changed; distinctRefresh
     * passes on only changes, so repeated equal results reach no observer.
     */
    private val refreshTrigger = MediatorLiveData<Boolean>()
    val distinctRefresh = refreshTrigger.distinctUntilChanged()
    private val detailUrlTrigger = MutableLiveData<String?>()
    val detailUrl: LiveData<String?> = detailUrlTrigger

    // Requests for the live screen's exit confirm, notification settings and loading error dialogs.
    val confirmDialogEvent = MutableLiveData<Unit>()
    val notificationSettingEvent = MutableLiveData<Unit>()
    val alertDialogEvent = MutableLiveData<Unit>()

    /**
     * Sources are registered before bindViewer runs.
     */
    init {
        refreshTrigger.addSource(alarmData) {
            setRefreshTrigger(checkShouldShowProducts())
        }
        refreshTrigger.addSource(connectionLiveData) {
            setRefreshTrigger(checkShouldShowProducts())
        }
        refreshTrigger.addSource(alarmPending) {
            setRefreshTrigger(checkShouldShowProducts())
        }
        bindViewer()
    }

    override fun navigateTo(cartUrl: String) {
        // The external-viewer flag is logged because it decides the login gate below.
        Logger2.i(TAG, "${TAG} > onClickProductCart : cartUrl=$cartUrl, CalreDexViewerSdkConfigsManager.isExternalViewer()=${CalreDexViewerSdkConfigsManager.isExternalViewer()}")
        // Logging and opening are skipped entirely when a login is missing in the non-external
        // viewer, so that case opens nothing here.
        val skipLogging = !CalreDexViewerSdkConfigsManager.isExternalViewer() && needsLogin()
        if (skipLogging) return
        EventLogger.logEvent(LogEvent.LIVE_CART)
        // The service app web view is used only when both flags are true; otherwise the cart opens
        // in a modal with a header created without nickname or profile.
        val useServiceAppWebView = CalreDexViewerSdkConfigsManager.useServiceAppWebViewForProductDetail() && CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()
        if (useServiceAppWebView) {
            CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested(cartUrl)
            emitReloadTrigger()
        } else {
            showModalWebView(
                ModalWebViewRequestInfo(ModalViewType.ExpandedViewType, ModalWebViewHeaderType.create(), cartUrl)
            )
        }
    }

    /**
     * Opens the detail without emitting the show event, unlike onProductUrlSelected.
     */
    fun onClickBottomBanner2(url: String?) {
        Logger2.i(TAG, "${TAG} > onClickBottomBanner() > 상품배너 url = $url")
        showProductDetailFromUrl(url)
    }

    /**
     * Records the clicked flag as the current external-product setting, whereas selectProduct
     * always records true.
     */
    fun onClickProduct(product: ProductItem) {
        if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            SlSessionPreferences.setExternalProductItemClicked(true)
        } else {
            SlSessionPreferences.setExternalProductItemClicked(false)
        }
        showProductDetailFromUrl(product.getDetailUrl(requestInfo))
    }

    /**
     * The detail request is made first, then the show event, which getDismissEvent also exposes.
     */
    fun onProductUrlSelected(url: String?) {
        showProductDetailFromUrl(url)
        emitShowEvent()
    }

    // The chat write mode (connectionLiveData) hides the product layout.
    private val isLayoutToggled: Boolean
        get() = connectionLiveData.value != true

    // Products are shown only for a live that is not blinded and when both viewer flags are set.
    private fun checkShouldShowProducts(): Boolean {
        // A null liveStatus gives false at once. Example: live not blinded, connection value null
        // (so layout toggled is true), agreement accepted gives true. If any one of these fails,
        // the result is false.
        val shouldShow = (liveStatus
            ?.isBlind()
            ?.let { !it }
            ?: false) && isLayoutToggled.isTrue() && isAgreementAccepted.isTrue()
        DebugLog.d(TAG, "${requestInfo.getViewerInfoString()} result:$shouldShow liveStatus:${liveStatus} layoutToggled:${isLayoutToggled} writeMode:${isAgreementAccepted}")
        return shouldShow
    }

    private fun showExternalProductDetail(url: String?) {
        // A null or blank URL shows the network snackbar and opens nothing.
        if (url.isNullOrBlank()) {
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNetworkInfo())
            Logger2.d(TAG, "showExternalViewerProductDetailWebView(): url = $url")
            return
        }
        // Stops here whenever requestLoginIfNeeded returns true.
        if (requestLoginIfNeeded()) {
            return
        }
        // Same choice as navigateTo, but the modal header carries the streamer's nickname and
        // profile URL.
        val useServiceAppWebView = CalreDexViewerSdkConfigsManager.useServiceAppWebViewForProductDetail() && CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()
        if (useServiceAppWebView) {
            CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested(url)
            emitReloadTrigger()
        } else {
            showModalWebView(
                ModalWebViewRequestInfo(ModalViewType.ExpandedViewType, ModalWebViewHeaderType.create(playerStatus2?.nickname, playerStatus2?.profileUrl), url)
            )
        }
    }

    fun showProductDetailFromUrl(url: String?) {
        // The external viewer goes through the login gate and may use the service app web view.
        // The other path always uses a modal and has no login check.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            showExternalProductDetail(url)
        } else {
            showProductDetail(url)
        }
    }

    fun selectProduct(productItemDisplay: ProductItem) {
        SlSessionPreferences.setExternalProductItemClicked(true)
        // The URL comes from the item itself together with requestInfo, so the same item can give
        // a different URL for another request.
        val productDetailUrl = productItemDisplay.getDetailUrl(requestInfo)
        onProductUrlSelected(productDetailUrl)
    }

    private fun setDetailUrl(url: String?) {
        detailUrlTrigger.value = url
    }

    private fun setRefreshTrigger(value: Boolean) {
        refreshTrigger.value = value
    }

    override fun getPageState(): LiveData<BroadcastStatus> = alarmData

    /**
     * Hands out showEvent, the event that close and onProductUrlSelected emit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDismissEvent(): LiveData<ConsumableValue<Unit>> = showEvent as LiveData<ConsumableValue<Unit>>

    override val viewerModel: ViewerDataSource
        get() = liveState

    /**
     * A null status gives false.
     */
    override fun canGoForward(): Boolean = (liveInfo.value?.isExpired()).orFalse()

    override fun canGoBack(): Boolean {
            // Example: a clickable status with one featured product can go back. A non-clickable
            // status needs at least two. A null list counts as zero, which gives false.
            val list = playerStatus2?.getFeaturedProducts()
            val size = list?.size ?: 0
            return if (playerStatus2?.isClickable().orFalse()) size >= 1 else size > 1
        }

    private fun showProductDetail(url: String?) {
        if (url.isNullOrBlank()) {
            onPlayerEvent(CalreDexViewerSnackBarInfo.createNetworkInfo())
            Logger2.d(TAG, "showCalreDexViewerProductDetailWebView(): url = $url")
            return
        }
        showModalWebView(
            ModalWebViewRequestInfo(ModalViewType.ExpandedViewType, ModalWebViewHeaderType.create(playerStatus2?.nickname, playerStatus2?.profileUrl), url)
        )
    }

    override val liveState: ViewerDataSource
        get() = dataStore

    override fun onScreenOnChanged(isScreenOn: Boolean) {
        super.onScreenOnChanged(isScreenOn)
        // Turning the screen off forces the flag to false. Turning it on does not restore the
        // flag; it waits for the next emission from a source.
        if (!isScreenOn) setRefreshTrigger(false)
    }

    override fun close() {
        // Dismissal is signalled through the same event that getDismissEvent returns.
        emitShowEvent()
    }

    companion object {
        private val TAG = LiveProductViewModel::class.java.simpleName
    }
}
