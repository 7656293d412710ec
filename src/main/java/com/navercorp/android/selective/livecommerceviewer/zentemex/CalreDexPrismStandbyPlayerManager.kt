package com.navercorp.android.selective.livecommerceviewer.zentemex

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.video.VideoView
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.PipStateListener
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.tools.extension.attachStandbyView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.detachStandbyView
import com.navercorp.android.selective.livecommerceviewer.ui.common.pager.PagerStateFlags
import com.naver.zentemex.logger.Logger2

/**
 * 지연 재생 플레이어를 구성하는 클래스
 *
 */
class CalreDexPrismStandbyPlayerManager(
    private val viewStandby: ViewGroup,
    private val viewerRequestInfo: CalreDexViewerRequestInfo,
) : DefaultLifecycleObserver, PlayerEventListener, PipStateListener {
    // region Private 지연 재생 플레이어 멤버 변수
    private var suspended = false

    // 지연 재생 플레이어 기본 저장값
    private var videoView: VideoView? = null
    private var player: Player? = null

    // 외부 플레이어 리스너
    var playerManagerListener: PlayerManagerListener? = null

    // 플레이어 리스너 관리 리스트
    private val eventListenerList = arrayListOf<PlayerEventListener>(this)
    // endregion

    var playerInfo: CalreDexPlayerInfo? = null

    /**
     * 플레이어의 화면 진입 가시율 및 사운드 조절
     */
    var exposureRatio: Float = 0f
        set(value) {
            // Identical ratios are ignored so the volume is not set again on every scroll
            // callback.
            if (field == value) return
            field = value
            if (PagerStateFlags.isBelowHalf(value)) {
                setPlayerVolume(true)
            } else {
                setPlayerVolume(false)
            }
        }

    override fun onStart(owner: LifecycleOwner) {
        // Resumes only if onStop suspended the player, so a first onStart does nothing.
        if (suspended) {
            suspended = false
            player?.play()
        }
    }

    override fun onPlayerStateChanged(state: Player.PlayerState) {
        // Works on a copy of the held back info; returns early when its player type blocks
        // restoring or when it has no playback info.
        OverlayPipBackInfoHolder.getInfo()?.copy()?.let { backInfo ->
            if (!backInfo.playerType.isStandbyPlayer()) return@let
            CalreDexZenteMexManager.restoreOverlayPip(
                context = viewStandby.context,
                overlayPipBackInfo = backInfo,
            )
            CalreDexZenteMexManager.setSoundOff(value = backInfo.isSoundOff)
            // startPlayback plays at once, so playback resumes without another user action.
            startPlayback(playerInfo = backInfo.playbackInfo ?: return)
        }
    }

    override fun onStateChanged(state: PlayerState) {
        // The screen stays on only while loading, buffering or playing; any other state such as
        // PAUSED or FINISHED releases it.
        videoView?.setKeepScreenOn(PRISM_KEEP_SCREEN_ON_STATES.contains(state))
        if (state == Player.PlayerState.FINISHED) {
            // FINISHED loops playback from position 0.
            restartPlayback()
        }
    }

    override fun onError(e: PlayerError) {
        Logger2.error(
            TAG,
            TAG + " > prism onError > code:" + PlayerCode.nameOf(e.errorCode)
                    + " > cause:" + e.cause
                    + " > errorMessage:" + e.message
                    + " > liveId:" + viewerRequestInfo.liveId,
            e
        )
    }

    override fun onPlayerReady() {
        // clear old instance
        val oldPlayer = player ?: return
        // Detaches every registered listener, including this manager, before handing the player
        // over, so the old player never calls back into this instance afterwards.
        eventListenerList.forEach { input -> oldPlayer.removeObserver(input) }
        videoView?.unbindPlayer()
        player = null
        videoView = null

        // Fields are cleared before the handover, so later lifecycle calls such as onStop or
        // onDestroy leave the handed-over player untouched.
        CalreDexZenteMexManager.takeOverPlayer(oldPlayer)
    }

    override fun onOsPipModeChanged(pip: Boolean) {
        if (!pip) player?.play()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // stopPlayback runs first so the view is unbound and removed before release; the listener
        // list is cleared last and cannot be refilled with this manager.
        this.stopPlayback()
        videoView?.release()
        clearEventListeners()
        this.videoView = null
    }

    override fun onPause(owner: LifecycleOwner) {
        videoView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        videoView?.resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        player?.run { this.pause(); suspended = true }
    }

    /**
     * 지연 재생 플레이어의 값 쌍 가져오기
     *
     * @return 플레이어가 없으면 두 값 모두 null
     */
    fun getVideoSize(): Pair<Int?, Int?> {
        // Both are null when no player exists.
        return Pair(player?.videoWidth, player?.videoHeight)
    }

    /**
     * 지연 재생 플레이어가 준비된 상태인지 반환
     *
     * @return 플레이어가 없으면 false
     */
    fun isPlaybackActive(): Boolean {
        return player?.isPlayerPrepared ?: false
    }

    /**
     * 외부에서 지연 재생 플레이어의 상태를 변경할 수 있게 play()만 호출해주는 메서드
     */
    fun resumePlayback() {
        player?.play()
    }

    /**
     * 플레이어의 시간 정보를 변경하는 함수
     * @param milli 재생 위치
     */
    fun seekTo(milli: Long) {
        player?.seekTo(milli)
    }

    /** 지연 재생 플레이어의 볼륨을 조절할 수 있게 하는 함수
     *
     * @param isOn : 지연 재생 플레이어에 전달할 사운드 값 true: ON(1.0f)
     *                                                  false: OFF(0.0f)
     */
    fun setPlayerVolume(isOn: Boolean) {
        // The global sound-off flag overrides isOn, so the volume is 1f only when both allow it.
        player?.volume = if (isOn && !CalreDexZenteMexManager.isSoundOff()) {
            1f
        } else {
            0f
        }
    }

    /**
     * 처음 위치로 이동한 뒤 다시 재생하는 함수
     */
    fun restartPlayback() {
        seekTo(0)
        resumePlayback()
    }

    /**
     * 플레이어를 설정하고 플레이하는 함수.
     *
     * @param playerInfo 플레이어 동작에 필요한 정보
     */
    fun startPlayback(playerInfo: CalreDexPlayerInfo) {
        val uid = viewerRequestInfo.toLogString()
        Logger2.info(
            TAG, TAG + " > startPlayback > "
                    + "playerInfo:" + playerInfo
                    + " > " + uid
        )

        videoView = VideoView(viewStandby.context)
        viewStandby.addView(
            videoView, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        viewStandby.attachStandbyView()

        this.playerInfo = playerInfo
        // setup media
        val next = CalreDexZenteMexManager.obtainPlayer(playerInfo, viewerRequestInfo)

        playerManagerListener?.onPlayerChanged(next)
        videoView?.bindPlayer(next)
        eventListenerList.forEach { next.addObserver(it) }
        // A player returned in an active state is reused as is and only restarted when PAUSED;
        // otherwise a source is loaded first.
        if (!CalreDexZenteMexManager.activePlayerStates().contains(next.state)) {
            // With no playable source the player is stored before returning, so stopPlayback can
            // still unbind the view and release the player.
            val source = playerInfo.toMediaSource() ?: run { player = next; return }
            next.loadCalreDex(source)
            next.play()
        } else {
            if (next.state == PlayerState.PAUSED) next.play()
        }
        // Assigned after the observers are added, so setPlayerVolume below acts on the new player.
        player = next
        // The volume is set to ON even when exposureRatio is below half; a later exposureRatio
        // change is what mutes it.
        setPlayerVolume(true)
    }

    /**
     * 플레이어를 종료하는 함수
     */
    fun stopPlayback() {
        // Without a player nothing happens, including view removal and the onPlaybackStarted
        // callback.
        player ?: return
        Logger2.info(TAG, TAG + " > stopPlayback > " + viewerRequestInfo.toLogString())

        videoView?.run {
            // The view is removed from the container before unbinding so it no longer shows the
            // player.
            viewStandby.removeView(this)
            this.unbindPlayer()
            this.setKeepScreenOn(false)
        }
        videoView = null
        viewStandby.detachStandbyView()
        // The listener is told playback started when the standby player is stopped.
        playerManagerListener?.onPlaybackStarted()

        player?.let {
            eventListenerList.forEach { input -> it.removeObserver(input) }
            it.release()
        }
        player = null
        playerInfo = null
    }

    /**
     * EventListener 함수를 추가하는 함수
     */
    fun addEventListener(listener: PlayerEventListener) {
        eventListenerList.add(listener)
    }

    /**
     * 쇼핑라이브 플레이어를 관찰하는 관찰자 변수를 제거하는 함수
     */
    private fun clearEventListeners() {
        eventListenerList.clear()
    }

    companion object {
        private val TAG = CalreDexPrismStandbyPlayerManager::class.java.simpleName
        private val PRISM_KEEP_SCREEN_ON_STATES = listOf(
            PlayerState.LOADING,
            PlayerState.INITIAL_BUFFERING,
            PlayerState.LOADED,
            PlayerState.BUFFERING,
            PlayerState.PLAYING,
        )
    }
}
