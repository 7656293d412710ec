/*
 * Drives the short-clip overlay PIP. It fetches the clip info and, when needed, the clip's HLS
 * playback address, then exposes the results and the player's state as LiveData for the PIP view.
 * Render-state changes and seek starts trigger a clip request. The clip status either yields a
 * message for statuses that cannot play, or new playback info when the player is not already
 * active. Player callbacks update loading, buffering, finish and logging. Every request is tracked
 * in one CompositeDisposable, which onStop clears and onPaused disposes.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calredex.jalvovan.JalvoVanStatus
import app.live.button.LiveButton
import app.pip.overlay.PipNonePlayerViewInfo
import com.naver.zentemex.player.Player
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import io.reactivex.disposables.CompositeDisposable
import jalvovan.CalreDexViewerJalvoVanResult
import logger.DebugLog

/**
 * 숏클립 오버레이 PIP 의 숏클립 정보, 재생 정보와 재생 상태를 관리한다.
 */
internal class CalreDexViewerJalvoVanOverlayPipViewModel(
    val viewerRequestInfo: CalreDexViewerRequestInfo,
) : OverlayPipPlayerListener {

    companion object {
        private val TAG: String = CalreDexViewerJalvoVanOverlayPipViewModel::class.java.simpleName
    }

    // 숏클립 레포지토리
    private val jalvoVanApi by lazy(DefaultSupportFactory)

    private val disposables = CompositeDisposable()

    /**
     * Starts as IDLE and is updated by both state callbacks. onJalvoVanReceived reads it so an
     * active player is not reloaded.
     */
    private var playerState: Player.PlayerState = Player.PlayerState.IDLE

    // 재생 정보
    private val playbackLiveData = MutableLiveData<CalreDexPlayerInfo>()
    val playbackLiveDataPublic: LiveData<CalreDexPlayerInfo> = playbackLiveData

    // 재생 종료 (처음부터 다시 재생)
    val finishedEvent = MutableLiveData<Unit>()

    // 대기 이미지
    val vidLiveData = MutableLiveData<String>()

    // 버퍼링 여부
    val bufferingLiveData = MutableLiveData<Boolean>()

    // 재생 시작 전 대기 이미지 노출 여부
    val loadingLiveData = MutableLiveData<Boolean>()

    // 재생할 수 없는 상태의 문구
    val toastLiveData = MutableLiveData<PipNonePlayerViewInfo>()

    // PIP 시작 (멈춘 재생 확인)
    val completedEvent = MutableLiveData<Unit>()

    private fun requestJalvoVan() {
        jalvoVanApi.requestJalvoVan(viewerRequestInfo.jalvoVanId)
            .subscribe({ result -> onJalvoVanReceived(result) }, { e ->
                DebugLog.e(TAG, "$TAG > requestJalvoVan > ${viewerRequestInfo.toLogString()}", e)
            }).addTo(disposables)
    }

    /**
     * Example: READY sets the ready message, NOT_OPENED or RESTRICT sets the not-opened message,
     * and any other status with a vid requests the HLS address. Whenever the result has a standby
     * image, that image is set first.
     */
    private fun onJalvoVanReceived(result: CalreDexViewerJalvoVanResult) {
        result.standByImageUrl?.let { vidLiveData.value = it }
        when (result.status) {
            JalvoVanStatus.READY -> toastLiveData.value = PipNonePlayerViewInfo(BasePipManager.getReadyMessage(), true)
            JalvoVanStatus.NOT_OPENED, JalvoVanStatus.RESTRICT ->
                toastLiveData.value = PipNonePlayerViewInfo(BasePipManager.getNotOpenedMessage(), true)
            else -> {
                val vid = result.vid
                // A player that is already playing the clip keeps playing it.
                if (vid != null && !playerState.isActive()) requestVideoHlsUrl(vid, result.title.orEmpty())
            }
        }
    }

    /**
     * Emits nothing when the response has no value. A missing title has already been turned into
     * an empty string by the caller.
     */
    private fun requestVideoHlsUrl(vid: String, title: String) {
        jalvoVanApi.requestVideoHlsUrl(vid)
            .subscribe({ hlsUrlInfo ->
                hlsUrlInfo.value?.let { playbackLiveData.value = CalreDexPlayerInfo(vid, title, playback = it) }
            }, { e ->
                DebugLog.e(TAG, "$TAG > requestVideoHlsUrl > vid:$vid > ${viewerRequestInfo.toLogString()}", e)
            }).addTo(disposables)
    }

    /**
     * Every call emits completedEvent and fetches the clip again, whatever the state. Loading
     * shows while the state is not active.
     */
    override fun onRenderStateChanged(playerState: Player.PlayerState, isLiveTimeMachine: Boolean) {
        this.playerState = playerState
        loadingLiveData.value = !playerState.isActive()
        completedEvent.value = Unit
        requestJalvoVan()
    }

    override fun onPlayerStateUpdated(state: Player.PlayerState, isLiveTimeMachine: Boolean) {
        playerState = state
        // Both INITIAL_BUFFERING and BUFFERING count as buffering, and any other state clears the
        // flag.
        bufferingLiveData.value = state == Player.PlayerState.INITIAL_BUFFERING || state == Player.PlayerState.BUFFERING
        if (state == Player.PlayerState.FINISHED) finishedEvent.value = Unit
    }

    override fun onPlayStarted() {
        loadingLiveData.value = false
        // Replaces any pending message with an empty one whose flag is false.
        toastLiveData.value = PipNonePlayerViewInfo("", false)
    }

    override fun onPrepared() {
        EventLogger.send(LiveButton.LIVE_SHORT_CLIP_PIP_SIZE_CHANGE)
    }

    override fun onSeekEnded() {
        EventLogger.send(LiveButton.LIVE_SHORT_CLIP_PIP_MOVE)
    }

    override fun onSeekStarted() {
        requestJalvoVan()
    }

    override fun onStop() {
        // clear() cancels pending requests but leaves the container usable for new ones.
        disposables.clear()
    }

    override fun onPaused() {
        // dispose() also cancels pending requests. Per RxJava, any request added afterwards is
        // cancelled as soon as it is added.
        disposables.dispose()
    }
}
