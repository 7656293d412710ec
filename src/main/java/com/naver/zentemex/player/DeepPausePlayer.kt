/*
 * Wraps another PlayerApi and adds a deep pause mode. In this mode the inner player is stopped,
 * but this wrapper keeps reporting a paused player at the position it had. The DEEP_PAUSE action
 * requests and clears the mode, and setMuted(true) also clears it. stop, release and a resetting
 * prepare drop the mode without waking the player. Entry is tried on each request and on each
 * inner state change, and waking re-prepares the inner player with the current source and config.
 * Events from the inner player reach this wrapper's own listeners only while the mode is not
 * active.
 */
package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.audio.AudioOption

class DeepPausePlayer(
    private val player: PlayerApi
) : PlayerApi {

    companion object {
        private const val TAG = "DeepPausePlayer"
    }

    /**
     * Values captured when deep pause begins. The getters return them while the inner player is
     * stopped, and the wake-up passes the playWhenReady field to setMuted.
     */
    private data class Snapshot(
        val position: Long,
        val duration: Long,
        val livePosition: Long,
        val playWhenReady: Boolean,
        val state: PlayerApi.PlayerState
    )

    /**
     * Holds the requested mode. It can be true while snapshot is still null, when entry was
     * skipped because the inner player was idle.
     */
    private var deepPaused: Boolean = false
    /**
     * Set only inside cancelDeepPause, so clearing the request does not re-prepare the inner
     * player.
     */
    private var resetting: Boolean = false
    /**
     * Non-null exactly while deep pause is in effect; isDeepPauseActive reads only this.
     */
    private var snapshot: Snapshot? = null
    /**
     * Listeners registered on this wrapper are kept here rather than on the inner player, so the
     * init block can filter what reaches them. Each setter replaces the previous listener.
     */
    private var eventListener: ((PlayerApiEvent) -> Unit)? = null
    private var statusListener: ((PlayerEvent) -> Unit)? = null

    init {
        // The state check runs before the forwarding check. So the event that triggers entry is
        // itself suppressed, and the synthetic PAUSED event goes out instead.
        player.setOnChangeListener { event ->
            if (event is PlayerApiEvent.StateChanged) {
                toggleDeepPause()
            }
            if (!isDeepPauseActive()) {
                frameListener?.invoke(event)
            }
        }
        player.addEventListener { event ->
            if (!isDeepPauseActive()) {
                onEventListener?.invoke(event)
            }
        }
    }

    /**
     * Runs after every request change and every inner state change. With deepPaused true it enters
     * if not yet active, otherwise it wakes if a snapshot exists. Repeated calls therefore do
     * nothing once the mode matches the request.
     */
    private fun toggleDeepPause() {
        if (resetting) return
        // Already active, so state changes from the inner player end here, including any that
        // stop() below may fire.
        if (isDeepPauseActive() && deepPaused) {
            return
        }
        if (deepPaused) {
            // enter deep pause mode
            if (player.state == PlayerApi.PlayerState.IDLE) {
                return
            }
            snapshot = Snapshot(
                player.position,
                player.duration,
                player.bufferedPosition,
                player.isLoading,
                player.state
            )
            Logger2.error(TAG, "deep pause... $snapshot")

            // stop the underlying player
            player.stop()

            // report
            if (snapshot?.state != PlayerApi.PlayerState.PAUSED) {
                frameListener?.invoke(PlayerApiEvent.StateChanged(PlayerApi.PlayerState.PAUSED))
            }
        } else {
            // The snapshot is cleared before prepare, so events from the restart are forwarded and
            // the getters read the inner player again.
            val snapshot = this.snapshot
            this.snapshot = null

            // exit deep pause mode
            val source = this.source
            // With no source the snapshot is dropped and the inner player stays stopped.
            if (snapshot != null && source != null) {
                Logger2.error(TAG, "wake up!! $snapshot")
                player.prepare(source, mediaConfig, false)
                player.setMuted(snapshot.playWhenReady)
            }
        }
    }

    private fun cancelDeepPause(reason: String) {
        // resetting makes the toggleDeepPause call inside setDeepPaused return at once. The
        // request is cleared and the snapshot dropped without re-preparing the inner player.
        resetting = true
        if (deepPaused) {
            Logger2.warn(TAG, "deep pause canceled by `reset: $reason`")
        }
        setDeepPaused(false)
        snapshot = null
        resetting = false
    }

    private fun setDeepPaused(value: Boolean) {
        if (deepPaused == value) return
        deepPaused = value
        toggleDeepPause()
    }

    override fun prepare(
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        resetDeepPause: Boolean
    ) {
        // Only a resetting prepare drops deep pause; with false, the mode and snapshot survive.
        if (resetDeepPause) {
            cancelDeepPause("prepare")
        }
        player.prepare(mediaStreamSource, playbackParams, resetDeepPause)
    }

    override fun changeState(state: PlayerApi.PlayerState) {
        player.changeState(state)
    }

    override fun setMuted(playWhenReady: Boolean) {
        // While active, the flag is stored in the snapshot instead of being sent on. A true value
        // also ends deep pause, and the wake-up then calls the inner setMuted with that stored
        // true.
        if (isDeepPauseActive()) {
            snapshot = snapshot?.copy(playWhenReady = playWhenReady)
            if (playWhenReady) {
                Logger2.warn(TAG, "deep pause canceled by `playWhenReady`")
                setDeepPaused(false)
            }
        } else {
            player.setMuted(playWhenReady)
        }
    }

    override fun performAction(action: PlayerAction) {
        // Any userObject other than the Boolean true, including null, clears the request.
        if (action.actionName == "DEEP_PAUSE") {
            setDeepPaused(action.userObject == true)
        } else {
            player.performAction(action)
        }
    }

    override fun release() {
        cancelDeepPause("release")
        player.release()
    }

    override fun stop() {
        // Cleared before the inner stop, so the state events that stop causes are forwarded to
        // listeners.
        cancelDeepPause("stop")
        player.stop()
    }

    override fun isTrackEnabled(index: Int): Boolean {
        return player.isTrackEnabled(index)
    }

    override fun notifyError(error: Throwable?) {
        player.notifyError(error)
    }

    override val isReady: Boolean get() {
        return player.isReady
    }

    override val audioSessionId: Int? get() {
        return player.audioSessionId
    }

    override val source: MediaStreamSource? get() {
        return player.source
    }

    override val audioEffects: Set<AudioOption>? get() {
        return player.audioEffects
    }

    override fun addListener(listener: PlayerApi.PlayerFactory?) {
        return player.addListener(listener)
    }

    /**
     * While active, this getter and the duration and position getters return the snapshot values
     * rather than those of the stopped inner player.
     */
    override val bufferedPosition: Long get() {
        return (snapshot?.livePosition ?: player.bufferedPosition)
    }

    override val currentStream: MediaStream? get() {
        return player.currentStream
    }

    override val videoSessionId: Int? get() {
        return player.videoSessionId
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    override val surface: Surface? get() {
        return player.surface
    }

    override val mediaConfig: PlaybackParams get() {
        return player.mediaConfig
    }

    override fun sendCommand(command: Int, payload: String?) {
        player.sendCommand(command, payload)
    }

    override val frameListener: ((PlayerApiEvent) -> Unit)? get() {
        return eventListener
    }

    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    override val isLooping: Boolean get() {
        return player.isLooping
    }

    override val volume: Float get() {
        return player.volume
    }

    override fun addEventListener(listener: ((PlayerEvent) -> Unit)?) {
        statusListener = listener
    }

    override val duration: Long get() {
        return (snapshot?.duration ?: player.duration)
    }

    override val state: PlayerApi.PlayerState get() {
        return if (isDeepPauseActive()) {
            PlayerApi.PlayerState.PAUSED
        } else {
            player.state
        }
    }

    override val timeShift: Long get() {
        return player.timeShift
    }

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        eventListener = listener
    }

    override val onEventListener: ((PlayerEvent) -> Unit)? get() {
        return statusListener
    }

    override fun load(config: PlaybackParams) {
        player.load(config)
    }

    override fun getExtra(key: String): Any? {
        return player.getExtra(key)
    }

    override val isLoading: Boolean get() {
        // A deep-paused player reports not loading, in line with its reported PAUSED state.
        if (isDeepPauseActive()) {
            return false
        }
        return player.isLoading
    }

    override val bufferedDuration: Long get() {
        return player.bufferedDuration
    }

    override val error: Throwable? get() {
        return player.error
    }

    override val contentPosition: Long get() {
        return player.contentPosition
    }

    override val contentDuration: Long get() {
        return player.contentDuration
    }

    override val playbackSpeed: Float get() {
        return player.playbackSpeed
    }

    override fun setPlaybackSpeed(speed: Float) {
        return player.setPlaybackSpeed(speed)
    }

    override fun setCurrentStream(stream: MediaStream?) {
        player.setCurrentStream(stream)
    }

    override val position: Long get() {
        return (snapshot?.position ?: player.position)
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override val trackTitles: Map<Int, String> get() {
        return player.trackTitles
    }

    override fun setAudioEffects(effects: Set<AudioOption>?) {
        player.setAudioEffects(effects)
    }

    override fun setRendererEnabled(index: Int, enabled: Boolean) {
        player.setRendererEnabled(index, enabled)
    }

    override fun setSurface(surface: Surface?) {
        player.setSurface(surface)
    }

    private fun isDeepPauseActive(): Boolean {
        return snapshot != null
    }

    class Factory(
        val delegate: PlayerApi.PlayerFactory
    ) : PlayerApi.PlayerFactory {
        /**
         * Every player the delegate creates is wrapped, so each player from this factory supports
         * deep pause.
         */
        override fun create(source: MediaStreamSource?): PlayerApi {
            return DeepPausePlayer(delegate.create(source))
        }

        override fun create(): PlayerApi {
            return DeepPausePlayer(delegate.create())
        }
    }
}
