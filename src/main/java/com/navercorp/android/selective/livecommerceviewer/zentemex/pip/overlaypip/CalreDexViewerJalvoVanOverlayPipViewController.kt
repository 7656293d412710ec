/*
 * Connects a picture-in-picture overlay to its player and views by observing the view model's
 * LiveData. init binds every observer with observeForever, and onPipHidden removes the same
 * instances and cancels the coroutine scope. New playback info is loaded into the player and
 * written back into OverlayPipBackInfoHolder. A finished event reloads and plays from that holder.
 * Thumbnail, buffering, loading and status values only change the overlay's views, except that a
 * visible none-player status also stops the player.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.pip.overlay.PipNonePlayerViewInfo
import app.resources.ResourceIds
import com.airbnb.lottie.LottieAnimationView
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.toMediaSource
import com.navercorp.android.selective.livecommerceviewer.zentemex.scrollType
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLottieVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadBitmapWithSize
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPipOverlayLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.naver.zentemex.logger.Logger2

internal class CalreDexViewerJalvoVanOverlayPipViewController(
    private val zenteMexView: View,
    private val player: Player,
    private val viewModel: CalreDexViewerJalvoVanOverlayPipViewModel,
) : OverlayPipCallback {

    /**
     * Each view is looked up in zenteMexView on first access and then cached, so the layout must
     * already be in that view.
     */
    private val ivVodImage by lazy { zenteMexView.findViewById<ImageView>(ResourceIds.Id.ivVodImage) }
    private val ivStandby by lazy { zenteMexView.findViewById<ImageView>(ResourceIds.Id.ivStandby) }
    private val overlayView by lazy {
        zenteMexView.findViewById<CalreDexCustomPipOverlayLayout>(
            ResourceIds.Id.overlayView
        )
    }
    private val viewLoading by lazy {
        zenteMexView.findViewById<LottieAnimationView>(ResourceIds.Id.viewLoading)
    }
    private val viewNonePlayer by lazy {
        zenteMexView.findViewById<View>(ResourceIds.Id.viewNonePlayer)
    }
    private val viewShadow by lazy {
        zenteMexView.findViewById<ConstraintLayout>(ResourceIds.Id.viewShadow)
    }

    /**
     * Observers are kept as fields so that onPipHidden can pass the same instances to
     * removeObserver; a new lambda there would not match them.
     */
    private val playerInfoObserver = Observer<CalreDexPlayerInfo> { playerInfo ->
        startPlayer(playerInfo)
    }

    private val playerRestartObserver = Observer<Unit> {
        restartPlayer()
    }

    /**
     * The same URL feeds both the standby and VOD images.
     */
    private val thumbnailObserver = Observer<String> { thumbnailUrl ->
        loadStandbyImage(thumbnailUrl)
        loadVodImage(thumbnailUrl)
    }

    private val visibilityObserver = Observer<Boolean> { isVisible ->
        setLoadingVisible(isVisible)
    }

    private val standbyObserver = Observer<Boolean> { isStandbyVisible ->
        setStandbyVisible(isStandbyVisible)
    }

    private val statusObserver = Observer<PipNonePlayerViewInfo> { nonePlayerViewInfo ->
        applyStatus(nonePlayerViewInfo)
    }

    private val playIfBlockedObserver = Observer<Unit> {
        playIfPopPlayerBlocks()
    }

    /**
     * The scope uses the main dispatcher, so the delayed recheck and player.play() run on the main
     * thread, as the observers do.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Touching overlayView here forces its lookup. Binding right away means any LiveData that
     * already holds a value delivers it at once.
     */
    init {
        overlayView.isLoopPlaying = true
        bindObservers()
    }

    /**
     * This only acts if the player reports PLAYING when the event arrives. If it is PAUSED 500 ms
     * later, play() is called; if it is still PLAYING, nothing happens.
     */
    private fun playIfPopPlayerBlocks() {
        if (player.state != Player.PlayerState.PLAYING) return
        coroutineScope.launch {
            delay(500) // check the player state again after a short delay
            if (player.state == Player.PlayerState.PLAYING) return@launch

            Logger2.log(
                TAG,
                "$TAG > playIfPopPlayerBlocks > PIP 전환 후 영상 정지되어 다시 재생 요청 > ${viewModel.viewerRequestInfo.toLogString()}"
            )
            player.play()
        }
    }

    /**
     * The chain stops at the first null. With no saved info, no playbackInfo, or a null media
     * source, nothing is loaded or played.
     */
    private fun restartPlayer() {
        OverlayPipBackInfoHolder.getInfo()
            ?.playbackInfo
            ?.toMediaSource()
            ?.also { player.loadCalreDex(it) }
            ?.also { player.play() }
    }

    private fun startPlayer(playerInfo: CalreDexPlayerInfo) {
        Logger2.log(
            TAG,
            "$TAG > startPlayer > playerInfo:$playerInfo > ${viewModel.viewerRequestInfo.toLogString()}"
        )
        // Load and play happen only when a media source is built.
        playerInfo.toMediaSource()
            ?.also { player.loadCalreDex(it) }
            ?.also { player.play() }
        // This runs even when no source was built, so the holder still records playerInfo.
        updatePipInfo(playerInfo)
    }

    private fun updatePipInfo(playerInfo: CalreDexPlayerInfo) {
        // The holder is updated only if it already has info, and only playbackInfo is replaced in
        // the copy.
        val backupPipInfo = OverlayPipBackInfoHolder.getInfo() ?: return
        OverlayPipBackInfoHolder.setInfo(backupPipInfo.copy(playbackInfo = playerInfo))
    }

    /**
     * Each observeForever here pairs with a removeObserver in onPipHidden, so any new observer
     * must be added in both places.
     */
    private fun bindObservers() {
        viewModel.playbackLiveDataPublic.observeForever(playerInfoObserver)
        viewModel.finishedEvent.observeForever(playerRestartObserver)
        viewModel.vidLiveData.observeForever(thumbnailObserver)
        viewModel.bufferingLiveData.observeForever(visibilityObserver)
        viewModel.loadingLiveData.observeForever(standbyObserver)
        viewModel.toastLiveData.observeForever(statusObserver)
        viewModel.completedEvent.observeForever(playIfBlockedObserver)
    }

    private fun loadStandbyImage(thumbnailUrl: String) {
        // A blank or whitespace-only URL leaves the current image and scale type unchanged.
        if (thumbnailUrl.isBlank().not()) {
            ivStandby.loadBitmapWithSize(thumbnailUrl.appendThumbnailType())
            ivStandby.scaleType = player.scrollType
        }
    }

    private fun loadVodImage(thumbnailUrl: String) {
        if (thumbnailUrl.isBlank().not()) {
            ivVodImage.loadBitmapWithSize(thumbnailUrl.appendThumbnailType())
            ivVodImage.scaleType = player.scrollType
        }
    }

    private fun applyStatus(nonePlayerViewInfo: PipNonePlayerViewInfo) {
        // A visible status stops playback before the label is shown. A hidden status updates the
        // text and hides the view but does not restart the player.
        if (nonePlayerViewInfo.isVisible) {
            stopPlayer()
        }

        viewNonePlayer.findViewById<TextView>(ResourceIds.Id.tvNonePlayerLabel).text =
            nonePlayerViewInfo.text
        viewNonePlayer.setVisibleIf(nonePlayerViewInfo.isVisible)
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        // The loading animation shows only while buffering with the overlay GONE; for example,
        // buffering with the overlay VISIBLE keeps it hidden.
        val isOverlayGone = overlayView.visibility == View.GONE
        viewLoading.setLottieVisible(isVisible && isOverlayGone)
    }

    private fun setShadowVisible(isVisible: Boolean) {
        viewShadow.setVisibleIf(isVisible)
    }

    private fun setStandbyVisible(isVisible: Boolean) {
        // Standby visibility toggles ivStandby; ivVodImage's visibility is not changed here.
        ivStandby.setVisibleIf(isVisible)
    }

    private fun stopPlayer() {
        player.stop()
    }

    /**
     * The shadow is hidden while the overlay is shown and shown again in onPipRemoved; onPipHidden
     * leaves it alone.
     */
    override fun onPipShown() {
        setShadowVisible(false)
    }

    override fun onPipHidden() {
        viewModel.playbackLiveDataPublic.removeObserver(playerInfoObserver)
        viewModel.finishedEvent.removeObserver(playerRestartObserver)
        viewModel.vidLiveData.removeObserver(thumbnailObserver)
        viewModel.bufferingLiveData.removeObserver(visibilityObserver)
        viewModel.loadingLiveData.removeObserver(standbyObserver)
        viewModel.toastLiveData.removeObserver(statusObserver)
        viewModel.completedEvent.removeObserver(playIfBlockedObserver)
        // A cancelled scope runs no new coroutines, so any pending delayed recheck is dropped.
        coroutineScope.cancel()
    }

    override fun onPipRemoved() {
        setShadowVisible(true)
    }

    companion object {
        private val TAG = CalreDexViewerJalvoVanOverlayPipViewController::class.java.simpleName
    }
}
