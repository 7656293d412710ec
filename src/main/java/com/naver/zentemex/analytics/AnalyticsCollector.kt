/*
 * Gathers playback, device and screen state into an EventSnippet snapshot and passes it to
 * registered AnalyticsListener instances. Input comes from player observer callbacks, player and
 * core events, a broadcast receiver for volume, battery and power, app lifecycle changes, and
 * property setters called by the host. Each change goes through setSnapshot, which also keeps the
 * last ad and last content snapshot. notifyListeners then runs on PlayerScheduler, refreshes live
 * playback fields in buildSnapshot, and calls onUpdateSnapshot before the specific callback. reset
 * clears playback data but keeps screen and device context, and release ends use by unregistering
 * the receiver and clearing listeners.
 */
package com.naver.zentemex.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.naver.zentemex.DataLoadResult
import com.naver.zentemex.HdrType
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.metadata.device.DeviceMetaUtils
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.PlayerApiEvent
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.getMediaVolumePercent
import com.naver.zentemex.utils.MimeTypeUtil
import com.naver.zentemex.utils.SimulatedClock
import com.naver.zentemex.utils.Size
import com.naver.zentemex.video.ViewMode as DisplayMode
import com.naver.zentemex.videoadvertise.AdException
import com.naver.zentemex.videoadvertise.AdEvent as VideoAdEvent
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArraySet

/**
 * corePlayerProvider is called again on every snapshot build and may return null; position,
 * duration and current stream then come from player or stay unset instead.
 */
internal class AnalyticsCollector(
    private val context: Context,
    private val player: Player,
    private val corePlayerProvider: () -> PlayerApi?
) : PlayerEventListener, AnalyticsProperties {

    /**
     * Accumulates watching time. updateTimer is fed the player state and whether an ad plays on
     * every state change and timeline update. buildSnapshot and lastWatchingTime read it, and
     * reset clears it.
     */
    private val playbackTimer = PlaybackTimer()
    /**
     * While set, an ERROR state is reported as a quality-change error instead of a load, buffering
     * or player error; reset clears it.
     */
    private var pendingStart = false
    // Overrides the buffered duration of the next snapshot; -9223372036854775807L means unset.
    private var pendingSeekPosition: Long = -9223372036854775807L
    /**
     * Cleared when any seek starts or the core enters PREPARING, and set again on PLAYING, PAUSED
     * or reset; buffering callbacks receive its value as wasReady.
     */
    private var isReady = true
    /**
     * Last system media volume percent, seeded in init and refreshed by the receiver; it is kept
     * outside the snapshot so reset can put it back.
     */
    private var volume: Int = 100
    /**
     * isCharging and batteryLevel mirror the receiver for the same reason: reset rebuilds the
     * snapshot from them.
     */
    private var isCharging = false
    private var batteryLevel = 100
    /**
     * Holds the snapshot that was current when an ad snapshot was last replaced; videoSnapshot
     * holds the same for content. Both are filled only by setSnapshot and read by onPlayerUpdate.
     */
    private var audioSnapshot: EventSnippet? = null
    private var videoSnapshot: EventSnippet? = null
    /**
     * Changed only through setSnapshot; buildSnapshot overwrites its live playback fields each
     * time listeners are notified.
     */
    private var snapshot: EventSnippet = EventSnippet()
    /**
     * Last value given to the viewportSize setter, stored even when it falls outside the accepted
     * range; the getter prefers it to the snapshot's dimensions.
     */
    private var requestedViewportSize: Size? = null
    /**
     * A copy-on-write set, so notifyListeners can iterate while add, remove or clear run, and
     * adding a listener already present returns false.
     */
    private val listeners = CopyOnWriteArraySet<AnalyticsListener>()
    private var subscription: Disposable? = null
    /**
     * elapsedRealtime taken on LOADED; 0 means no LOADED since the last reset, which makes
     * realTimeMs 0 and skips the OnReset notification.
     */
    private var startTime: Long = 0L
    private val customProperties = mutableMapOf<String, Any?>()

    /**
     * Kept outside the snapshot, and unlike the other setters it notifies even when the value is
     * unchanged.
     */
    override var isPortrait: Boolean? = null
        set(value) {
            field = value
            Logger2.e(TAG, "isPortrait = $value")
            notifyListeners { l, s -> l.onOrientationChanged(s) }
        }

    /**
     * Each branch updates the mirrored field and the snapshot before notifying, so the snapshot
     * built for the callback already carries the new value.
     */
    private val systemEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    Intent.ACTION_POWER_CONNECTED -> {
                        isCharging = true
                        setSnapshot(snapshot.copy(power = true))
                        notifyListeners { l, s -> l.onPowerConnectivityChanged(s) }
                    }
                    Intent.ACTION_POWER_DISCONNECTED -> {
                        isCharging = false
                        setSnapshot(snapshot.copy(power = false))
                        notifyListeners { l, s -> l.onPowerConnectivityChanged(s) }
                    }
                    Intent.ACTION_BATTERY_CHANGED -> {
                        // Converts the raw level to a percent with EXTRA_SCALE: level 45 with
                        // scale 50 gives 90. A missing level reads as 0, a missing scale as 100,
                        // and the result is clamped to 0..100. Listeners hear only of changes from
                        // the snapshot value.
                        val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                        val scaledLevel = it.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                        batteryLevel = (level * 100 / scaledLevel).coerceIn(0, 100)
                        if (snapshot.battery != batteryLevel) {
                            setSnapshot(snapshot.copy(battery = batteryLevel))
                            notifyListeners { l, s -> l.onBatteryChanged(s) }
                        }
                    }
                    "android.media.VOLUME_CHANGED_ACTION" -> {
                        // The broadcast carries no value that is used here; the percent is read
                        // again from the context and only a change from the snapshot is reported.
                        volume = getMediaVolumePercent(this@AnalyticsCollector.context)
                        if (volume != snapshot.systemVolume) {
                            setSnapshot(snapshot.copy(systemVolume = volume))
                            notifyListeners { l, s -> l.onVolumeChanged(s) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The volume is seeded before the receiver is registered, so the first snapshot has a system
     * volume even if no volume broadcast ever arrives.
     */
    init {
        player.addObserver(this)
        // An active lifecycle gives onForeground, and an inactive one gives onBackground only when
        // canRestart is true; any other change is only logged.
        subscription = LifecycleObserver.observeChanges().subscribe(Consumer {
            Logger2.e(TAG, "lifecycle changed : $it")
            if (it.isActive) {
                notifyListeners { l, s -> l.onForeground(s) }
            } else if (it.canRestart) {
                notifyListeners { l, s -> l.onBackground(s) }
            }
        })

        volume = getMediaVolumePercent(context)
        setSnapshot(snapshot.copy(systemVolume = volume))
        val filter = IntentFilter().apply {
            addAction("android.media.VOLUME_CHANGED_ACTION")
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        context.registerReceiver(systemEventReceiver, filter)
    }

    /**
     * Every callback goes through here. Inside the scheduled block, one snapshot is built and
     * shared by all listeners, and each listener gets onUpdateSnapshot before the specific
     * callback.
     */
    private fun notifyListeners(block: (l: AnalyticsListener, s: EventSnippet) -> Unit) {
        PlayerScheduler.execute {
            // Built inside the block rather than by the caller, so it reflects state when the
            // block runs, including pendingSeekPosition values posted through the same scheduler.
            val s = buildSnapshot()
            listeners.forEach {
                it.onUpdateSnapshot(s)
                block.invoke(it, s)
            }
        }
    }

    // The outgoing snapshot is kept as the last one of its kind (ad or content).
    private fun setSnapshot(snapshot: EventSnippet) {
        if (this.snapshot.isAd) {
            audioSnapshot = this.snapshot
        } else {
            videoSnapshot = this.snapshot
        }
        this.snapshot = snapshot
    }

    /**
     * Merges live values from player and core into the current snapshot and stores the result with
     * setSnapshot, so each notification also moves the previous snapshot into the per-kind
     * history. Once the player or the last snapshot is FINISHED, most fields keep their last
     * values instead of reading the player.
     */
    private fun buildSnapshot(): EventSnippet {
        val core = corePlayerProvider.invoke()
        val finished = player.state == Player.PlayerState.FINISHED || snapshot.playerState == Player.PlayerState.FINISHED
        // Measured from the LOADED timestamp; it stays 0 until the first LOADED after a reset.
        val realTimeMs = if (startTime > 0L) SimulatedClock.INSTANCE.elapsedRealtime() - startTime else 0L
        val watchingTimeMs = playbackTimer.getElapsedTime()
        // For an ad the core duration wins, falling back to player.duration when the core is null.
        // For content with player.duration 0 and a media durationInMsec of 120000, the result is
        // 120000. Any negative result is clamped to 0.
        val durationMs = when {
            finished -> snapshot.durationMs
            player.isPlayingAd -> core?.duration ?: player.duration
            player.duration > 0L -> player.duration
            else -> player.media?.let { it.durationInMsec.coerceAtLeast(0L) } ?: 0L
        }.coerceAtLeast(0L)
        val positionMs = if (core != null) core.position else player.currentPosition
        // After the end, a non-positive position keeps the last snapshot's value. For example,
        // finished with position 0 and a previous 95000 still reports 95000.
        val currentPositionMs = positionMs.takeIf { !finished || it > 0L } ?: snapshot.currentPositionMs
        val bufferedPositionMs = if (finished) snapshot.bufferedPositionMs else player.bufferedPosition
        // A pending override wins even after the end, so load and track notifications report their
        // own buffered duration.
        val bufferedDurationMs = if (pendingSeekPosition != -9223372036854775807L) {
            pendingSeekPosition
        } else {
            if (finished) snapshot.bufferedDurationMs else player.bufferDuration
        }
        // This always reads player.currentPosition, even when a core is available for
        // currentPositionMs.
        val livePositionMs = if (finished) snapshot.livePositionMs else player.currentPosition
        val currentStream = if (finished) snapshot.currentStream else corePlayerProvider.invoke()?.currentStream
        val isAd = if (finished) snapshot.isAd else player.isPlayingAd
        val castDevice = if (finished) snapshot.castDevice else player.castSession

        // Comes from the viewportSize getter, so a requested size is used when present; the
        // snapshot's own dimensions are kept only when the getter returns null.
        val w = viewportSize?.width ?: snapshot.viewportWidth
        val h = viewportSize?.height ?: snapshot.viewportHeight
        setSnapshot(snapshot.copy(
            realTimeMs = realTimeMs,
            watchingTimeMs = watchingTimeMs,
            durationMs = durationMs,
            currentPositionMs = currentPositionMs,
            bufferedPositionMs = bufferedPositionMs,
            bufferedDurationMs = bufferedDurationMs,
            livePositionMs = livePositionMs,
            currentStream = currentStream,
            isAd = isAd,
            viewportWidth = w,
            viewportHeight = h,
            castDevice = castDevice
        ))
        return snapshot
    }

    /**
     * This setter and the ones below ignore unchanged values, write a copy of the snapshot, then
     * fire the matching callback.
     */
    override var currentPage: String?
        get() = snapshot.currentPage
        set(value) {
            if (snapshot.currentPage == value) {
                return
            }
            Logger2.e(TAG, "currentPage = $value")
            setSnapshot(snapshot.copy(currentPage = value))
            notifyListeners { l, s -> l.onCurrentPageChanged(s) }
        }

    override var playMode: ScreenMode?
        get() = snapshot.playMode
        set(value) {
            if (snapshot.playMode == value) {
                return
            }
            Logger2.e(TAG, "playMode = $value")
            setSnapshot(snapshot.copy(playMode = value))
            notifyListeners { l, s -> l.onPlayModeChanged(s) }
        }

    /**
     * An explicitly set mode wins; otherwise the mode updateScreenMode derived from size and modes
     * is returned.
     */
    override var screenMode: ViewMode?
        get() = snapshot.screenMode ?: snapshot.guessedScreenMode
        set(value) {
            // Only the explicit value is compared, so setting a value equal to the guessed mode
            // still stores and notifies.
            if (snapshot.screenMode == value) {
                return
            }
            Logger2.e(TAG, "screenMode = $value")
            setSnapshot(snapshot.copy(screenMode = value))
            notifyListeners { l, s -> l.onScreenModeChanged(s) }
        }

    override var viewMode: FeedPhase?
        get() = snapshot.viewMode
        set(value) {
            if (snapshot.viewMode == value) {
                return
            }
            Logger2.e(TAG, "viewMode = $value")
            setSnapshot(snapshot.copy(viewMode = value))
            notifyListeners { l, s -> l.onViewModeChanged(s) }
        }

    override var displayMode: DisplayMode?
        get() = snapshot.displayMode
        set(value) {
            if (snapshot.displayMode == value) {
                return
            }
            Logger2.e(TAG, "displayMode = $value")
            setSnapshot(snapshot.copy(displayMode = value))
            notifyListeners { l, s -> l.onDisplayModeChanged(s) }
        }

    /**
     * Stored without a callback; listeners see it in the next snapshot built for any notification.
     */
    override var playAction: InteractionSource?
        get() = snapshot.playAction
        set(value) {
            if (snapshot.playAction == value) {
                return
            }
            Logger2.e(TAG, "playAction = $value")
            setSnapshot(snapshot.copy(playAction = value))
        }

    override var viewportSize: Size?
        get() {
            // Returns the requested size if one was set, otherwise the snapshot's dimensions when
            // both are known, else null.
            val vs = requestedViewportSize
            if (vs == null) {
                val vw = snapshot.viewportWidth
                val vh = snapshot.viewportHeight
                if (vw != null && vh != null) {
                    return Size(vw, vh)
                }
                return null
            } else {
                return vs
            }
        }
        set(value) {
            // Deduplication is against the requested value, so repeating an out-of-range size is
            // also ignored.
            if (requestedViewportSize == value) {
                return
            }
            requestedViewportSize = value
            (
                if (value != null && (value.width in 0..30000 && value.height in 0..30000)) {
                    value
                } else {
                    null
                }
                )?.let {
                Logger2.e(TAG, "viewportSize = $it")
                setSnapshot(snapshot.copy(
                    viewportWidth = it.width,
                    viewportHeight = it.height
                ))
                notifyListeners { l, s -> l.onViewportSizeChanged(s) }
                updateScreenMode()
            }
        }

    override var scaleBias: Float?
        get() = snapshot.scaleBias
        set(value) {
            if (snapshot.scaleBias == value) {
                return
            }
            Logger2.e(TAG, "scaleBias = $value")
            setSnapshot(snapshot.copy(scaleBias = value))
            notifyListeners { l, s -> l.onScaleBiasChanged(s) }
            // The guessed screen mode depends on scaleBias, so it is recomputed after the callback
            // is queued.
            updateScreenMode()
        }

    override val lastWatchingTime: Long
        get() = playbackTimer.getElapsedTime()

    /**
     * Called on timeline updates. It hands the action the stored snapshot of the opposite kind:
     * the last content snapshot when an ad is now playing, the last ad snapshot otherwise. A blank
     * snapshot is used when none exists, marked as an ad in the content case.
     */
    fun onPlayerUpdate() {
        val isAd = player.isPlayingAd
        val snapshot = if (isAd) {
            videoSnapshot ?: EventSnippet()
        } else {
            audioSnapshot ?: EventSnippet(isAd = true)
        }
        playbackTimer.updateTimer(player.state, isAd)
        // The action object is passed as the notifyListeners block, so it runs for each listener
        // with the freshly built snapshot.
        notifyListeners(TimelineChangedAction(snapshot))
    }

    override fun onAdEvent(event: VideoAdEvent) {
        Logger2.e(TAG, "onAdEvent : adEvent - ${event.data} type = ${event.type}")
        notifyListeners(AdEvent(event))
    }

    /**
     * Maps each player event to an action passed to notifyListeners. Any event type not listed
     * still reaches listeners through UndeliveredEventAction.
     */
    fun onPlayerEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.TrackSelected -> {
                notifyFormatChanged(event.track)
            }
            is PlayerEvent.SourceUri -> {
                notifyListeners(DataLoadStartedAction(event))
            }
            is PlayerEvent.PlayerErrorEvent -> {
                // Error and state events without a payload are dropped without notifying.
                val result = event.payload ?: return
                notifyMediaLoad(true, result)
            }
            is PlayerEvent.PlayerStateEvent -> {
                val result = event.payload ?: return
                notifyMediaLoad(false, result)
            }
            is PlayerEvent.ProgressSample -> {
                notifyListeners(DroppedVideoFramesAction(event))
            }
            is PlayerEvent.Segment -> {
                notifyListeners(BandwidthEstimateAction(event))
            }
            is PlayerEvent.PlaybackTiming -> {
                notifyListeners(BandwidthThresholdAction(event))
            }
            is PlayerEvent.TrackLoaded -> {
                // The track duration is set and cleared through PlayerScheduler, the same path
                // notifyListeners uses, so the override sits only around the snapshot built for
                // this notification.
                PlayerScheduler.execute { pendingSeekPosition = event.duration }
                notifyListeners(DownstreamChangedAction(event))
                PlayerScheduler.execute { pendingSeekPosition = -9223372036854775807L }
            }
            is PlayerEvent.AdError -> {
                notifyAdError(event.adErrorEvent)
            }
            is PlayerEvent.AudioModeChanged -> {
                notifyListeners(NormalizerConfiguredAction(event))
            }
            is PlayerEvent.SpeedChanged -> {
                notifyListeners(PumpingDetectedAction(event))
            }
            is PlayerEvent.LevelRange -> {
                notifyListeners(LoudnessMeasured(event))
            }
            is PlayerEvent.TimeRange -> {
                notifyListeners(ClippingLoaded(event))
            }
            is PlayerEvent.ManifestSource -> {
                notifyListeners(ManifestChanged(event))
            }
            is PlayerEvent.BufferRange -> {
                notifyListeners(LiveTimeUpdated(event))
            }
            else -> {
                notifyListeners(UndeliveredEventAction(event))
            }
        }
    }

    /**
     * Only LoadFailed is forwarded: retryable failures become ErrorRecovered and all others
     * InterceptError; other content events are ignored.
     */
    fun onContentEvent(event: PlayerApiEvent) {
        when (event) {
            is PlayerApiEvent.LoadFailed -> {
                if (event.retryable) {
                    notifyListeners(ErrorRecovered(event))
                } else {
                    notifyListeners(InterceptError(event))
                }
            }
            else -> {}
        }
    }

    /**
     * This track callback and the ones below store the new value before notifying, so the snapshot
     * built for the callback carries it.
     */
    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
        setSnapshot(snapshot.copy(currentVideoTrack = videoTrack))
        notifyListeners { l, s -> l.onVideoTrackChanged(s) }
    }

    override fun onAudioTrackChanged(audioTrack: AudioQuality) {
        setSnapshot(snapshot.copy(currentAudioTrack = audioTrack))
        notifyListeners { l, s -> l.onAudioTrackChanged(s) }
    }

    override fun onLiveMetadataChanged(metadata: Any) {
        notifyListeners(OnLiveMetadataChanged(metadata))
    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {
        setSnapshot(snapshot.copy(currentTrack = multiTrack))
        notifyListeners { l, s -> l.onMultiTrackChanged(s) }
    }

    override fun onMediaTextChanged(text: MediaText?) {
        setSnapshot(snapshot.copy(currentText = text))
        notifyListeners { l, s -> l.onMediaTextChanged(s) }
    }

    override fun onLiveStatusChanged(status: LiveStatus, oldStatus: LiveStatus?) {
        setSnapshot(snapshot.copy(liveStatus = status))
        notifyListeners { l, s -> l.onLiveStatusChanged(s) }
    }

    /**
     * Repeated speeds are ignored, so listeners see only real changes.
     */
    override fun onPlaybackSpeedChanged(playbackSpeed: Int) {
        if (snapshot.playbackSpeed == playbackSpeed) {
            return
        }
        setSnapshot(snapshot.copy(playbackSpeed = playbackSpeed))
        notifyListeners { l, s -> l.onPlaybackSpeedChanged(s) }
    }

    override fun onRenderedFirstFrame() {
        Logger2.e(TAG, "onRenderedFirstFrame : wt - ${playbackTimer.getElapsedTime()}")
        notifyListeners { l, s -> l.onRenderedFirstFrame(s) }
    }

    /**
     * Seeks not started by the user neither clear the seeking flag nor notify.
     */
    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        Logger2.e(TAG, "onSeekFinished : position - $position / isSeekByUser - $isSeekByUser")
        if (isSeekByUser) {
            setSnapshot(snapshot.copy(isSeekingInProgress = false))
            notifyListeners(SeekFinishedAction(position))
        }
    }

    /**
     * Every seek clears isReady, even one not started by the user, so the buffering that follows
     * reports wasReady as false. Only user seeks set the flag and send both start notifications.
     */
    override fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {
        Logger2.e(TAG, "onSeekStarted : position - $targetPosition, lastPosition - $currentPosition / isSeekByUser - $isSeekByUser")
        this.isReady = false
        if (isSeekByUser) {
            setSnapshot(snapshot.copy(isSeekingInProgress = true))
            notifyListeners(SeekStartedAction(targetPosition))
            notifyListeners(SeekStartedRangeAction(targetPosition, currentPosition))
        }
    }

    /**
     * Each state change updates the timer and the snapshot's playerState, then fires
     * onPlayerStateChanged. Per-state work follows and depends on the previous state and on
     * isReady and pendingStart.
     */
    fun onPlaybackStateChanged(
        previousState: Player.PlayerState,
        state: Player.PlayerState
    ) {
        Logger2.e(TAG, "onPlayerStateChanged : previousState - $previousState / state - $state")

        playbackTimer.updateTimer(state, player.isPlayingAd)
        setSnapshot(snapshot.copy(
            playerState = state
        ))
        notifyListeners { l, s -> l.onPlayerStateChanged(s, state, player.error) }
        when (state) {
            // Records wall-clock start time, the live edge as initial position, and the
            // elapsedRealtime base used for realTimeMs.
            Player.PlayerState.LOADED -> {
                setSnapshot(snapshot.copy(
                    startTimeMs = System.currentTimeMillis(),
                    initialPosition = player.liveEdge
                ))
                startTime = SimulatedClock.INSTANCE.elapsedRealtime()
            }
            Player.PlayerState.PLAYING, Player.PlayerState.PAUSED -> {
                if (previousState == Player.PlayerState.BUFFERING) {
                    // Copied into a local before isReady is reset below, so the scheduled callback
                    // gets the value from before this transition.
                    val wasReady = isReady
                    notifyListeners { l, s -> l.onBufferingCompleted(s, wasReady) }
                }
                isReady = true
                // A PREPARING from the core set pendingStart; reaching PLAYING or PAUSED closes that
                // quality change.
                if (pendingStart) {
                    pendingStart = false
                    notifyListeners { l, s -> l.onQualityChangeCompleted(s) }
                }
            }
            Player.PlayerState.BUFFERING -> {
                // wasReady is false after a seek start or a core PREPARING, which tells
                // rebuffering apart from buffering during seeks or quality changes.
                val wasReady = isReady
                notifyListeners { l, s -> l.onBufferingStarted(s, wasReady) }
            }
            Player.PlayerState.ERROR -> {
                // Without a pending quality change, an ERROR coming from IDLE or LOADING is a load
                // error, from BUFFERING a buffering error with wasReady, and from any other state
                // a player error.
                if (!pendingStart) {
                    val wasReady = isReady
                    when (previousState) {
                        Player.PlayerState.IDLE, Player.PlayerState.LOADING -> notifyListeners { l, s -> l.onLoadError(s, player.error) }
                        Player.PlayerState.BUFFERING -> notifyListeners { l, s -> l.onBufferingError(s, wasReady, player.error) }
                        else -> notifyListeners { l, s -> l.onPlayerError(s, player.error) }
                    }
                } else {
                    notifyListeners { l, s -> l.onQualityChangeError(s, player.error) }
                }
            }
            else -> {}
        }
    }

    /**
     * Rotation is not stored; only width, height and pixel ratio go into the snapshot.
     */
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        rotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        setSnapshot(snapshot.copy(
            videoWidth = width,
            videoHeight = height,
            pixelWidthHeightRatio = pixelWidthHeightRatio
        ))
        notifyListeners { l, s -> l.onVideoSizeChanged(s) }
    }

    override fun putCustomProperty(name: String, value: Any?) {
        customProperties[name] = value
    }

    /**
     * Only the name "zentemex.ui.event" with String data is forwarded as OnUserInteraction; other
     * names or non-string data are dropped.
     */
    override fun sendEvent(name: String, data: Any?) {
        when (name) {
            "zentemex.ui.event" -> data as? String
            else -> null
        }?.let {
            notifyListeners(OnUserInteraction(it))
        }
    }

    /**
     * Derives the guessed screen mode from play mode, view mode, scale bias and viewport size.
     */
    private fun updateScreenMode() {
        val screenMode = AnalyticsHelper.resolveDisplayModeFromSize(
            snapshot.playMode,
            snapshot.viewMode,
            snapshot.scaleBias,
            snapshot.viewportWidth,
            snapshot.viewportHeight
        )
        if (screenMode != snapshot.guessedScreenMode) {
            setSnapshot(snapshot.copy(guessedScreenMode = screenMode))
            // The callback fires only when no explicit screen mode is set, because otherwise the
            // getter keeps returning the explicit value and listeners would see no change.
            if (snapshot.screenMode == null) {
                notifyListeners { l, s -> l.onScreenModeChanged(s) }
            }
        }
    }

    /**
     * Only PREPARING has an effect; every other core state is only logged.
     */
    fun onInternalStateChanged(state: PlayerApi.PlayerState) {
        Logger2.e(TAG, "onInternalPlayerStateChanged : $state")
        when (state) {
            PlayerApi.PlayerState.PREPARING -> {
                // PREPARING from the core opens a quality change that the next PLAYING or PAUSED, or
                // an ERROR, completes.
                pendingStart = true
                isReady = false
                notifyListeners { l, s -> l.onQualityChangeStarted(s) }
            }
            else -> {}
        }
    }

    internal fun removeListener(analyticsListener: AnalyticsListener): Boolean {
        return listeners.remove(analyticsListener)
    }

    internal fun addListener(analyticsListener: AnalyticsListener): Boolean {
        return listeners.add(analyticsListener)
    }

    /**
     * Progress is reported only while the player state is PLAYING; calls in any other state do
     * nothing.
     */
    fun notifyPlaying() {
        if (player.state == Player.PlayerState.PLAYING) {
            notifyListeners { l, s -> l.onProgress(s) }
        }
    }

    /**
     * The load result's buffered duration overrides the next snapshot, set and cleared through the
     * scheduler around the notification, as with TrackLoaded.
     */
    private fun notifyMediaLoad(isError: Boolean, state: DataLoadResult) {
        PlayerScheduler.execute { pendingSeekPosition = state.bufferedDurationMs }
        notifyListeners(DataLoadCompleted(state, isError))
        PlayerScheduler.execute { pendingSeekPosition = -9223372036854775807L }
    }

    fun notifyAdError(error: AdException) {
        notifyListeners(AdError(error))
    }

    /**
     * Qualities that are null or have no mime type produce no callback.
     */
    private fun notifyFormatChanged(quality: Quality?) {
        if (quality == null) return
        if (quality.mimeType == null) return
        // The media used for Dolby Vision checks comes from the snapshot built for this
        // notification.
        notifyListeners { l, s -> l.onDecoderInputFormatChanged(s, adjustQuality(quality, s.contentMedia)) }
    }

    /**
     * Returns the same instance when the mime type is unchanged. Otherwise it builds a copy that
     * differs only in mime type and carries over the extras.
     */
    private fun adjustQuality(
        quality: Quality,
        media: Media?
    ): Quality {
        val mimeType = resolveDolbyVisionMimeType(
            mimeType = quality.mimeType,
            extMimeType = quality.codecs,
            media = media
        )
        if (mimeType == quality.mimeType) return quality
        return Quality(quality.id, quality.bitrate, quality.displayName, quality.selectionState, quality.isAdaptive,
            mimeType, quality.codecs, quality.containerMimeType).also { it.extras.putAll(quality.extras) }
    }

    // Dolby Vision falls back to the codec's base mime type unless the device or the media's DVA metadata supports it.
    private fun resolveDolbyVisionMimeType(
        mimeType: String?,
        extMimeType: String?,
        media: Media?
    ): String? = if (mimeType == "video/dolby-vision") {
        // Supported when the device supports Dolby Vision, or when the media has a non-empty
        // string under the DVA extra key and the device check passes for its features and
        // dimension. The dimension defaults to an empty MediaDimension when the media has none.
        val isSupportedType =
                HdrType.isSupported(HdrType.DOLBY_VISION) ||
                        (!(media?.extras?.get("extra_dva_meta_key") as? String).isNullOrEmpty() &&
                        DeviceMetaUtils.supportsDolbyVisionDva(
                                features = media?.features,
                                dimension = media?.mediaDimension ?: MediaDimension()
                        ))
                if (isSupportedType) {
                    mimeType
                } else {
                    // When unsupported, the mime type derived from the codecs string is used,
                    // keeping the original when none can be derived.
                    MimeTypeUtil.getCodecMimeType(extMimeType) ?: mimeType
                }
    } else {
        mimeType
    }

    /**
     * Clears per-playback state between media. OnReset is sent only if LOADED was reached since
     * the last reset.
     */
    fun reset(isRelease: Boolean) {
        Logger2.e(TAG, "reset${if (isRelease) ": skip" else ""}")
        if (startTime > 0L) {
            notifyListeners(OnReset(isRelease))
        }

        audioSnapshot = null
        videoSnapshot = null
        // The new snapshot keeps the screen, page and viewport context and device state (volume,
        // power, battery); media, tracks, positions and player state start blank.
        setSnapshot(EventSnippet().copy(
            playMode = this.snapshot.playMode,
            screenMode = this.snapshot.screenMode,
            viewMode = this.snapshot.viewMode,
            playAction = this.snapshot.playAction,
            viewportWidth = this.snapshot.viewportWidth,
            viewportHeight = this.snapshot.viewportHeight,
            scaleBias = this.snapshot.scaleBias,
            systemVolume = volume,
            currentPage = this.snapshot.currentPage,
            displayMode = this.snapshot.displayMode,
            power = isCharging,
            battery = batteryLevel
        ))
        // With startTime at 0, realTimeMs reads 0 and a second reset sends no OnReset until the
        // next LOADED.
        startTime = 0L
        pendingStart = false
        isReady = true
        playbackTimer.reset()
    }

    /**
     * Calls reset, stops the receiver and lifecycle subscription, notifies onRelease and detaches
     * from the player.
     */
    fun release() {
        Logger2.e(TAG, "release")
        reset(false)
        context.unregisterReceiver(systemEventReceiver)
        subscription?.dispose()
        subscription = null
        notifyListeners { l, s -> l.onRelease(s) }
        // Clearing is posted through the scheduler after the onRelease notification, so listeners
        // registered at that point are not removed before it runs.
        PlayerScheduler.execute { listeners.clear() }
        player.removeObserver(this)
    }

    /**
     * The player volume fraction is stored as a truncated percent, so 0.5 gives 50 and 0.333 gives
     * 33. This is a separate field from systemVolume but shares the onVolumeChanged callback.
     */
    fun setVolume(volume: Float) {
        setSnapshot(snapshot.copy(volume = (volume * 100).toInt()))
        notifyListeners { l, s -> l.onVolumeChanged(s) }
    }

    /**
     * Sets both contentMedia and originalMedia to the same media and calls both onInit overloads
     * for each listener, the second with the player.
     */
    fun setMedia(media: Media) {
        setSnapshot(this.snapshot.copy(
                contentMedia = media,
                originalMedia = media
        ))
        notifyListeners { l, s ->
            l.onInit(s)
            l.onInit(s, player)
        }
    }

    companion object {
        private const val TAG = "AnalyticsCollector"
    }
}
