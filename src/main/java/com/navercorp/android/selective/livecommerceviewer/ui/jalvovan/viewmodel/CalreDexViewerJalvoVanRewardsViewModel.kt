/*
 * Tracks a short clip's rewards and publishes them as LiveData for the rewards panel. Each clip
 * result passed to onClipResult sets which reward types are active. The first result with any
 * active type also fetches the current rewards and, for a logged-in user with the page-view reward
 * active, schedules the page-view request; openings of product pages come in through
 * requestProductRewards. Every server answer goes through applyRewards, which compares the new
 * counts with the counts it last published to find a newly earned reward, and plays that reward's
 * animation only while rewardRequested is set.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ShortClipApi
import app.calredex.jalvovan.JalvoVanExternalProductResult
import app.calredex.jalvovan.JalvoVanProductResult
import app.calredex.jalvovan.ProductType
import app.event.CalreDexViewerJalvoVanRewardsRequest
import app.event.CalreDexViewerJalvoVanRewardsResult
import app.event.EventType
import app.shortform.ProductItem as ProductItemDisplay
import app.viewer.ui.CalreDexDataStore
import app.viewer.ui.CalreDexViewerViewModel
import com.naver.zentemex.logger.Logger2
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.shortclip.model.rewards.ShortClipRewardResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import jalvovan.CalreDexViewerJalvoVanResult
import kotlinx.coroutines.launch

/**
 * The short clip's rewards: which rewards the clip offers, which the user has earned, the page
 * view reward sent after [PAGE_VIEW_DELAY_MILLIS] of watching and the product reward sent when a
 * product page opens.
 */
internal class CalreDexViewerJalvoVanRewardsViewModel(dataStore: CalreDexDataStore) : JalvoVanAlarmViewModelBase() {

    companion object {
        private val TAG = CalreDexViewerJalvoVanRewardsViewModel::class.java.simpleName
        private const val PAGE_VIEW_DELAY_MILLIS = 3_000L
    }

    public override val viewerModel: CalreDexDataStore = dataStore

    private val api by lazy { ShortClipApi() }

    private val mutableRewardPanelVisible = MutableLiveData<Boolean>()
    val rewardPanelVisibleData: LiveData<Boolean> = mutableRewardPanelVisible
    private val mutableLoginIconVisible = MutableLiveData<Boolean>()
    /**
     * Carries whether the last rewards result asked for the login icon.
     */
    val jalvoVanActiveData: LiveData<Boolean> = mutableLoginIconVisible
    private val mutablePageViewActive = MutableLiveData<Boolean>()
    /**
     * Carries whether the page-view reward is active for this clip.
     */
    val panelFlagData: LiveData<Boolean> = mutablePageViewActive
    private val mutableProductClickActive = MutableLiveData<Boolean>()
    /**
     * Carries whether the product-click reward is active for this clip.
     */
    val productVisibleData: LiveData<Boolean> = mutableProductClickActive
    private val mutablePageCompleted = MutableLiveData<Boolean>()
    val pageCompletedData: LiveData<Boolean> = mutablePageCompleted
    private val mutableProductCompleted = MutableLiveData<Boolean>()
    /**
     * Carries whether at least one product-click reward has been earned.
     */
    val iconVisibleData: LiveData<Boolean> = mutableProductCompleted
    /**
     * The last published page-view count; it is null until the first rewards result, and
     * applyRewards reads null as 0.
     */
    private val mutablePageRewardCount = MutableLiveData<Int?>()
    val pageRewardCountData: LiveData<Int?> = mutablePageRewardCount
    private val mutableProductRewardCount = MutableLiveData<Int?>()
    val productRewardCountData: LiveData<Int?> = mutableProductRewardCount
    /** The reward just earned by the user's own action, for its animation. */
    private val mutableRewardType = MutableLiveData<EventType>()
    val rewardTypeData: LiveData<EventType> = mutableRewardType

    var pageViewResult: ShortClipRewardResult? = null
        private set
    var productClickResult: ShortClipRewardResult? = null
        private set

    /** Set when the user's action asked for a reward; only such a reward plays its animation. */
    private var rewardRequested = false
    private var activeTypes: List<EventType> = emptyList()
    private var isFirstResult = true

    init {
        bindViewer()
    }

    fun setRewardRequested(requested: Boolean) {
        rewardRequested = requested
    }

    override fun onClipResult(result: CalreDexViewerJalvoVanResult) {
        activeTypes = result.activeRewardUserActionTypes.orEmpty()
        mutableRewardPanelVisible.value = activeTypes.isNotEmpty()
        mutablePageViewActive.value = EventType.PAGE_VIEW in activeTypes
        mutableProductClickActive.value = EventType.PRODUCT_CLICK in activeTypes
        // A result with no active types does not use up the one-time fetch: an empty first result
        // returns here with isFirstResult still true, and the next result that has active types
        // does the fetch.
        if (!isFirstResult || activeTypes.isEmpty()) return
        isFirstResult = false
        requestApi({ api.fetchRewards(getRequestInfo().jalvoVanId) }, { rewards ->
            applyRewards(rewards)
            // The rewards-start heads-up is shown once, when the clip's rewards are first read.
            rewards.headsUpText?.takeIf { it.isNotBlank() }?.let { (viewerModel as? CalreDexViewerViewModel)?.setSearchKeyword(it) }
        }) {
            Logger2.e(TAG, "$TAG > fetchRewards > ${it.messageValue}")
        }
        // Login is checked only when the request is scheduled; the delayed request runs in
        // viewModelScope, so clearing the view model cancels it.
        if (EventType.PAGE_VIEW in activeTypes && CalreDexViewerSdkConfigsManager.isNaverLoggedIn()) {
            viewModelScope.launch(block = DelayActionCoroutine(PAGE_VIEW_DELAY_MILLIS, this) {
                setRewardRequested(true)
                requestRewards(CalreDexViewerJalvoVanRewardsRequest(EventType.PAGE_VIEW))
            })
        }
    }

    /**
     * The product reward for the opened page: a product of the clip whose detail page it is, or
     * the clip's banner page.
     */
    fun requestProductRewards(url: String?, productClickPageUrl: String?, productItems: List<ProductItemDisplay>) {
        if (EventType.PRODUCT_CLICK !in activeTypes || !CalreDexViewerSdkConfigsManager.isNaverLoggedIn()) return
        // A product matches when its detail URL, built from the request info, equals the opened
        // URL.
        val product = productItems.firstOrNull { it.getDetailUrl(getRequestInfo()) == url }
        // When no product matches, the request goes on only for a non-null URL equal to the banner
        // page URL.
        if (product == null && (url == null || url != productClickPageUrl)) return
        val request = when (product) {
            is JalvoVanProductResult -> CalreDexViewerJalvoVanRewardsRequest(EventType.PRODUCT_CLICK, product.key, product.productType)
            is JalvoVanExternalProductResult -> CalreDexViewerJalvoVanRewardsRequest(EventType.PRODUCT_CLICK, product.id?.toString(), ProductType.EXTERNAL)
            else -> CalreDexViewerJalvoVanRewardsRequest(EventType.PRODUCT_CLICK)
        }
        // rewardRequested is not set here, so the result plays its animation only if the caller
        // has set it with setRewardRequested.
        requestRewards(request)
    }

    private fun requestRewards(request: CalreDexViewerJalvoVanRewardsRequest) {
        requestApi({ api.requestRewards(getRequestInfo().jalvoVanId, request) }, ::applyRewards) {
            Logger2.e(TAG, "$TAG > requestRewards > request:$request > ${it.messageValue}")
        }
    }

    private fun applyRewards(result: CalreDexViewerJalvoVanRewardsResult) {
        val rewards = result.jalvovanRewards.orEmpty()
        val pageViews = rewards.filter { it.userActionType == EventType.PAGE_VIEW }
        val productClicks = rewards.filter { it.userActionType == EventType.PRODUCT_CLICK }
        // Worked out before the counts below are overwritten: a product count of 0 before and 1
        // now gives PRODUCT_CLICK. When both counts grow, PRODUCT_CLICK is the one reported.
        val earned = when {
            productClicks.size > (productRewardCountData.value ?: 0) -> EventType.PRODUCT_CLICK
            pageViews.size > (pageRewardCountData.value ?: 0) -> EventType.PAGE_VIEW
            else -> null
        }
        // A null flag counts as false.
        mutableLoginIconVisible.value = result.exposeNeedLoginIcon == true
        // Holds the most recent earned entry of each type, or null when there is none.
        pageViewResult = pageViews.lastOrNull()
        productClickResult = productClicks.lastOrNull()
        mutablePageRewardCount.value = pageViews.size
        mutableProductRewardCount.value = productClicks.size
        mutablePageCompleted.value = pageViews.isNotEmpty()
        mutableProductCompleted.value = productClicks.isNotEmpty()
        // The flag is cleared only when something new was earned, so a request that earns nothing
        // leaves it set for the next result.
        if (rewardRequested && earned != null) {
            rewardRequested = false
            mutableRewardType.value = earned
        }
    }
}
