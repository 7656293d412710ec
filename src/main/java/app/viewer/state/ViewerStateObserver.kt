/*
 * Extends LiveViewerListener with viewer-state hooks. ViewerViewModel pushes these to each tab
 * that implements the interface, and every hook defaults to doing nothing.
 */
package app.viewer.state

import com.navercorp.android.selective.livecommerceviewer.ui.common.base.*
import shopping.live.replay.CalreDexReplayExtraResult
import calredex.liveinfo.CalreDexViewerLiveInfoResult

/**
 * 뷰어의 상태가 변경될 때 호출되는 리스너
 */
interface ViewerStateObserver : LiveViewerListener {

    fun onHorizontalVideoChanged(horizontalVideo: Boolean) {}

    fun onSwipeGuideShowingChanged(swipeGuideShowing: Boolean) {}

    fun onLiveInfoChanged(liveInfo: CalreDexViewerLiveInfoResult) {}

    fun onProductChanged(product: CalreDexReplayExtraResult) {}

    /**
     * Receives the clear callback from ViewerViewModel.setClearCallback, which can be null.
     */
    fun onCallback(callback: (() -> Unit)?) {}
}
