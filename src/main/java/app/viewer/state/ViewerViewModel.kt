/*
 * Holds the viewer's screen state and passes changes on in two ways. It publishes them as
 * read-only LiveData, most of it wrapped in distinctUntilChanged, and it also calls each entry in
 * tabList that implements ViewerStateObserver. The set and update methods write the private
 * MutableLiveData first and then loop over the tabs, skipping any entry that is not an observer.
 * Many base-interface overrides just map base-class LiveData such as landscape, pipMode,
 * errorState, captionState and playbackEvents onto the names the listener interface expects.
 */
package app.viewer.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.calredex.CalreDexInitConfigurationResult
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.data.common.model.UserResult

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.LiveViewerViewModel
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import shopping.live.replay.CalreDexReplayExtraResult
import calredex.liveinfo.CalreDexViewerLiveInfoResult

/**
 * 라이브 이벤트를 전파하는 뷰어 View Model입니다.
 */
class ViewerViewModel(
    viewerRequestInfo: CalreDexViewerRequestInfo
) : LiveViewerViewModel(viewerRequestInfo), DataStoreOwner {

    private val _liveInfo: MutableLiveData<CalreDexViewerLiveInfoResult> = MutableLiveData()
    /**
     * Unlike the Boolean flags, this LiveData is not deduplicated, so setting an equal result
     * still emits again.
     */
    val liveInfo: LiveData<CalreDexViewerLiveInfoResult> = _liveInfo

    private val _product: MutableLiveData<CalreDexReplayExtraResult> = MutableLiveData()
    val product: LiveData<CalreDexReplayExtraResult> = _product

    private val _horizontalVideo: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * LiveData observers see only real changes, but updateHorizontalVideo still calls every tab on
     * each call, even with the same value.
     */
    val horizontalVideo: LiveData<Boolean> = _horizontalVideo.distinctUntilChanged()

    private val _swipeGuideShowing: MutableLiveData<Boolean> = MutableLiveData()
    val swipeGuideShowing: LiveData<Boolean> = _swipeGuideShowing.distinctUntilChanged()

    private val _thirdFlag: MutableLiveData<Boolean> = MutableLiveData()
    val thirdFlag: LiveData<Boolean> = _thirdFlag.distinctUntilChanged()

    // A blinded broadcast is reported as BLIND regardless of its own status
    val broadcastStatus: LiveData<BroadcastStatus?> = liveInfo.map {
        if (it?.displayType?.blind.isTrue) BroadcastStatus.BLIND else it?.status
    }

    override fun setMuted(muted: Boolean) {
        // While the swipe guide shows, mute requests are dropped and the current mute state is
        // kept.
        if (swipeGuideShowing.value == true) return
        super.setMuted(muted)
    }

    fun updateSwipeGuideShowing(flag: Boolean) {
        // This uses setValue, so every update method here has to be called on the main thread.
        _swipeGuideShowing.value = flag
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onSwipeGuideShowingChanged(flag)
        }
    }

    /**
     * Nothing is stored. The callback, null included, is only forwarded to each observer tab.
     */
    override fun setClearCallback(callback: (() -> Unit)?) {
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onCallback(callback)
        }
    }

    override fun setReplayExtraResult(product: CalreDexReplayExtraResult?) {
        _product.value = product
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            // A null product is still written to the LiveData, but `?: continue` skips the tabs.
            // For example, setReplayExtraResult(null) clears product for LiveData observers while
            // the tabs keep their last product.
            tab.onProductChanged(product ?: continue)
        }
    }

    fun updateHorizontalVideo(flag: Boolean) {
        _horizontalVideo.value = flag
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onHorizontalVideoChanged(flag)
        }
    }

    override fun setLiveInfoResult(liveInfo: CalreDexViewerLiveInfoResult?) {
        // The SDK config manager gets the value first, null included, then the LiveData does. As
        // with the product, tabs are notified only for a non-null result.
        CalreDexViewerSdkConfigsManager.setLiveInfo(liveInfo)
        _liveInfo.value = liveInfo
        for (tab in tabList) {
            if (tab !is ViewerStateObserver) continue
            tab.onLiveInfoChanged(liveInfo ?: continue)
        }
    }

    /**
     * Unlike horizontalVideo and swipeGuideShowing, this flag is only published through LiveData
     * and never pushed to tabs.
     */
    fun setThirdFlag(flag: Boolean) {
        _thirdFlag.value = flag
    }

    override fun requestInfo(): CalreDexViewerRequestInfo = getRequestInfo()
    override fun liveInfoLive(): LiveData<CalreDexViewerLiveInfoResult> = liveInfo
    /**
     * The cast only changes the declared type. A null liveInfo or a null status still reaches
     * callers of broadcastStatusLive as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun broadcastStatusLive(): LiveData<BroadcastStatus> = broadcastStatus as LiveData<BroadcastStatus>
    override fun replayExtraLive(): LiveData<CalreDexReplayExtraResult> = product
    override fun horizontalVideoLive(): LiveData<Boolean> = horizontalVideo
    override fun swipeGuideShowingLive(): LiveData<Boolean> = swipeGuideShowing

    /**
     * These flags start with no value, so their distinct views emit nothing until the first set
     * call.
     */
    private val pageSelected = MutableLiveData<Boolean>()
    private val controllerVisible = MutableLiveData<Boolean>()
    private val drawerOpened = MutableLiveData<Boolean>()
    private val chatInputShowing = MutableLiveData<Boolean>()
    private val productListShowing = MutableLiveData<Boolean>()
    private val bottomSheetShowing = MutableLiveData<Boolean>()
    private val modalWebViewShowing = MutableLiveData<Boolean>()
    private val bottomSpaceNeeded = MutableLiveData<Boolean>()
    private val adPlaying = MutableLiveData<Boolean>()
    private val replayIndexVisible = MutableLiveData<Boolean>()

    override val isSelectedPageData: LiveData<Boolean> = pageSelected.distinctUntilChanged()
    override val isControllerVisibleData: LiveData<Boolean> = controllerVisible.distinctUntilChanged()
    override val isDrawerOpenedData: LiveData<Boolean> = drawerOpened.distinctUntilChanged()
    override val isLandscapeData: LiveData<Boolean> get() = landscape
    // A horizontal video is what makes landscape possible.
    override val isHorizontalVideoData: LiveData<Boolean> get() = horizontalVideo
    override val isInPipModeData: LiveData<Boolean> get() = pipMode
    override val isChatInputShowingData: LiveData<Boolean> = chatInputShowing.distinctUntilChanged()
    override val isProductListShowingData: LiveData<Boolean> = productListShowing.distinctUntilChanged()
    override val isBottomSheetShowingData: LiveData<Boolean> = bottomSheetShowing.distinctUntilChanged()
    override val isModalWebViewShowingData: LiveData<Boolean> = modalWebViewShowing.distinctUntilChanged()
    // The swipe guide suspends the page's tooltips.
    override val isSwipeGuideShowingData: LiveData<Boolean> get() = swipeGuideShowing
    override val isBottomSpaceNeededData: LiveData<Boolean> = bottomSpaceNeeded.distinctUntilChanged()
    override val isErrorViewShowingData: LiveData<Boolean> get() = errorState
    override val isAdPlayingData: LiveData<Boolean> = adPlaying.distinctUntilChanged()
    // The base keeps the init configuration as its caption state.
    override val initConfigurationResultData: LiveData<CalreDexInitConfigurationResult?> = captionState.map { it }
    /**
     * Only PLAYING maps to true and every other state maps to false. For example, moving from a
     * paused state to a buffering state gives false twice, and the second false is swallowed.
     */
    override val isPlayingData: LiveData<Boolean> = playbackEvents.map { it == Player.PlayerState.PLAYING }.distinctUntilChanged()
    // The layout is toggled away while the controller is hidden.
    override val isLayoutToggledData: LiveData<Boolean> = controllerVisible.map { !it }.distinctUntilChanged()
    override val isReplayIndexVisibleData: LiveData<Boolean> = replayIndexVisible.distinctUntilChanged()

    override fun setUserResult(value: UserResult?) {
        // The user result is saved in the SDK configs under this broadcast's id before it becomes
        // the channel info.
        CalreDexViewerSdkConfigsManager.setUserResult(getRequestInfo().broadcastId, value)
        setChannelInfo(value)
    }

    override fun setInitConfigurationResult(value: CalreDexInitConfigurationResult?) = setCaptionInfo(value)

    // The page is ready once its pre-start handshake has finished.
    override fun setBeforeStartingFinished(value: Boolean) = setReady(value)

    override fun setPageSelected(value: Boolean) {
        pageSelected.value = value
    }

    override fun setControllerVisible(value: Boolean) {
        controllerVisible.value = value
    }

    override fun setDrawerOpened(value: Boolean) {
        drawerOpened.value = value
    }

    /**
     * These two setters go through the update methods so that tabs are notified as well as
     * LiveData observers.
     */
    override fun setHorizontalVideo(value: Boolean) = updateHorizontalVideo(value)

    override fun setSwipeGuideVisible(value: Boolean) = updateSwipeGuideShowing(value)

    // The tabs hear the alarm state as their loading change.
    override fun setAlarmVisible(value: Boolean) = setViewerVisible(value)

    override fun setReplayIndexVisible(value: Boolean) {
        replayIndexVisible.value = value
    }
}
