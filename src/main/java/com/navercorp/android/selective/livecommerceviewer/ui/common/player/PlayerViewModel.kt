/*
 * Exposes the player's UI state as LiveData, some of it its own and some mapped from the viewer
 * view model. PiP mode drives dimming and dialog dismissal, player events give the latency mode,
 * and the error flag becomes an error type. The handlers only publish: seeks post a target in
 * seekRequest, speed changes post the next PlaybackSpeed, and the first frame clears the standby
 * image and resets the seek bar. Several getters return the same LiveData under another name. The
 * video size arrives in two calls, width first, and the height call forwards the pair to the
 * viewer model.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.naver.zentemex.player.LatencyMode
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ErrorType
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.LiveViewerViewModel
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlaybackSpeed

/**
 * The player state the overlays, the standby image and the screens share. It holds no player: the
 * play buttons play and pause it themselves, and the screen that owns it applies [seekRequest] and
 * [playbackSpeed].
 */
class PlayerViewModel(
    val requestInfo: CalreDexViewerRequestInfo,
    val viewerModel: LiveViewerViewModel
) : ViewModel() {

    companion object {
        val TAG: String = PlayerViewModel::class.java.simpleName
        /**
         * Each seek button moves 10 seconds.
         */
        private const val SEEK_STEP_MS = 10_000L
        /**
         * The long side of the seek thumbnail in dp, turned into pixels in setVideoSize.
         */
        private const val THUMBNAIL_LONG_SIDE_DP = 160
        /** The position meaning "the live edge" in [seekRequest]. */
        const val LIVE_EDGE = -1L
    }

    /**
     * Starts hidden; showControls is the only writer in this class.
     */
    private val _overlayVisible = MutableLiveData(false)
    val overlayVisible: LiveData<Boolean> = _overlayVisible
    fun overlayVisibility(): LiveData<Boolean> = overlayVisible

    /** Dimmed (fully transparent) while the viewer is in picture-in-picture. */
    val overlayDimmed: LiveData<Boolean> = viewerModel.getPipMode()
    /**
     * Another name for overlayDimmed; both are the viewer model's PiP mode LiveData.
     */
    fun overlayTransparent(): LiveData<Boolean> = overlayDimmed

    /** Entering picture-in-picture asks the page to close its dialogs, which PiP cannot show. */
    val dismissRequests: LiveData<Boolean> = overlayDimmed

    private val _thumbnailSize = MutableLiveData<Pair<Int, Int>>()
    val thumbnailSize: LiveData<Pair<Int, Int>> = _thumbnailSize
    /**
     * Another name for thumbnailSize.
     */
    fun seekThumbnailSize(): LiveData<Pair<Int, Int>> = thumbnailSize

    /** On while the viewer watches at the live edge. */
    private val _dotBackground = MutableLiveData(true)
    /**
     * Set back on by returning to live, set off by seeking backward, and left as it is by seeking
     * forward.
     */
    val dotBackground: LiveData<Boolean> = _dotBackground

    /**
     * Comes straight from the viewer model's player events.
     */
    val latencyMode: LiveData<LatencyMode> = viewerModel.getPlayerEvent()

    fun landscapeMode(): LiveData<Boolean> = viewerModel.getLandscape()

    private val _resetSeekBarEvent = MutableLiveData<Unit>()
    /**
     * Posts only Unit; observers reset the seek bar on it.
     */
    fun resetSeekBarEvent(): LiveData<Unit> = _resetSeekBarEvent

    private val _playbackSpeed = MutableLiveData<PlaybackSpeed>()
    /**
     * Empty until the first change; the caller passes in the current speed.
     */
    fun playbackSpeed(): LiveData<PlaybackSpeed> = _playbackSpeed

    private val _seekRequest = MutableLiveData<Long>()
    /**
     * A target in milliseconds for the screen that owns the player, or LIVE_EDGE.
     */
    val seekRequest: LiveData<Long> = _seekRequest

    /** A login the player asks for; true when it must be a Naver login. */
    private val _loginRequest = MutableLiveData<Boolean?>()
    val loginRequest: LiveData<Boolean?> = _loginRequest

    /** The standby image keeps its shadow and overlay until the first frame is drawn. */
    private val _isStandbyShadowVisible = MutableLiveData(true)
    val isStandbyShadowVisible: LiveData<Boolean> = _isStandbyShadowVisible
    private val _isStandbyOverlayVisible = MutableLiveData(true)
    val isStandbyOverlayVisible: LiveData<Boolean> = _isStandbyOverlayVisible

    /** A player error shows the network error dialog. */
    val errorInfo: LiveData<ErrorType?> = viewerModel.getErrorState().map { if (it) ErrorType.NETWORK_ERROR else null }
    /**
     * Returns the same mapped LiveData as errorInfo.
     */
    val errorLiveData: LiveData<ErrorType?> get() = errorInfo

    /**
     * Kept between updateVideoWidth and updateVideoHeight; it is 0 until the first width arrives.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    fun onRealTimeClick() {
        _dotBackground.value = true
        // Posts LIVE_EDGE instead of a position; the owner of the player resolves it.
        _seekRequest.value = LIVE_EDGE
    }

    fun onWatchRealTimeClicked() = onRealTimeClick()

    fun onPlayControlToggle() = togglePlayPause()

    fun showControls() {
        _overlayVisible.value = true
    }

    /** The play button plays or pauses the player itself; the controls stay shown meanwhile. */
    fun togglePlayPause() = showControls()

    /**
     * Every play-control path ends in showControls.
     */
    fun onPlayControlChanged() = togglePlayPause()

    fun seekBackward(currentPosition: Long) {
        _dotBackground.value = false
        // Clamped at 0: from 4,000 ms a step back asks for 0, not -6,000.
        _seekRequest.value = (currentPosition - SEEK_STEP_MS).coerceAtLeast(0L)
    }

    fun seekForward(currentPosition: Long) {
        // Not clamped to the duration: from 55,000 ms it asks for 65,000 ms whatever the video's
        // length.
        _seekRequest.value = currentPosition + SEEK_STEP_MS
    }

    /** Moves to the next speed, wrapping from the fastest to the slowest. */
    fun changePlaybackSpeed(current: PlaybackSpeed) {
        val speeds = PlaybackSpeed.values()
        // Wraps by declaration order; with four speeds, ordinal 3 gives (3 + 1) % 4 = 0, the first
        // speed.
        _playbackSpeed.value = speeds[(current.ordinal + 1) % speeds.size]
    }

    /** The seek thumbnail keeps the video's aspect ratio, its long side fixed. */
    fun setVideoSize(size: Pair<Int, Int>) {
        val (width, height) = size
        // A zero or negative side leaves the old thumbnail size in place.
        if (width <= 0 || height <= 0) return
        // At density 3 the long side is 480 px.
        val longSide = (THUMBNAIL_LONG_SIDE_DP * Resources.getSystem().displayMetrics.density).toInt()
        // 1920x1080 gives 480 by 480*1080/1920 = 270, and 1080x1920 gives 270 by 480; the integer
        // division rounds down.
        _thumbnailSize.value = if (width >= height) {
            longSide to longSide * height / width
        } else {
            longSide * width / height to longSide
        }
    }

    /**
     * Only the width is stored; it must come before updateVideoHeight.
     */
    fun updateVideoWidth(width: Int, height: Int) {
        videoWidth = width
    }

    fun updateVideoHeight(width: Int, height: Int) {
        videoHeight = height
        // Sends the pair with the last stored width, which is 0 if none has arrived.
        viewerModel.setResolution(videoWidth to videoHeight)
    }

    /** A new video's first frame: the standby image goes and the seek bar starts over. */
    fun handleFirstFrame() {
        // Observers reset the seek bar first; the standby shadow and overlay then hide.
        _resetSeekBarEvent.value = Unit
        _isStandbyShadowVisible.value = false
        _isStandbyOverlayVisible.value = false
    }
}
