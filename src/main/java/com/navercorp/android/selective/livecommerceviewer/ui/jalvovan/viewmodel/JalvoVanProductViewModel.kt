/*
 * Turns the data store's result into the product rows shown on a page and decides when the bottom
 * product area shows. It also routes clicks on products, banners and the cart into modal or host
 * web views. Results pass through a filter that drops repeats with the same products, then are
 * mapped into binding items that share one click listener. Bottom visibility is recomputed into
 * the store's MediatorLiveData whenever status, toggle, result or page selection changes.
 * Properties are set up in declaration order, so the init block must follow the fields it reads.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotNullOrZero as isNonZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orTrue
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductBannerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductUiEventListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipAlignment
import com.navercorp.android.selective.livecommerceviewer.ui.common.tooltip.TooltipPlacement

import jalvovan.CalreDexViewerJalvoVanResult
import app.viewer.ui.CalreDexDataStore
import app.viewer.ui.CalreDexViewerViewModel
import app.shortform.ProductItem as ProductItemDisplay
import app.live.button.LiveButton
import resource.R
import logger.DebugLog
import com.naver.zentemex.logger.Logger2

internal class JalvoVanProductViewModel(
    dataStore: CalreDexDataStore
) : JalvoVanAlarmViewModelBase() {

    override val viewerModel: CalreDexDataStore = dataStore

    /**
     * The same LiveData the store holds, unfiltered; showExpandedWebView reads its title and
     * description.
     */
    val jalvoVanResultData: LiveData<CalreDexViewerJalvoVanResult?> = viewerModel.jalvoVanResult

    /**
     * Must be declared before productListData, whose initializer maps this field; swapping them
     * would map an uninitialized value.
     */
    private val distinctJalvoVanResult: LiveData<CalreDexViewerJalvoVanResult?> = distinctJalvoVan(jalvoVanResultData)

    val productListData: LiveData<List<BindingItem<*>>> = createProductListData()

    /**
     * The store's LiveData that updateBottomProductVisible writes into, so observers of this see
     * each recomputed value.
     */
    val isVisibleData: LiveData<Boolean> = viewerModel.getBottomProductVisible()

    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndexData: LiveData<Int> = mutableSelectedIndex
    /**
     * While true, onSelectedIndexChanged ignores every position.
     */
    var indexChangeSuppressed: Boolean = false

    private val statusData = viewerModel.jalvoVanStatus
    private val toggleData = viewerModel.getToggle()

    /**
     * Runs after statusData and toggleData are set, since observeBottomProductVisibility adds them
     * as sources.
     */
    init {
        bindViewer()
        observeBottomProductVisibility()
        // The page's overlay, with its product banner, starts shown.
        (viewerModel as? CalreDexViewerViewModel)?.setFlag(true)
    }

    override fun onScreenOnChanged(isScreenOn: Boolean) {
        super.onScreenOnChanged(isScreenOn)
        // Screen off forces the area hidden; turning the screen on does not show it again here,
        // only the next change to a source does.
        if (!isScreenOn) {
            viewerModel.setBottomProductVisible(false)
        }
    }

    // Recomputes bottom product visibility whenever any of its inputs changes.
    private fun observeBottomProductVisibility() {
        (viewerModel.getBottomProductVisible() as? MediatorLiveData)?.apply {
            // These wirings run only if the store's LiveData really is a MediatorLiveData;
            // otherwise the as? cast yields null and nothing recomputes.
            addSource(statusData) { updateBottomProductVisible() }
            addSource(toggleData) { updateBottomProductVisible() }
            addSource(viewerModel.jalvoVanResult) { updateBottomProductVisible() }
            addSource(viewerModel.isPageSelected) { updateBottomProductVisible() }
        }
    }

    private fun updateBottomProductVisible() {
        // Products count only when featuredProducts has a non-zero size; null or empty lists both
        // fail, leaving the clickable check alone.
        val hasBannerOrProducts = viewerModel.jalvoVanResult.value?.isClickable() == true ||
                viewerModel.jalvoVanResult.value?.featuredProducts?.size.isNonZero()
        // All four must hold. Example: banner status shown, toggle true, page selected, but not
        // clickable and 0 featured products gives false; a null toggle counts as false.
        val isVisible = (viewerModel.jalvoVanStatus.value?.isShowLayoutBanner() == true &&
                toggleData.value.orFalse() &&
                viewerModel.isPageSelected.value == true &&
                hasBannerOrProducts)

        DebugLog.d(
            TAG,
            "initShowBottomProduct > isVisible = $isVisible, " +
                    "jalvoVanStatusValue?.isShowLayoutBanner() = ${viewerModel.jalvoVanStatus.value?.isShowLayoutBanner() == true}, " +
                    "isToggle.value = ${toggleData.value.orFalse()}, " +
                    "dataStore.isPageSelected.value = ${viewerModel.isPageSelected.value == true}, " +
                    "hasBannerOrProducts = $hasBannerOrProducts "
        )

        viewerModel.setBottomProductVisible(isVisible)
    }

    // Emits a result only when its product set differs from the last emitted one.
    private fun distinctJalvoVan(data: LiveData<CalreDexViewerJalvoVanResult?>): LiveData<CalreDexViewerJalvoVanResult?> {
        val result = MediatorLiveData<CalreDexViewerJalvoVanResult?>()
        // Starts null, so if the first result is also null every compared value is null, it counts
        // as the same, and nothing is emitted.
        var lastProductList: CalreDexViewerJalvoVanResult? = null
        result.addSource(data) { productList ->
            if (!isSameProductSet(productList, lastProductList)) {
                lastProductList = productList
                result.value = productList
            }
        }
        return result
    }

    /**
     * Two results count as equal when broadcast status, the product list and jalvoVanId all
     * match. Which list is compared follows the external-expose flag at call time, matching the
     * list that createProductListData renders.
     */
    private fun isSameProductSet(list1: CalreDexViewerJalvoVanResult?, list2: CalreDexViewerJalvoVanResult?): Boolean {
        // Compares the same list kind that createProductListData renders, so a change only in the
        // other list is ignored.
        return list1?.status == list2?.status
                && if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            list1?.externalProducts == list2?.externalProducts
        } else {
            list1?.products == list2?.products
        }
                && list1?.jalvovanId == list2?.jalvovanId
    }

    private fun createProductListData(): LiveData<List<BindingItem<*>>> {
        // The view type from getRequestInfo() is read at mapping time, once per product for each
        // new result.
        return distinctJalvoVanResult.map { data ->
            when {
                // Banner products get a direct onClick to onProductItemClick; other products go
                // through the shared listener, which also ends in onProductItemClick.
                CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose() -> data?.externalProducts?.map { product ->
                    if(product.isBanner()) {
                        CalreDexViewerExternalProductBannerItem(
                            productInfo = CalreDexViewerProductInfo(
                                product,
                                data.status,
                                getRequestInfo().viewerType,
                                null,
                                false),
                            onClick = {
                                onProductItemClick(product)
                            }
                        )
                    } else {
                        CalreDexViewerExternalProductItem(
                            productInfo = CalreDexViewerProductInfo(
                                product,
                                data.status,
                                getRequestInfo().viewerType,
                                null,
                                false),
                            productUiEventListener = productListener
                            )
                    }
                }

                else -> data?.products?.map {
                    ProductDataItem(
                        model = CalreDexViewerProductInfo(
                            it,
                            data.status,
                            getRequestInfo().viewerType,
                            null,
                            false),
                        listener = productListener
                    )
                }
            } ?: arrayListOf()
        }
    }

    private fun showExpandedWebView(url: String) {
        ModalWebViewRequestInfo(
            viewType = ModalViewType.ExpandedViewType,
            headerType = ModalWebViewHeaderType.create(
                title = jalvoVanResultData.value?.title,
                subtitle = jalvoVanResultData.value?.description,
            ),
            url = url
        ).let {
            showModalWebView(it)
        }
    }

    fun openProductDetail(url: String) {
        // Stops at once if requestLoginIfNeeded reports a login was needed.
        if (requestLoginIfNeeded()) return

        if (CalreDexViewerSdkConfigsManager.useServiceAppWebViewForProductDetail() && CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            CalreDexViewerSdkUiConfigsManager.onServiceAppWebViewOpenRequested(url)
            // Only the host-app path emits a reload trigger after handing the url to the host.
            emitReloadTrigger()
        } else {
            showExpandedWebView(url)
        }
    }

    private fun openInternalProductDetail(url: String) {
        showExpandedWebView(url)
    }

    private fun showProductDetailWebView(url: String?) {
        // A null or blank url, e.g. from getDetailUrl, shows an error snackbar and opens nothing.
        if (url.isNullOrBlank()) {
            onPlayerEvent(CalreDexViewerSnackBarInfo.createErrorInfo())
            Logger2.i(TAG, "showProductDetailWebView(): url = $url")
            return
        }
        // External viewers go through openProductDetail and its login check; others open the
        // expanded web view with no login check.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            openProductDetail(url)
        } else {
            openInternalProductDetail(url)
        }
    }

    fun onProductUrlClick(url: String) {
        // Records whether the external product list was the source before opening; unlike
        // onProductDetailRequested this emits no show event.
        if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            SlSessionPreferences.setExternalProductItemClicked(true)
        } else {
            SlSessionPreferences.setExternalProductItemClicked(false)
        }

        showProductDetailWebView(url)
    }

    fun onClickProductCart() {
        Logger2.d(TAG, "TAG > onClickProductCart : cartUrl=${CalreDexViewerSdkConfigsManager.getCartUrl()}, CalreDexViewerSdkConfigsManager.isExternalViewer()=${CalreDexViewerSdkConfigsManager.isExternalViewer()}")

        // Emitted before the check, so it fires even when the cart does not open.
        emitShowEvent()
        // The cart modal opens only for external viewers or logged-in users. Otherwise the click
        // only emits the show event.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer() || !needsLogin()) {
            EventLogger.logLiveButtonClick(LiveButton.LIVE_SHORT_CLIP_CART)

            val url = CalreDexViewerSdkConfigsManager.getCartUrl()
            val modalWebViewRequestInfo = ModalWebViewRequestInfo(
                viewType = ModalViewType.ExpandedViewType,
                headerType = ModalWebViewHeaderType.create(title = url),
                url = url
            )
            showModalWebView(modalWebViewRequestInfo)
        }
    }

    private fun onProductItemClick(productItemDisplay: ProductItemDisplay) {
        // Always true here, whatever the external-expose flag, unlike onProductUrlClick.
        SlSessionPreferences.setExternalProductItemClicked(true)

        val productUrl = productItemDisplay.getDetailUrl(getRequestInfo())
        showProductDetailWebView(productUrl)
        // Emitted after the open attempt, even when the url was blank and only the error snackbar
        // showed.
        emitShowEvent()
    }

    fun onProductDetailRequested(url: String?) {
        showProductDetailWebView(url)
        emitShowEvent()
    }

    fun onSelectedIndexChanged(position: Int) {
        if (indexChangeSuppressed) {
            return
        }
        // A null status or one without the layout banner leaves the selected index unchanged.
        viewerModel.jalvoVanStatus.value?.also {
            if (it.isShowLayoutBanner()) {
                mutableSelectedIndex.value = position
            }
        }
    }

    /**
     * Set by the caller through setTooltipShown; reset only by clearProductList.
     */
    private var isTooltipShown = false

    /** The tip over a live-only product shows once until the list is emptied. */
    fun isTooltipAllowed(): Boolean = !isTooltipShown

    fun setTooltipShown(shown: Boolean) {
        isTooltipShown = shown
    }

    fun clearProductList() {
        // Only resets the tooltip flag, so isTooltipAllowed returns true again.
        isTooltipShown = false
    }

    fun tooltipMessage(): CharSequence = ResourceUtil.getResourceString(R.string.short_clip_product_tooltip)

    /**
     * Places the tooltip above its anchor, aligned to the start edge, at 41 dp converted to
     * pixels.
     */
    fun getTooltipPlacement(): TooltipPlacement = TooltipPlacement.TopTooltipPlacement(TooltipAlignment.START, dpToPx(41))

    fun getBannerTitle(): CharSequence {
        return ResourceUtil.getResourceString(R.string.short_clip_banner_title)
    }

    /**
     * Reads the filtered result, which MediatorLiveData fills only while productListData is
     * observed; a null result or status counts as active.
     */
    fun isJalvoVanActive(): Boolean = distinctJalvoVanResult.value?.status?.isActive().orTrue()

    fun openProductUrl(url: String?) {
        showProductDetailWebView(url)
    }

    companion object {
        /**
         * The simple class name, used as the log tag by DebugLog and Logger2.
         */
        private val TAG: String = JalvoVanProductViewModel::class.java.simpleName
    }

    /**
     * Lazy, so one listener instance is created on first use and shared by every CalreDexViewerExternalProductItem and
     * ProductDataItem.
     */
    private val productListenerHolder = lazy {
        object : ProductUiEventListener {
            override fun onProductClick(productItemDisplay: ProductItemDisplay) {
                onProductItemClick(productItemDisplay)
            }

            override fun onProductInfoClick(productInfo: CalreDexViewerProductInfo) {
                onProductItemClick(productInfo.productItemDisplay)
            }
        }
    }

    /**
     * Each access goes through the lazy holder, so every item receives the same listener instance.
     */
    private val productListener get() = productListenerHolder.value
}
