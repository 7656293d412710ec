/*
 * Connects an overlay picture-in-picture view tree to a Player and to the LiveData of an
 * OverlayPipViewModel. Construction wires the replay action, registers observers with
 * observeForever and sets click listeners that only forward to the view model. Player-info
 * emissions stop the player, load a new media source and record the chosen playbackInfo and
 * playerType in OverlayPipBackInfoHolder; the replay action later reads that record back.
 * onPipHidden removes every observer and cancels the coroutine scope, and onPipShown does not
 * register them again.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import app.live.button.LiveButton
import app.pip.overlay.PipLiveStatusViewInfo
import app.resources.ResourceIds

import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.overrideMedia
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.pip.component.PipBackButton
import com.naver.zentemex.ui.pip.component.PipCloseButton
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerType
import com.navercorp.android.selective.livecommerceviewer.zentemex.toMediaSource
import com.navercorp.android.selective.livecommerceviewer.zentemex.scrollType
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLottieVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadBitmapWithSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadImage
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipOverlayLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipPlayControlButton
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipTopLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import logging.Logger

/**
 * Overlay PIP 제어와 뷰 바인딩을 담당한다.
 */
class CalreDexViewerOverlayPipViewController(
    private val zenteMexView: View,
    private val player: Player,
    private val viewModel: OverlayPipViewModel,
) : OverlayPipCallback {
    /**
     * Every view is resolved on first access, not at construction; init touches the play-control,
     * refresh, close and back views, so those are looked up while the object is being built.
     */
    private val pipLiveStatusView: View by lazy {
        zenteMexView.findViewById<View>(ResourceIds.Id.pip_live_status)
    }
    private val viewLoading: LottieAnimationView by lazy {
        zenteMexView.findViewById(ResourceIds.Id.view_loading)
    }
    private val viewRefresh: ImageView by lazy {
        zenteMexView.findViewById(ResourceIds.Id.iv_overlay_pip_refresh)
    }
    private val overlayView: CalreDexCustomPipOverlayLayout by lazy {
        zenteMexView.findViewById(ResourceIds.Id.pip_overlay)
    }
    /**
     * Shares the id pip_close_button with closeButton but searches under pip_top_layout instead of
     * the status view, so two buttons get the same click handling.
     */
    private val topCloseButton: PipCloseButton by lazy {
        zenteMexView.findViewById<CalreDexCustomPipTopLayout>(ResourceIds.Id.pip_top_layout)
            .findViewById<PipCloseButton>(ResourceIds.Id.pip_close_button)
    }
    private val closeButton: PipCloseButton by lazy {
        pipLiveStatusView.findViewById(ResourceIds.Id.pip_close_button)
    }
    private val topBackButton: PipBackButton by lazy {
        zenteMexView.findViewById<CalreDexCustomPipTopLayout>(ResourceIds.Id.pip_top_layout)
            .findViewById<PipBackButton>(ResourceIds.Id.pip_back_button)
    }
    private val backButton: PipBackButton by lazy {
        pipLiveStatusView.findViewById(ResourceIds.Id.pip_back_button)
    }
    private val layoutPipDimmed: ConstraintLayout by lazy {
        zenteMexView.findViewById(ResourceIds.Id.layout_pip_dimmed)
    }
    private val playControlButton: CalreDexCustomPipPlayControlButton by lazy {
        zenteMexView.findViewById(ResourceIds.Id.pip_play_control_button)
    }
    private val vodImage: ImageView by lazy {
        zenteMexView.findViewById(ResourceIds.Id.iv_vod_image)
    }
    private val pipThumbnail: ImageView by lazy {
        zenteMexView.findViewById(ResourceIds.Id.iv_pip_thumbnail)
    }
    /**
     * Observers are kept in fields so that onPipHidden can pass the same instances to
     * removeObserver. Both URL observers listen to thumbnailUrl, so one URL feeds both the
     * thumbnail and the VOD image.
     */
    private val thumbnailUrlObserver = Observer<String> { setPipThumbnail(it) }
    private val vodImageUrlObserver = Observer<String> { setVodImage(it) }
    private val vodVisibleObserver = Observer<Boolean> { setVodImageVisible(it) }
    private val seekToStartObserver =
        Observer<Unit> {
            // Runs on each seekToStart emission: seeks to 0 and plays.
            player.seekTo(0L)
            player.play()
        }
    private val playerInfoObserver = Observer<CalreDexPlayerInfo> { showDefaultPlayer(it) }
    /**
     * Nullable because a null hlsUrlData value means the standby stream is gone; showStandbyPlayer
     * handles that case.
     */
    private val standbyPlayerObserver = Observer<CalreDexPlayerInfo?> { showStandbyPlayer(it) }
    /**
     * The Boolean from pipStateData is treated as the dimmed flag.
     */
    private val dimmedObserver = Observer<Boolean> { updateLoadingVisibility(it) }
    private val pipStatusObserver = Observer<PipLiveStatusViewInfo> { updatePipLiveStatus(it) }
    private val playResumeObserver =
        Observer<Unit> {
            playIfPopPlayerBlocks()
        }
    /**
     * Used only by the delayed resume check, on the main thread. Once onPipHidden cancels it,
     * later launches in this scope do not run.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * observeForever delivers a value that is already set right away, so bindObservers can stop
     * and load the player during construction.
     */
    init {
        bindPlayControlButton()
        bindObservers()
        bindRefreshClick()
        bindCloseClicks()
    }

    /**
     * The dim layer is hidden while the PIP is shown and shown again in onPipRemoved.
     */
    override fun onPipShown() {
        setDimmedVisible(false)
    }

    /**
     * observeForever is not tied to a lifecycle. Without these calls, the view model's LiveData
     * would keep this controller and its views referenced and go on driving the player. The list
     * mirrors bindObservers one to one.
     */
    override fun onPipHidden() {
        viewModel.thumbnailUrl.removeObserver(thumbnailUrlObserver)
        viewModel.thumbnailUrl.removeObserver(vodImageUrlObserver)
        viewModel.finishedMessageVisible.removeObserver(vodVisibleObserver)
        viewModel.playNext.removeObserver(seekToStartObserver)
        viewModel.livePlayerInfoData.removeObserver(playerInfoObserver)
        viewModel.hlsUrlData.removeObserver(standbyPlayerObserver)
        viewModel.pipStateData.removeObserver(dimmedObserver)
        viewModel.liveStatusViewInfo.removeObserver(pipStatusObserver)
        viewModel.pipStarted.removeObserver(playResumeObserver)
        scope.cancel()
    }

    override fun onPipRemoved() {
        setDimmedVisible(true)
    }

    private fun bindObservers() {
        viewModel.thumbnailUrl.observeForever(thumbnailUrlObserver)
        viewModel.thumbnailUrl.observeForever(vodImageUrlObserver)
        viewModel.finishedMessageVisible.observeForever(vodVisibleObserver)
        viewModel.playNext.observeForever(seekToStartObserver)
        viewModel.livePlayerInfoData.observeForever(playerInfoObserver)
        viewModel.hlsUrlData.observeForever(standbyPlayerObserver)
        viewModel.pipStateData.observeForever(dimmedObserver)
        viewModel.liveStatusViewInfo.observeForever(pipStatusObserver)
        viewModel.pipStarted.observeForever(playResumeObserver)
    }

    /**
     * The same id, iv_overlay_pip_refresh, is also looked up under the status view in
     * updatePipLiveStatus, where only its visibility is toggled.
     */
    private fun bindRefreshClick() {
        viewRefresh.setOnClickListener { viewModel.onClickRefresh() }
    }

    /**
     * Each call passes a live code first and a replay code second. Which of the two is used is
     * left to sendButtonClick.
     */
    private fun bindCloseClicks() {
        topCloseButton.setOnClickListener {
            viewModel.sendButtonClick(
                LiveButton.LIVE_LIVE_PIP_CLOSE,
                LiveButton.LIVE_LIVE_REPLAY_PIP_CLOSE
            )
        }
        closeButton.setOnClickListener {
            viewModel.sendButtonClick(
                LiveButton.LIVE_LIVE_PIP_CLOSE,
                LiveButton.LIVE_LIVE_REPLAY_PIP_CLOSE
            )
        }
        topBackButton.setOnClickListener {
            viewModel.sendButtonClick(
                LiveButton.LIVE_LIVE_PIP_FULL_VIEW_RT,
                LiveButton.LIVE_LIVE_REPLAY_PIP_FULL_VIEW_RT
            )
        }
        backButton.setOnClickListener {
            viewModel.sendButtonClick(
                LiveButton.LIVE_LIVE_PIP_FULL_VIEW_RT,
                LiveButton.LIVE_LIVE_REPLAY_PIP_FULL_VIEW_RT
            )
        }
    }

    /**
     * The replay action reloads whatever playbackInfo the holder last recorded, starting from
     * position 0. If the holder or its playbackInfo is null, the tap does nothing.
     */
    private fun bindPlayControlButton() {
        playControlButton.setReplayAction {
            OverlayPipBackInfoHolder.getInfo()?.playbackInfo?.let { playerInfo ->
                attachPlayerInfo(playerInfo)
            }
        }
    }

    /**
     * Runs on pipStarted. A player that is not playing at that moment is left alone, so a paused
     * video stays paused.
     */
    private fun playIfPopPlayerBlocks() {
        if (player.state != Player.PlayerState.PLAYING) {
            return
        }

        // 재생 중 상태에서 잠시 후 재생이 멈췄다면 다시 재생을 요청한다.
        scope.launch {
            // For example, if the player is PLAYING when PIP starts but has stopped 500 ms later,
            // play() is requested once. It is not retried after that.
            delay(500)
            if (player.state != Player.PlayerState.PLAYING) {
                Logger.debug(TAG, "$TAG > playIfPopPlayerBlocks > PIP 전환 후 영상 정지되어 다시 재생 요청 > ${viewModel.viewerRequestInfo.toLogString()}")
                player.play()
            }
        }
    }

    private fun updatePipLiveStatus(info: PipLiveStatusViewInfo) {
        // A shown status view stops the player first; the view is still updated below so the
        // status is shown.
        if (info.isVisible) {
            stopPlayer()
        }
        pipLiveStatusView.run {
            // A null text keeps whatever text was shown before.
            info.text?.let { displayText ->
                findViewById<TextView>(ResourceIds.Id.tv_pip_live_status).text = displayText
            }
            findViewById<ImageView>(ResourceIds.Id.iv_overlay_pip_refresh).setVisibleIf(info.isRefreshVisible)
            // The whole status view is visible only when isVisible is true, regardless of
            // isRefreshVisible.
            setVisibleIf(info.isVisible)
        }
    }

    /**
     * Loading shows only when dimmed and the control panel is GONE; dimmed with a visible panel
     * hides it. It is re-evaluated only on pipStateData emissions, not when the panel's visibility
     * changes.
     */
    private fun updateLoadingVisibility(isDimmed: Boolean) {
        // Dim 여부와 조작 패널 가시성을 함께 확인해 로딩 표시를 결정한다.
        val isPanelHidden = overlayView.visibility == View.GONE
        viewLoading.setLottieVisible(isDimmed && isPanelHidden)
    }

    /**
     * On a null or blank URL the current image is kept. A new NullPointerException is passed only
     * so the error log carries a stack trace.
     */
    private fun setVodImage(voidImageUrl: String?) {
        if (voidImageUrl.isNullOrBlank()) {
            Logger.error(
                TAG,
                "$TAG > setIvVodImage > voidImageUrl is isNullOrBlank",
                NullPointerException()
            )
            return
        }
        vodImage.loadImage(
            url = voidImageUrl,
        )
    }

    /**
     * A blank URL is skipped silently. Otherwise the thumbnail-type suffix is appended and the
     * scale type follows the player's scrollType.
     */
    private fun setPipThumbnail(thumbnailUrl: String) {
        if (thumbnailUrl.isBlank()) return
        pipThumbnail.loadBitmapWithSize(
            url = thumbnailUrl.appendThumbnailType(),
        )
        pipThumbnail.setScaleType(player.scrollType)
    }

    private fun setVodImageVisible(voidImageVisible: Boolean) {
        vodImage.setVisibleIf(voidImageVisible)
    }

    private fun setDimmedVisible(visible: Boolean) {
        layoutPipDimmed.setVisibleIf(visible)
    }

    /**
     * For example, a holder playbackPosition of 42000 starts the media at 42000 ms. An empty
     * holder gives 0, and the source is loaded unchanged.
     */
    private fun showDefaultPlayer(playerInfo: CalreDexPlayerInfo) {
        stopPlayer()
        // A replay goes on from where the page's player was.
        attachPlayerInfo(playerInfo, OverlayPipBackInfoHolder.getInfo()?.playbackPosition ?: 0L)
        playInPip(playerInfo, PlayerType.DEFAULT_PLAYER)
    }

    /**
     * A null value stops the player and records null playbackInfo as DEFAULT_PLAYER. Nothing is
     * loaded, so playback stays stopped until the next emission, and the replay action then has
     * nothing to reload.
     */
    private fun showStandbyPlayer(playerInfo: CalreDexPlayerInfo?) {
        if (playerInfo == null) {
            Logger.debug(TAG, "$TAG > initStandbyPlayer 제거 > ${viewModel.viewerRequestInfo.toLogString()}")
            stopPlayer()
            playInPip(playerInfo, PlayerType.DEFAULT_PLAYER)
            return
        }
        Logger.debug(
            TAG,
            "$TAG > initStandbyPlayer 재생 > playerInfo:$playerInfo > ${viewModel.viewerRequestInfo.toLogString()}"
        )
        stopPlayer()
        attachPlayerInfo(playerInfo)
        playInPip(playerInfo, PlayerType.STANDBY_PLAYER)
    }

    private fun stopPlayer() {
        player.stop()
    }

    /**
     * If toMediaSource returns null, nothing is loaded or played. A positive from overrides the
     * media's initial position; 0 or a negative value keeps the source as it is.
     */
    private fun attachPlayerInfo(playerInfo: CalreDexPlayerInfo, from: Long = 0L) {
        playerInfo.toMediaSource()
            ?.let {
                player.loadCalreDex(if (from > 0) it.overrideMedia { media -> media.toBuilder().initialPositionMs(from).build() } else it)
                player.play()
            }
    }

    /**
     * Starts no playback itself; it only rewrites playbackInfo and playerType in the shared
     * holder. With no holder record present, nothing is stored.
     */
    private fun playInPip(
        playerInfo: CalreDexPlayerInfo?,
        playerType: PlayerType,
    ) {
        val overlayPipInfo = OverlayPipBackInfoHolder.getInfo() ?: return
        val updatedInfo =
            overlayPipInfo.copy(
                playbackInfo = playerInfo,
                playerType = playerType
            )
        OverlayPipBackInfoHolder.setInfo(updatedInfo)
    }

    companion object {
        /**
         * Used both as the log tag and as the prefix inside each log message.
         */
        private val TAG = CalreDexViewerOverlayPipViewController::class.java.simpleName
    }
}
