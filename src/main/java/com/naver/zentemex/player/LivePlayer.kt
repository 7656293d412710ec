/*
 * Wraps another PlayerApi so that a live stream can be shown with time-shift (DVR-style)
 * positions, live-edge seeking and wall-clock timestamps, and passes almost everything else
 * straight through. Events from the inner player go through the init block, which updates local
 * state and rewrites positions before they reach the single outer listener. A TimeShiftAdjuster,
 * created when a stream is selected and dropped when low latency turns on, supplies the offset
 * from the live edge that position, seekTo and TimeRange all depend on. Two PositionClocks,
 * anchored by timestamp metadata and by openTime, give positionTime. An AdPlayer session and an
 * anonymous AdsManager connect ad playback and private-data callbacks.
 */
package com.naver.zentemex.player

import app.player.AdsManager
import app.player.VideoProgressUpdate
import android.view.Surface
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.live.DefaultTimeShiftAdjuster
import com.naver.zentemex.live.TimeShiftAdjuster
import com.naver.zentemex.live.start
import com.naver.zentemex.logger.logd
import com.naver.zentemex.logger.logw
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.PrivMetadata
import com.naver.zentemex.metadata.TimestampMetadata
import com.naver.zentemex.player.PlayerApi.PlayerFactory
import com.naver.zentemex.player.PlayerApi.PlayerState
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.utils.Stopwatch
import com.naver.zentemex.utils.toDateTimeString
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEvent.AdEventListener
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdSession
import com.naver.zentemex.videoadvertise.ExtendedAdProvider
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import com.naver.zentemex.videoadvertise.onDisplayContainerChanged
import com.naver.zentemex.LifecycleState
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.abs

/**
 * Marks a PositionClock that has no anchor yet; position returns it unchanged and positionTime
 * uses it to choose between the two clocks.
 */
private const val UNSET_POSITION = -9223372036854775807L

/**
 * openTime is compared against System.currentTimeMillis() in updateClocks, so only a positive
 * value starts the UTC clock.
 */
class LivePlayer(
    private val innerPlayer: PlayerApi,
    private val timeShiftEnabled: Boolean, // MediaMeta.isTimeMachine
    private val openTime: Long, // MediaMeta.startTime
    adPlayer: AdPlayer?,
    adContainer: StreamDisplayContainer?,
) : PlayerApi, AdPlayer.Listener {
    companion object {
        const val TAG = "LivePlayer"
    }

    /**
     * Starts equal to timeShiftEnabled, is switched by the latency mode in updateTimeShift, and is
     * reset to timeShiftEnabled in releaseResources.
     */
    private var timeShiftActive = timeShiftEnabled
    /**
     * Null means not yet known; updateBroadcastState compares against it and returns early, so
     * repeated values are ignored.
     */
    private var broadcastEnded: Boolean? = null
    private var lowLatency = LifecycleState.currentState.canRestart
    /**
     * Holds the Runnable returned by LifecycleState.observeState; each prepare, stop and release
     * runs it before it is replaced or cleared.
     */
    private var pendingTask: Runnable? = null
    private var playerListener: ((PlayerApiEvent) -> Unit)? = null
    /**
     * A single slot: addEventListener replaces it rather than adding a second listener.
     */
    private var eventListener: ((PlayerEvent) -> Unit)? = null
    private var timeShiftAdjuster: TimeShiftAdjuster? = null
    private var adsManager: ExtendedAdProvider? = null
    private var adContainer = adContainer
    private val adContainerRef = WeakReference(adPlayer)
    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a callback may add or remove callbacks
     * while forEach is notifying them, and adding one twice keeps one entry.
     */
    private val playerCallbacks = CopyOnWriteArraySet<AdsManager.Callback>()
    private var timelineClock = PositionClock()
    private var utcClock = PositionClock()

    private val timelineProvider: AdsManager = object : AdsManager {
        override fun init() {}

        override fun release() {}

        // Since isLive is !isAd, progress is reported only for an ad source with a known duration;
        // for live content callers always get VideoProgressUpdate.unset.
        override fun getVideoProgress(): VideoProgressUpdate =
            if (!isLive && innerPlayer.duration > 0) {
                VideoProgressUpdate(
                    innerPlayer.position,
                    innerPlayer.contentDuration,
                    innerPlayer.duration
                )
            } else {
                VideoProgressUpdate.unset
            }

        override fun addCallback(playerCallback: AdsManager.Callback) {
            playerCallbacks += playerCallback
        }

        override fun removeCallback(playerCallback: AdsManager.Callback) {
            playerCallbacks -= playerCallback
        }
    }

    /**
     * Forwards each ad event to the outer change listener as an AdNotification; it is registered
     * in onEvent and removed in releaseResources.
     */
    private val adEventListener: AdEventListener = object : AdEventListener {
        override fun onAdEvent(event: AdEvent) {
            playerListener?.invoke(PlayerApiEvent.AdNotification(event))
        }
    }

    init {
        logd(
            TAG, "init: $this, openTime: ${openTime.toDateTimeString()}"
        )
        // Every event from the inner player ends at playerListener; most are passed on unchanged
        // after a side effect, while TimeRange and PositionChanged are shifted into time-shift
        // coordinates.
        innerPlayer.setOnChangeListener { event ->
            val newEvent = when (event) {
                is PlayerApiEvent.ManifestLoaded -> {
                    updateBroadcastState(event.live)
                    event
                }
                is PlayerApiEvent.MetadataReceived -> {
                    onMetadata(event.metadata)
                    event
                }
                is PlayerApiEvent.StateChanged -> {
                    onStateChanged(event.state)
                    event
                }
                is PlayerApiEvent.TimeRange -> {
                    adjustClocks(event.start, event.end)
                    if (isTimeShift) {
                        // adjust is the gap between the outer position (duration - timeShift) and
                        // the inner one. With duration 60000, timeShift 10000 and inner position
                        // 48000, adjust is 2000 and a range 0..60000 is reported as 2000..62000.
                        val adjust = position - innerPlayer.position
                        PlayerApiEvent.TimeRange(event.start + adjust, event.end + adjust)
                    } else {
                        event
                    }
                }
                is PlayerApiEvent.PositionChanged -> if (isTimeShift) {
                    val adjust = position - innerPlayer.position
                    PlayerApiEvent.PositionChanged(event.position + adjust)
                } else {
                    event
                }
                is PlayerApiEvent.StreamSelected -> {
                    // A new stream selection rebuilds the TimeShiftAdjuster, so any offset built
                    // up for the previous stream is dropped.
                    onTimelineChanged()
                    event
                }
                is PlayerApiEvent.LiveLatency -> {
                    onLiveLatencyChanged(event.liveLatencyMode)
                    event
                }
                else -> event
            }
            playerListener?.invoke(newEvent)
        }
        innerPlayer.addEventListener {
            when (it) {
                is PlayerEvent.Attempt -> timeShiftAdjuster?.onLoadCompleted()
                is PlayerEvent.PositionDiscontinuity -> timeShiftAdjuster?.onPositionDiscontinuity(it.count)
                else -> {}
            }
            eventListener?.invoke(it)
        }
    }

    override val timeShift: Long
        get() = if (isTimeShift) timeShiftAdjuster?.timeShift ?: 0 else 0

    /**
     * Prefers the clock anchored by TimestampMetadata and falls back to the openTime-based clock;
     * if neither is anchored the result is UNSET_POSITION.
     */
    val positionTime: Long
        get() {
            val timelinePosition = timelineClock.position
            val utcPosition = utcClock.position
            return if (timelinePosition != UNSET_POSITION) timelinePosition else utcPosition
        }

    /**
     * Under time shift the position is measured back from the end of the window, so callers see
     * duration - timeShift and not the inner player's own position.
     */
    override val position: Long
        get() = if (isTimeShift) duration - timeShift else innerPlayer.position

    private fun onLiveLatencyChanged(mode: LatencyMode) {
        logd(TAG, "onLiveLatencyChanged: liveLatencyMode=$mode")
        // Any mode other than LOW_LATENCY turns time shift back on; low latency stops the
        // adjuster.
        updateTimeShift(mode != LatencyMode.LOW_LATENCY)
    }

    private fun onMetadata(metadata2List: List<Metadata>) {
        metadata2List.forEach { metadata ->
            when (metadata) {
                is TimestampMetadata -> if (metadata.valid) {
                    timelineClock.resetAnchor(metadata.currentUtc)
                    eventListener?.invoke(
                        PlayerEvent.BufferRange(
                            timelineClock.position,
                            utcClock.position
                        )
                    )
                }
                is PrivMetadata -> if (playerCallbacks.isNotEmpty() && !lowLatency) {
                    runCatching { String(metadata.bytes, Charsets.UTF_8) }.getOrNull()?.let { string ->
                        playerCallbacks.forEach {
                            it.onPrivateData(
                                metadata.owner,
                                string
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Applies start - end to both clocks' offsets, and only for non-ad content; PositionClock
     * clamps a negative offset so anchor + offset does not drop below zero.
     */
    private fun adjustClocks(start: Long, end: Long) {
        if (isLive) {
            val adjust = start - end
            timelineClock.offset += adjust
            utcClock.offset += adjust
        }
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        applyPlayWhenReady(playWhenReady)
    }

    override fun setMuted(mute: Boolean) {
        innerPlayer.setMuted(mute)
    }

    private fun applyPlayWhenReady(playWhenReady: Boolean) {
        // 타임시프트가 꺼진 라이브는 재생 재개 시 LIVE_EDGE 위치로 이동
        if (playWhenReady
            && state.isPlaybackState()
            && !isLoading
            && isLive
            && !timeShiftActive
        ) {
            notifyPlaybackReset()
            // With timeShiftActive false, isTimeShift is false, so seekTo forwards Long.MAX_VALUE
            // to the inner player without an adjuster step.
            seekTo(Long.MAX_VALUE)
        }
        innerPlayer.setPlayWhenReady(playWhenReady)
    }

    private fun onStateChanged(state: PlayerState) {
        // Callbacks are reset when a new load begins and when playback finishes.
        if (state == PlayerState.PREPARING || state == PlayerState.FINISHED) notifyPlaybackReset()
        if (isTimeShift) {
            timeShiftAdjuster?.onPlaybackStateChanged(state)
            // Tells the inner player after each state change whether playback sits at the live
            // edge.
            innerPlayer.sendAction("LIVE_EDGE", isAtLiveEdge)
        }
        if (isLive) {
            updateClocks(state)
        }
    }

    private fun updateClocks(playerState: PlayerState) {
        // Both clocks run only in PLAYING; any other state pauses them so their positions hold
        // still.
        val playing = playerState == PlayerState.PLAYING
        timelineClock.setPlaying(playing)
        utcClock.setPlaying(playing)

        if (playing && openTime > 0) {
            // Despite its name this is the time elapsed since openTime. With 3600000 elapsed,
            // duration 60000 and position 50000 the anchor becomes 3590000; when elapsed does not
            // exceed duration the anchor is the position itself.
            val openTimeMillis = System.currentTimeMillis() - openTime
            utcClock.resetAnchor(
                if (openTimeMillis > duration) {
                    openTimeMillis - duration + position
                } else {
                    position
                }
            )
            logd(
                TAG, "UTC timestamp updated: ${utcClock.anchor.toDateTimeString()}"
            )
            eventListener?.invoke(
                PlayerEvent.BufferRange(
                    timelineClock.position,
                    utcClock.position
                )
            )
        }
    }

    override fun seekTo(position: Long) {
        var newPosition = position
        // Any target at or past the end of the window becomes Long.MAX_VALUE, the request for the
        // live edge.
        if (newPosition >= duration) newPosition = Long.MAX_VALUE
        // timeShift 보정
        if (isTimeShift) {
            if (newPosition == Long.MAX_VALUE) {
                // A live-edge seek while timeShift is already 0 is skipped, so the inner player is
                // not seeked at all.
                if (isAtLiveEdge) {
                    logw(TAG, "seekTo: skip (already playing in edge)")
                    return
                }
                timeShiftAdjuster?.onSeekBy(0)
            } else {
                // Seeks are turned into a relative step. With outer position 50000, inner position
                // 48000 and a target of 40000, the step is -10000, the adjuster is told -10000 and
                // the inner player seeks to 38000.
                val seekTo = newPosition - this.position
                timeShiftAdjuster?.onSeekBy(seekTo)
                newPosition = seekTo + innerPlayer.position
            }
        }
        innerPlayer.seekTo(newPosition)
    }

    override fun prepare(
        source: MediaStreamSource,
        contentParams: PlaybackParams,
        autoPlay: Boolean,
    ) {
        logd(TAG, "prepare:")
        // Fresh clocks drop anchors and offsets left from an earlier source.
        timelineClock = PositionClock()
        utcClock = PositionClock()
        setLowLatency(LifecycleState.currentState.canRestart)
        // The previous observer's Runnable is run before a new one is registered, so only one
        // LifecycleState observer stays attached.
        pendingTask?.run()
        pendingTask = LifecycleState.observeState {
            setLowLatency(LifecycleState.currentState.canRestart)
        }
        innerPlayer.prepare(
            source,
            contentParams,
            autoPlay
        )
        // Ad wiring runs only when both a container and the still-held AdPlayer exist; the
        // container gets this player's timelineProvider before the AdPlayer's load options are
        // set.
        adContainer?.let {
            adContainerRef.get()?.apply {
                addListener(this@LivePlayer)
                it.adsManager = timelineProvider
                setLoadOptions(it)
            }
        }
    }

    override fun sendCommand(command: Int, body: String?) {
        // Commands are dropped for ads and while the inner player is IDLE or FINISHED.
        if (!isAd && state != PlayerState.IDLE && state != PlayerState.FINISHED) {
            if (isTimeShift) {
                innerPlayer.sendAction("LIVE_EDGE", isAtLiveEdge)
            }
            innerPlayer.sendCommand(command, body)
        }
    }

    override fun onEvent(adsManagerLoadedEvent: AdSession) {
        val extendedAdProvider = adsManagerLoadedEvent.extendedAdProvider
        if (extendedAdProvider != null) {
            adsManager = extendedAdProvider
            extendedAdProvider.addAdEventListener(adEventListener)
            extendedAdProvider.init()
            // If the session's container differs from the current one, the provider is moved to
            // the current container, which setAdContainer may have replaced.
            val adContainer = adsManagerLoadedEvent.adContainer as? StreamDisplayContainer

            // 광고 ui 컨테이너 바뀌었을때 처리
            if (adContainer != null && adContainer != this.adContainer) {
                extendedAdProvider.onDisplayContainerChanged(this.adContainer)
            }
        }
    }

    override fun performAction(action: PlayerAction) {
        when (action.actionName) {
            "STREAM_AD_CONTAINER_CHANGED" ->
                setAdContainer(action.userObject as? StreamDisplayContainer)
            else -> innerPlayer.performAction(action)
        }
    }

    /**
     * Resources and callbacks are released before the inner listener is detached and the inner
     * player released.
     */
    override fun release() {
        logd(TAG, "release:")
        releaseResources()
        innerPlayer.setOnChangeListener(null)
        innerPlayer.release()
    }

    /**
     * Unlike release, stop keeps the callbacks, ad provider and adjuster; it only ends the
     * lifecycle observer and resets callbacks.
     */
    override fun stop() {
        pendingTask?.run()
        pendingTask = null
        notifyPlaybackReset()
        innerPlayer.stop()
    }

    override fun setRendererEnabled(
        trackType: Int,
        enabled: Boolean,
    ) {
        if (isTimeShift) innerPlayer.sendAction("LIVE_EDGE", isAtLiveEdge)
        innerPlayer.setRendererEnabled(trackType, enabled)
    }

    private val isAtLiveEdge: Boolean
        get() = timeShift == 0L

    private fun notifyPlaybackReset() {
        playerCallbacks.forEach { it.onPlaybackReset() }
    }

    private val isAd: Boolean
        get() = innerPlayer.source?.isAd == true

    /**
     * Any source that is not an ad counts as live, including when the inner player has no source.
     */
    private val isLive: Boolean
        get() = !isAd

    private val isTimeShift: Boolean
        get() = isLive && timeShiftEnabled && timeShiftActive

    private fun releaseResources() {
        pendingTask?.run()
        pendingTask = null
        playerCallbacks.clear()
        adContainerRef.get()?.removeListener(this)
        adsManager?.removeAdEventListener(adEventListener)
        adsManager?.release()
        adsManager = null
        // Setting null restores the unknown broadcast state for the next prepare.
        updateBroadcastState(null)
        timeShiftAdjuster?.stop()
        timeShiftAdjuster = null
        timeShiftActive = timeShiftEnabled
    }

    private fun onTimelineChanged() {
        logd(TAG, "onTimeLineChanged: ${if (isAd) "AD" else "LIVE"}")
        startTimeShift()
    }

    private fun updateBroadcastState(broadcastEnded: Boolean?) {
        // Repeated values return early, so the adjuster is notified at most once per change.
        if (this.broadcastEnded == broadcastEnded) return
        this.broadcastEnded = broadcastEnded
        if (broadcastEnded == false) timeShiftAdjuster?.onBroadcastEnded()
    }

    private fun setLowLatency(lowLatency: Boolean) {
        if (this.lowLatency == lowLatency) return
        this.lowLatency = lowLatency
        // Callbacks are reset only when low latency turns on, not when it turns off.
        if (lowLatency) notifyPlaybackReset()
    }

    private fun setAdContainer(adContainer: StreamDisplayContainer?) {
        this.adContainer = adContainer
        adsManager?.apply {
            onDisplayContainerChanged(adContainer)
        }
    }

    private fun startTimeShift() {
        // Stopping first ensures no more than one adjuster runs; a new one is created only when
        // time shift is currently in effect.
        stopTimeShift()
        if (isTimeShift) {
            logd(TAG, "init TimeShiftAdjuster")
            val timeShiftAdjuster = DefaultTimeShiftAdjuster(20000L)
            this.timeShiftAdjuster = timeShiftAdjuster
            timeShiftAdjuster.start(innerPlayer)
        }
    }

    private fun stopTimeShift() {
        timeShiftAdjuster?.stop()
        timeShiftAdjuster = null
    }

    private fun updateTimeShift(timeShift: Boolean) {
        // For ad sources or players built without time shift the latency mode changes nothing.
        if (isLive && timeShiftEnabled) {
            timeShiftActive = timeShift
            if (timeShift) {
                startTimeShift()
            } else {
                stopTimeShift()
            }
        }
    }

    // forward
    override val frameListener: ((PlayerApiEvent) -> Unit)?
        get() = playerListener
    override val volume: Float
        get() = innerPlayer.volume
    override val isReady: Boolean
        get() = innerPlayer.isReady
    override val state: PlayerState
        get() = innerPlayer.state
    override val audioSessionId: Int?
        get() = innerPlayer.audioSessionId
    override val videoSessionId: Int?
        get() = innerPlayer.videoSessionId
    override val error: Throwable?
        get() = innerPlayer.error
    override val contentPosition: Long
        get() = innerPlayer.contentPosition
    override val contentDuration: Long
        get() = innerPlayer.contentDuration
    override val duration: Long
        get() = innerPlayer.duration
    override val bufferedDuration: Long
        get() = innerPlayer.bufferedDuration
    override val bufferedPosition: Long
        get() = innerPlayer.bufferedPosition
    override val isLooping: Boolean
        get() = innerPlayer.isLooping
    override val isLoading: Boolean
        get() = innerPlayer.isLoading
    override val onEventListener: ((PlayerEvent) -> Unit)?
        get() = eventListener
    override val currentStream: MediaStream?
        get() = innerPlayer.currentStream
    override val source: MediaStreamSource?
        get() = innerPlayer.source
    override val audioEffects: Set<AudioOption>?
        get() = innerPlayer.audioEffects
    override val playbackSpeed: Float
        get() = innerPlayer.playbackSpeed
    override val surface: Surface?
        get() = innerPlayer.surface
    override val mediaConfig: PlaybackParams
        get() = innerPlayer.mediaConfig
    override val trackTitles: Map<Int, String>
        get() = innerPlayer.trackTitles

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        playerListener = listener
    }

    override fun addEventListener(listener: ((PlayerEvent) -> Unit)?) {
        eventListener = listener
    }

    override fun setVolume(volume: Float) {
        innerPlayer.setVolume(volume)
    }

    override fun setSurface(surface: Surface?) {
        innerPlayer.setSurface(surface)
    }

    override fun changeState(state: PlayerState) {
        innerPlayer.changeState(state)
    }

    override fun addListener(l: PlayerFactory?) {
        innerPlayer.addListener(l)
    }

    override fun getExtra(key: String): Any? = innerPlayer.getExtra(key)

    override fun setAudioEffects(audioEffects: Set<AudioOption>?) {
        innerPlayer.setAudioEffects(audioEffects)
    }

    override fun setPlaybackSpeed(speed: Float) {
        innerPlayer.setPlaybackSpeed(speed)
    }

    override fun setCurrentStream(mediaStream: MediaStream?) {
        innerPlayer.setCurrentStream(mediaStream)
    }

    override fun load(u: PlaybackParams) {
        innerPlayer.load(u)
    }

    override fun notifyError(e: Throwable?) {
        innerPlayer.notifyError(e)
    }

    override fun isTrackEnabled(trackType: Int): Boolean =
        innerPlayer.isTrackEnabled(trackType)

    /**
     * Computes a position as anchor + stopwatch time + offset. The stopwatch advances only while
     * playing is true.
     */
    private class PositionClock {
        val stopwatch = Stopwatch()
        var anchor = UNSET_POSITION
        var playing = false

        var offset = 0L
            set(value) {
                field = when {
                    // Limits a negative offset to -anchor. With anchor 5000 an offset of -8000 is
                    // stored as -5000, so the position starts from 0 plus elapsed time.
                    value < 0 && abs(value) >= this.anchor -> -this.anchor
                    else -> value
                }
                // Each offset assignment calls start(true) on the stopwatch, then pauses it again
                // when the clock is not playing.
                stopwatch.start(true)
                if (!playing) stopwatch.pause()
            }

        val position: Long
            get() = if (anchor != UNSET_POSITION) {
                anchor + stopwatch.elapsedMillis() + offset
            } else {
                UNSET_POSITION
            }

        // The JVM name keeps this method apart from the setter generated for the playing property.
        @JvmName("changePlaying")
        fun setPlaying(playing: Boolean) {
            this.playing = playing
            if (playing) stopwatch.start() else stopwatch.pause()
        }

        fun resetAnchor(anchor: Long) {
            this.anchor = anchor
            stopwatch.start(true)
            if (!playing) stopwatch.pause()
            // Clearing the offset goes through its setter, so the stopwatch is started again there
            // too.
            offset = 0
        }
    }

    class LivePlayerFactory(
        private val playerFactory: PlayerFactory,
        private val media: Media,
        private val adEventsSource: AdPlayer?,
        private val adContainer: StreamDisplayContainer?,
    ) : PlayerFactoryProvider {
        override fun getDefaultFactory(): PlayerFactory = playerFactory

        override fun create(): PlayerApi = PlayerFactoryProvider.PlayerFactoryDefaults.create(this)

        override fun create(source: MediaStreamSource?): PlayerApi = PlayerFactoryProvider.PlayerFactoryDefaults.create(this, source)

        /**
         * Each call builds a new LivePlayer around a fresh player from the default factory, taking
         * the time-shift flag and open time from the media's metadata.
         */
        override fun getPlayer(): PlayerApi? =
            LivePlayer(
                getDefaultFactory().create(),
                media.mediaMeta.isTimeMachine,
                media.mediaMeta.startTime,
                adEventsSource,
                adContainer
            )

    }
}
