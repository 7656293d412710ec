package com.naver.zentemex.ui.render

import android.view.TextureView
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.video.VideoView

/**
 * UiModule이 [VideoView]를 취급하는데 필요한 컨트롤러
 */
class VideoRenderController(val videoView: VideoView) {

    /**
     * Re-reads the view's render state whenever the bound player reports a new media dimension;
     * attach registers it and detach removes it.
     */
    private val playerListener = object : PlayerEventListener {
        override fun onDimensionChanged(dimension: MediaDimension) {
            refreshUi()
        }
    }

    private var uiContext: PrismUiContext? = null

    /**
     * Holds the last reported size and stays zero until the view reports one, which lets attach
     * know whether there is a size to replay.
     */
    private var videoWidth = 0

    private var videoHeight = 0

    init {
        // Every reported size is stored and published, the initial one included; update skips
        // an unchanged size.
        videoView.setOnSizeChangeCallback { w, h, _, _ ->
            videoWidth = w
            videoHeight = h
            uiContext?.sizeRange?.update(Pair(w, h))
        }
        videoView.setScaleModeChangeCallback { mode ->
            uiContext?.scaleMode?.update(mode)
        }
    }

    /**
     * Does nothing while detached. Otherwise it publishes the view's render mode into adSkipped,
     * and into autoPlay whether findViewMatching finds a TextureView.
     */
    private fun refreshUi() {
        uiContext?.apply {
            adSkipped.update(videoView.renderMode())
            autoPlay.update(videoView.findViewMatching { it is TextureView } != null)
        }
    }

    /**
     * [uiContext]에 연결합니다.
     */
    fun attach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.scaleMode.observe { mode ->
            if (videoView.getScaleMode() != mode) {
                videoView.setScaleMode(mode)
                uiContext.notifyUiEventListeners { onScaleModeChanged(mode) }
            }
        }
        uiContext.duration.observe { videoView.setRotationMode(it) }
        uiContext.position.observe { videoView.setRotationDegree(it) }

        // Replays a size that was reported before attach, when there was no context to publish it
        // to. Both dimensions must be nonzero.
        if (videoWidth != 0 && videoHeight != 0) {
            uiContext.sizeRange.update(Pair(videoWidth, videoHeight))
        }
        videoView.bind(uiContext.player)
        uiContext.player?.addObserver(playerListener)
        refreshUi()
    }

    /**
     * Reverses attach: it stops player callbacks, unbinds the view, then clears the context so
     * later callbacks publish nothing.
     */
    fun detach() {
        uiContext?.player?.removeObserver(playerListener)
        videoView.unbind()
        uiContext = null
    }
}
