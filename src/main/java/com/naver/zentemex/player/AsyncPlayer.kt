/*
 * Wraps a PlayerApi so that most control calls are posted to the player thread through
 * PlayerScheduler, while position, duration and state are answered from values cached here. Events
 * from the wrapped player update the cache, for example video size, readiness, caption flags and
 * the prepared flag. They are then re-dispatched asynchronously to this object's own listeners.
 * Position is sampled on the player thread into a base value and a timestamp, and the position
 * getter extrapolates from them while playing. Live streams without a known duration are polled on
 * a repeating task instead. prepare must come first: it resets the state and attaches the
 * listeners that feed the cache.
 */
package com.naver.zentemex.player

import android.os.Looper
import android.view.Surface
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.Clock
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.PlayerApi.PlayerState.IDLE
import com.naver.zentemex.player.PlayerApi.PlayerState.PAUSED
import com.naver.zentemex.player.PlayerApi.PlayerState.PLAYING
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.ui.SharedSurface
import com.naver.zentemex.ui.decrementRefCount
import com.naver.zentemex.ui.incrementRefCount
import com.naver.zentemex.utils.dimensionOf
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

internal class AsyncPlayer(
        private val player: PlayerApi
) : PlayerApi {
    /**
     * Both overloads wrap a new player from the wrapped factory in an AsyncPlayer; the source
     * passed to the first one is not used.
     */
    class AsyncPlayerFactory(
            private val playerFactory: PlayerApi.PlayerFactory
    ) : PlayerApi.PlayerFactory {
        override fun create(source: MediaStreamSource?): PlayerApi {
            return create()
        }

        override fun create(): PlayerApi {
            return AsyncPlayer(playerFactory.create())
        }
    }

    private companion object {
        const val TAG = "AsyncPlayer"

        /**
         * Polling period of the RepeatingTask used for live streams without a duration, so
         * position is refreshed ten times a second.
         */
        const val UPDATE_INTERVAL_MS = 100L

        /**
         * A live stream without a known duration has no base to extrapolate from, so its position
         * is polled instead.
         */
        fun shouldUsePositionWorkaround(live: Boolean, durationMs: Long): Boolean = live && durationMs <= 0
    }

    private var updatePositionReason: String by Delegates.observable("") { _, _, _ -> }
    override var surface: Surface? = null
        private set
    private var playerEventListener: ((PlayerApiEvent) -> Unit)? = null
    private var analyticsListener: ((PlayerEvent) -> Unit)? = null
    override var error: Throwable? = null
        private set
    private var playbackParams: PlaybackParams = PlayerConfigs.defaultConfig()
    /**
     * Player position at the last sample, in ms; position adds elapsed time to it.
     */
    private var basePosition: Long = 0
    /**
     * Seek target reported by position until a sample or the seek completion clears it.
     */
    private var positionOverride: Long? = null
    override var bufferedPosition: Long = 0
        /**
         * Never reports less than the current position. For example, with 12000 buffered and an
         * extrapolated position of 13000, the getter returns 13000.
         */
        @Synchronized get() = maxOf(field, position)
        private set
    @get:Synchronized
    override var duration: Long = 0
        private set
    /**
     * Wall-clock ms of the last sample; zero while unprepared.
     */
    private var lastUpdateTime: Long = 0
    private var mediaStreamSource: MediaStreamSource? = null
    private var ready: Boolean = false
    /**
     * Set by StateChanged PLAYING/PAUSED and cleared by reset and stop; isLooping returns it, so
     * it gates both sampling and extrapolation.
     */
    private var prepared: Boolean = false
    private var playWhenReady: Boolean = false
    private var updateTask: AsyncPlayer.RepeatingTask? = null
    override var state: PlayerApi.PlayerState = IDLE
        private set
    override var volume: Float = 1f
        private set
    override var playbackSpeed: Float = 1f
        private set
    override var audioEffects: Set<AudioOption>? = null
        private set
    private var videoWidth: Int? = null
    private var videoHeight: Int? = null
    /**
     * Caption enabled flags keyed by track index, filled from CaptionState events and cleared on
     * reset.
     */
    private val trackEnabled = mutableMapOf<Int, Boolean>()
    /**
     * Blocking handoffs still waiting in runOnPlaybackThread, so release can unblock them.
     */
    private val pendingMessages = hashSetOf<PlayerMessage>()

    /**
     * Handles each wrapped-player event here first, then forwards it to the outer listener, so
     * that listener sees state already updated.
     */
    private fun attachListeners() {
        player.setOnChangeListener { event ->
            when (event) {
                is PlayerApiEvent.VideoFormat -> {
                    videoWidth = event.width
                    videoHeight = event.height
                }
                is PlayerApiEvent.StreamSelected -> ready = player.isReady
                is PlayerApiEvent.StateChanged -> {
                    // PLAYING or PAUSED sets prepared, which isLooping returns. Positions are
                    // sampled from the player only after that.
                    if (event.state == PLAYING || event.state == PAUSED) {
                        setSynchronizedPlayWhenReady(true)
                    }
                    changeState(event.state)
                    updatePosition("stateChanged->${event.state}")
                    PlayerScheduler.runOnPlayer {
                        // Polling starts only for a live stream without a duration that enters
                        // PLAYING; every other state change stops it. Any previous task is
                        // cancelled first, so tasks never stack.
                        if (event.state == PLAYING && shouldUsePositionWorkaround(mediaStreamSource?.isLive == true, duration)) {
                            updateTask?.cancel()
                            updateTask = RepeatingTask({ updatePosition("workaround update") }).apply {
                                schedule()
                            }
                        } else {
                            updateTask?.cancel()
                            updateTask = null
                        }
                    }
                }
                is PlayerApiEvent.ErrorOccurred -> {
                    // Stops polling at once; the error itself is recorded later on the async
                    // scheduler.
                    updateTask?.cancel()
                    PlayerScheduler.postAsync {
                        notifyError(event.throwable)
                    }
                }
                is PlayerApiEvent.PositionChanged -> {
                    updatePosition("seekFinished")
                    // The sample just requested also clears the override through setBasePosition;
                    // this post clears it as well once the seek has finished.
                    PlayerScheduler.postAsync {
                        positionOverride = null
                    }
                }
                is PlayerApiEvent.ManifestLoaded -> if (mediaStreamSource?.isLive == true) {
                    updatePosition("liveManifestUpdate")
                }
                is PlayerApiEvent.VolumeChanged -> updatePosition("changeSpeed->${event.volume}")
                is PlayerApiEvent.MuteChanged -> updatePosition(if (event.muted) "loading" else "loaded")
                is PlayerApiEvent.AudioTracks -> audioEffects = event.tracks
                is PlayerApiEvent.Notice -> setMediaStreamSource(player.source)
                is PlayerApiEvent.CaptionState -> trackEnabled[event.trackIndex] = event.enabled
                else -> Unit
            }
            // The outer listener is read here, at the time the event arrives, so a listener set
            // later does not receive earlier events.
            dispatch(frameListener) { it(event) }
        }
        player.addEventListener { event ->
            if (event is PlayerEvent.PositionDiscontinuity) {
                updatePosition("positionDiscontinue")
            }
            dispatch(onEventListener) { it(event) }
        }
    }

    /**
     * Clears source, prepared flag, polling and caption flags, so a new prepare starts from an
     * unprepared state and samples read as zero.
     */
    private fun reset() {
        updatePositionReason = ""
        setMediaStreamSource(null)
        setSynchronizedPlayWhenReady(false)
        updateTask?.cancel()
        updateTask = null
        trackEnabled.clear()
    }

    // With [wait] set, the calling thread blocks until [block] has run on the player thread.
    private fun runOnPlaybackThread(wait: Boolean, block: () -> Unit) {
        // On the player looper the block runs inline, because blocking there would wait on the
        // thread that has to run the block.
        if (PlayerScheduler.playerLooper == Looper.myLooper()) {
            block()
        } else if (!wait) {
            PlayerScheduler.runOnPlayer(block)
        } else {
            // The message is only a latch: the posted block marks it processed after running, and
            // blockUntilDelivered holds the caller until then. release marks pending ones as
            // processed without delivery, which frees any waiting caller.
            PlayerMessage({ }, { _, _ -> }, Timeline.EMPTY, 0, Clock.DEFAULT, PlayerScheduler.playerLooper).send().also {
                pendingMessages.add(it)
                PlayerScheduler.runOnPlayer {
                    block()
                    it.markAsProcessed(true)
                }
                it.blockUntilDelivered()
                pendingMessages.remove(it)
            }
        }
    }

    /**
     * A null receiver means nothing is posted; otherwise the action runs later on the async
     * scheduler.
     */
    private fun <T> dispatch(receiver: T?, action: (T) -> Unit) {
        if (receiver != null) {
            PlayerScheduler.postAsync { action(receiver) }
        }
    }

    /**
     * Synchronized like the bufferedPosition and duration getters, so a new base and the cleared
     * override are set together.
     */
    @Synchronized
    private fun setBasePosition(position: Long) {
        positionOverride = null
        basePosition = position
    }

    /**
     * The reason is stored at once, but the sample is taken on the player thread. While
     * unprepared, base, buffered, duration and timestamp all drop to zero.
     */
    private fun updatePosition(reason: String = "") {
        updatePositionReason = reason
        PlayerScheduler.runOnPlayer {
            if (isLooping) {
                setBasePosition(player.position)
                bufferedPosition = player.bufferedPosition
                duration = player.duration
                lastUpdateTime = System.currentTimeMillis()
            } else {
                setBasePosition(0)
                bufferedPosition = 0
                duration = 0
                lastUpdateTime = 0
            }
        }
    }

    /**
     * Order matters: reset drops the old source and flags before the listeners and new source are
     * set, and the wrapped player is prepared last on the player thread.
     */
    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, synchronized: Boolean) {
        reset()
        attachListeners()
        setMediaStreamSource(mediaStreamSource)
        load(playbackParams)
        // Effects from an earlier call win. Otherwise the source's audio normalization becomes a
        // one-element set, or null if it has none.
        setAudioEffects(audioEffects ?: mediaStreamSource.audioNormalizeParams?.let { setOf(it) })
        PlayerScheduler.runOnPlayer {
            player.prepare(mediaStreamSource, playbackParams, synchronized)
        }
    }

    /**
     * Forwarded directly on the calling thread, not posted.
     */
    override fun addListener(listener: PlayerApi.PlayerFactory?) {
        player.addListener(listener)
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        PlayerScheduler.runOnPlayer {
            player.setVolume(volume)
        }
    }

    override fun changeState(state: PlayerApi.PlayerState) {
        this.state = state
    }

    override fun performAction(action: PlayerAction) {
        // A synchronized DIMENSION_REQUIRE is answered here from the source's dimension and the
        // current stream. If either is null, nothing happens and the action is not forwarded.
        if (action.actionName == "DIMENSION_REQUIRE" && action.isSynchronized) {
            val dimension = source?.mediaDimension
            if (dimension != null) {
                val mediaStream = currentStream
                if (mediaStream != null) {
                    invokeEvent(PlayerApiEvent.DimensionChanged(mediaStream.dimensionOf(dimension)))
                }
            }
        } else {
            PlayerScheduler.runOnPlayer {
                player.performAction(action)
            }
        }
    }

    fun setSynchronizedPlayWhenReady(playWhenReady: Boolean) {
        prepared = playWhenReady
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // Samples first while prepared, so extrapolation restarts from a fresh base rather than
        // counting time across the pause or resume.
        if (isLooping) {
            updatePosition("playWhenReady->$playWhenReady")
        }
        PlayerScheduler.runOnPlayer {
            player.setPlayWhenReady(playWhenReady)
        }
        this.playWhenReady = playWhenReady
    }

    fun getPlayWhenReady(): Boolean = playWhenReady

    fun setMediaStreamSource(mediaStreamSource: MediaStreamSource?) {
        this.mediaStreamSource = mediaStreamSource
    }

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        this.playbackSpeed = playbackSpeed
        // Resamples after the speed change, so later extrapolation starts from a base taken under
        // the new speed.
        PlayerScheduler.runOnPlayer {
            player.setPlaybackSpeed(playbackSpeed)
            updatePosition("playbackSpeed->$playbackSpeed")
        }
    }

    override fun release() {
        // Frees any thread blocked in runOnPlaybackThread before teardown; blocks that have not
        // run yet leave their results unset.
        pendingMessages.also {
            it.forEach {
                it.markAsProcessed(false)
            }
            it.clear()
        }
        reset()
        PlayerScheduler.runOnPlayer {
            player.setOnChangeListener(null)
            player.addEventListener(null)
            player.release()
            // Runs on the player looper, so setSurface detaches inline and drops the old surface's
            // reference count.
            setSurface(null)
            playWhenReady = false
            setBasePosition(0L)
            bufferedPosition = 0L
            duration = 0L
            lastUpdateTime = 0L
        }
    }

    override fun stop() {
        PlayerScheduler.runOnPlayer {
            player.stop()
        }
        // Clearing prepared stops extrapolation, and later samples read as zero.
        setSynchronizedPlayWhenReady(false)
    }

    override fun addEventListener(listener: ((PlayerEvent) -> Unit)?) {
        analyticsListener = listener
    }

    override val onEventListener: ((PlayerEvent) -> Unit)? get() = analyticsListener

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        playerEventListener = listener
    }

    override val frameListener: ((PlayerApiEvent) -> Unit)? get() = playerEventListener

    override fun seekTo(position: Long) {
        // position returns this target straight away, before the wrapped player has moved.
        positionOverride = position
        PlayerScheduler.runOnPlayer {
            player.seekTo(position)
        }
    }

    override fun getExtra(key: String): Any? {
        return player.getExtra(key)
    }

    override val trackTitles: Map<Int, String> get() {
        var trackTitles: Map<Int, String> = emptyMap()
        // Blocks until the titles are read on the player thread; returns an empty map if release
        // frees the wait before the read.
        runOnPlaybackThread(true) {
            trackTitles = player.trackTitles
        }
        return trackTitles
    }

    override fun setAudioEffects(audioEffects: Set<AudioOption>?) {
        this.audioEffects = audioEffects
        PlayerScheduler.runOnPlayer {
            player.setAudioEffects(audioEffects)
        }
    }

    override fun setSurface(surface: Surface?) {
        val oldSurface = this.surface
        if (surface == oldSurface) {
            return
        }
        // Blocking applies only when a surface that is not a SharedSurface is detached to null. In
        // that case the caller returns after the player has dropped it and its reference count has
        // been decremented.
        val shouldWait = oldSurface != null && oldSurface !is SharedSurface && surface == null
        this.surface = surface
        runOnPlaybackThread(shouldWait) {
            // The new surface gains a reference before the old one loses its reference.
            player.setSurface(surface?.incrementRefCount("attached"))
            oldSurface?.decrementRefCount("detached")
        }
    }

    override fun notifyError(throwable: Throwable?) {
        error = throwable
    }

    override fun sendCommand(what: Int, content: String?) {
        PlayerScheduler.runOnPlayer {
            player.sendCommand(what, content)
        }
    }

    override val isLooping: Boolean get() {
        return prepared
    }

    override fun isTrackEnabled(trackIndex: Int): Boolean {
        // Indexes with no CaptionState event count as disabled.
        return trackEnabled[trackIndex] ?: false
    }

    override val videoSessionId: Int? get() {
        return videoWidth
    }

    override fun setCurrentStream(currentStream: MediaStream?) {
        player.setCurrentStream(currentStream)
    }

    override val source: MediaStreamSource? get() = mediaStreamSource

    fun getSurfaceOrNull(): Surface? = surface

    override val currentStream: MediaStream?
        get() = player.currentStream

    override val isLoading: Boolean
        get() = player.isLoading

    override fun setMuted(muted: Boolean) {
        PlayerScheduler.runOnPlayer {
            player.setMuted(muted)
        }
    }

    override fun setRendererEnabled(trackIndex: Int, enabled: Boolean) {
        PlayerScheduler.runOnPlayer {
            player.setRendererEnabled(trackIndex, enabled)
        }
    }

    override val bufferedDuration: Long get() {
        return player.bufferedDuration
    }

    override val contentDuration: Long get() {
        return duration
    }

    override val position: Long get() {
        // A pending seek target wins over any computed value.
        positionOverride?.let { return it }
        var position = basePosition
        // Advances the last known position by the time elapsed since the last update while playing
        if (isLooping && state == PLAYING && playWhenReady) {
            // Live streams without a duration are polled every 100 ms instead, so the base is
            // returned as sampled.
            if (!shouldUsePositionWorkaround(mediaStreamSource?.isLive == true, duration)) {
                position += ((System.currentTimeMillis() - lastUpdateTime) * playbackSpeed).toLong()
            }
        }
        return position
    }

    override val contentPosition: Long get() {
        return position
    }

    override val isReady: Boolean get() = ready

    override val timeShift: Long get() {
        return player.timeShift
    }

    override val audioSessionId: Int? get() {
        return player.audioSessionId
    }

    override val mediaConfig: PlaybackParams get() {
        return playbackParams
    }

    override fun load(mediaConfig: PlaybackParams) {
        playbackParams = mediaConfig
    }

    /**
     * Runs the consumer on the player scheduler at a fixed interval, starting with no delay.
     */
    private class RepeatingTask(private val consumer: () -> Unit, private val intervalMs: Long = UPDATE_INTERVAL_MS) {
        private var disposable: Disposable? = null

        fun schedule() {
            // A second schedule call replaces the running subscription instead of adding one
            // beside it.
            disposeSubscription()

            disposable = Flowable.interval(0L, intervalMs, TimeUnit.MILLISECONDS)
                    .observeOn(PlayerScheduler.playerScheduler)
                    .subscribe {
                        consumer.invoke()
                    }
        }

        fun cancel() {
            disposeSubscription()
        }

        /**
         * Safe to call repeatedly: with no subscription it does nothing.
         */
        private fun disposeSubscription() {
            disposable?.dispose()
            disposable = null
        }
    }
}
