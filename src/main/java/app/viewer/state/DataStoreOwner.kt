/*
 * Declares the replay viewer's shared state as one contract: observable values are exposed as
 * LiveData, and writes go through the set methods. View models that depend on this interface read
 * page, screen and playback flags without owning them. How a setter affects the LiveData values is
 * left to the implementation; the interface fixes only names and types.
 */
package app.viewer.state

import androidx.lifecycle.LiveData
import app.calredex.CalreDexInitConfigurationResult
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.UserResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import shopping.live.replay.CalreDexReplayExtraResult

/** The replay viewer's shared state, as its child view models read it. */
interface DataStoreOwner : ViewerBaseState {

    /**
     * Returns the request info as a plain value, not LiveData, so callers get it at call time
     * without observing.
     */
    fun requestInfo(): CalreDexViewerRequestInfo

    fun liveInfoLive(): LiveData<CalreDexViewerLiveInfoResult>

    fun broadcastStatusLive(): LiveData<BroadcastStatus>

    fun replayExtraLive(): LiveData<CalreDexReplayExtraResult>

    fun horizontalVideoLive(): LiveData<Boolean>

    fun swipeGuideShowingLive(): LiveData<Boolean>

    /** Page and screen state shared by the replay page's view models. */
    val isSelectedPageData: LiveData<Boolean>
    val isControllerVisibleData: LiveData<Boolean>
    val isDrawerOpenedData: LiveData<Boolean>
    val isLandscapeData: LiveData<Boolean>
    val isHorizontalVideoData: LiveData<Boolean>
    val isInPipModeData: LiveData<Boolean>
    val isChatInputShowingData: LiveData<Boolean>
    val isProductListShowingData: LiveData<Boolean>
    val isBottomSheetShowingData: LiveData<Boolean>
    val isModalWebViewShowingData: LiveData<Boolean>
    val isSwipeGuideShowingData: LiveData<Boolean>
    val isBottomSpaceNeededData: LiveData<Boolean>
    val isErrorViewShowingData: LiveData<Boolean>
    val isAdPlayingData: LiveData<Boolean>
    /**
     * Unlike the Boolean flags above, this value is nullable, so observers must handle a null
     * result.
     */
    val initConfigurationResultData: LiveData<CalreDexInitConfigurationResult?>
    val isPlayingData: LiveData<Boolean>
    val isLayoutToggledData: LiveData<Boolean>
    val isReplayIndexVisibleData: LiveData<Boolean>

    /**
     * These setters accept null, so a caller may pass a missing result.
     */
    fun setUserResult(value: UserResult?)
    fun setLiveInfoResult(value: CalreDexViewerLiveInfoResult?)
    fun setReplayExtraResult(value: CalreDexReplayExtraResult?)
    fun setInitConfigurationResult(value: CalreDexInitConfigurationResult?)
    fun setBeforeStartingFinished(value: Boolean)
    fun setControllerVisible(value: Boolean)
    fun setDrawerOpened(value: Boolean)
    fun setLandscape(value: Boolean)
    fun setHorizontalVideo(value: Boolean)
    fun setSwipeGuideVisible(value: Boolean)
    fun setAlarmVisible(value: Boolean)
    fun setReplayIndexVisible(value: Boolean)
    fun setPageSelected(value: Boolean)
    /**
     * Takes a Player.PlayerState rather than a Boolean, unlike the other flag setters.
     */
    fun setPlaybackState(value: Player.PlayerState)

    /** The callback the store runs to clear the viewer's notification banner; null drops it. */
    fun setClearCallback(callback: (() -> Unit)?)
}
