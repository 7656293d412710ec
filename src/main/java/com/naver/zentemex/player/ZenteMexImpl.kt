/*
 * Turns a MediaItem into playback. loadSource resets the old media and loads the new one through a
 * loader; onMediaLoaded builds a MediaStreamSource and prepares the ExoPlayerAdapter engine.
 * Engine frames come back through onEngineEvent, which maps engine states onto Player states for
 * analytics and observers. Engine errors go to recover, which either retries through restartSource
 * or ends in error. Track, text and multiview choices reach the engine as commands 0 to 3 and are
 * read back from its trackTitles. All of this runs on the main thread, including the posted
 * progress tick and retries.
 */
package com.naver.zentemex.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Surface
import com.naver.zentemex.Media
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.analytics.AnalyticsCollector
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.MetadataLoader
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.audio.AudioOutput
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.asVideoQuality
import com.naver.zentemex.utils.Cancellable
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.StreamDisplayContainer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.roundToInt

/**
 * The player the SDK hands out. Setting a source loads it into a [Media] through the session's
 * [MediaLoader] (or the installed default loader), turns the media into a playable source and
 * plays it on the ExoPlayer engine ([ExoPlayerAdapter]); the engine's events come back as
 * [Player.PlayerState] changes and [PlayerEventListener] callbacks, and its errors go through the
 * recovery handlers before they are reported.
 *
 * Used on the main thread.
 */
class ZenteMexImpl @JvmOverloads constructor(
    override val context: Context = Player.player.context
) : Player {
    /**
     * Carries both the progress tick and the delayed recovery restarts; reset removes every
     * callback, so a pending retry is dropped along with the tick.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * These are copy-on-write sets, so a listener may add or remove itself during a forEach
     * without a ConcurrentModificationException.
     */
    private val observers = CopyOnWriteArraySet<PlayerEventListener>()
    private val requestInterceptors = CopyOnWriteArraySet<RequestInterceptor>()
    private val recoveryHandlers = CopyOnWriteArraySet<RecoveryHandler>()
    /**
     * The lambda is read on every playStream call, so interceptors added later reach the data
     * sources of the next stream.
     */
    private val engine = ExoPlayerAdapter(context) { requestInterceptors.toList() }
    private val analyticsCollector = AnalyticsCollector(context, this) { engine }

    /**
     * Non-null only while a load runs; isLoading and removeLoader test it.
     */
    private var loadDisposable: Disposable? = null
    /**
     * The snapshot taken just before the last loadSource reset, which describes the media being
     * replaced (null if none); removeLoader compares against it.
     */
    private var loadSnapshot: PlayerSnapshot? = null
    private var liveSubscription: Cancellable? = null
    private var playWhenReady = true
    /**
     * Lets onPlayStarted fire once per loaded media; reset clears it.
     */
    private var played = false
    /**
     * Counts consecutive recoveries; reaching PLAYING or a reset puts it back to 0, and
     * recoveryStartMs is taken when it is 0.
     */
    private var recoveryAttempt = 0L
    private var recoveryStartMs = 0L
    /**
     * The position of a seek that has not yet been confirmed by a position event from the engine.
     */
    private var seekTarget: Long? = null
    private var playerError: PlayerError? = null

    override var state: Player.PlayerState = Player.PlayerState.IDLE
        private set(value) {
            // An equal value is dropped, so observers never see the same state twice in a row.
            // States where isActive() is true keep the progress tick running; any other state
            // cancels it.
            if (field == value) return
            val previous = field
            field = value
            analyticsCollector.onPlaybackStateChanged(previous, value)
            observers.forEach { it.onStateChanged(value) }
            if (value.isActive()) scheduleProgress() else handler.removeCallbacks(progressTick)
        }

    override var media: Media? = null
        private set

    private var currentSource: MediaItem? = null
    private var pendingPosition: Long? = null

    override var source: MediaItem?
        get() = currentSource
        set(value) {
            // Setting null stops playback instead of loading anything.
            if (value == null) stop() else loadSource(value, null)
        }

    override var session: com.naver.zentemex.PlayerEventListener? = null

    /** The session the current media is loaded for: the one set when its source was. */
    private var mediaSession: com.naver.zentemex.PlayerEventListener? = null
    override var transition: MediaPlayerControl? = null
    override var metadata: MetadataLoader? = null
    override var playbackListener: FrameSink? = null
    override var externalProgressListener: ExternalProgressListener? = null
    override val extras: MutableMap<String, Any?> = mutableMapOf()
    override val analyticsProperties: AnalyticsProperties
        get() = analyticsCollector
    override val metadataEntries: MutableList<Metadata> = mutableListOf()

    override var adCallback: AdDisplayContainer? = null
    override var adPlan: AdStateNotifier? = null
    override var adController: StreamDisplayContainer? = null
    override var adEventListener: AdPlayer? = null
    /** The audio focus handler: set, the player plays only while it holds audio focus. */
    override var audioFocusHandler: PlayerCapabilities? = null
        set(value) {
            // The old focus manager is reset before it is replaced. With null, no manager exists,
            // and updateAudioFocus always lets playback go on.
            field = value
            audioFocus?.reset()
            audioFocus = value?.let { AudioFocusManager(context, audioFocusOwner, it) }
        }
    private var audioFocus: AudioFocusManager? = null
    private val audioFocusOwner = object : PlayerListener {
        override fun onVolumeChanged(volume: Float) {
            // The engine multiplies this by the user volume, so ducking never overwrites the
            // user's volume.
            engine.focusVolume = volume
        }

        override fun onProgressChanged(progress: Int) = observers.forEach { it.onAudioFocusChange(progress) }

        // Gaining or losing focus drives play and pause, which then update the focus manager's
        // properties in turn.
        override fun onPlayingChanged(playing: Boolean) = if (playing) play() else pause()
    }
    override var adBreak: AdInfo? = null
        private set
    override val isPlayingAd: Boolean
        get() = adBreak != null

    /** No cast backend plays this player, so there is never a cast device. */
    override val castSession: CastProvider.CastDevice?
        get() = null

    override var videoWidth: Int? = null
        private set
    override var videoHeight: Int? = null
        private set

    override var liveStatus: LiveStatus? = null
        private set

    override var liveProvider: LiveProvider? = null
        set(value) {
            // The old provider is stopped before it is replaced; if a media is already loaded, the
            // new provider starts at once, and startLive ignores media that is not live.
            stopLive()
            field = value
            media?.let { startLive(it) }
        }

    override var surface: Surface?
        get() = engine.surface
        set(value) = engine.setSurface(value)

    override var volume: Float
        get() = engine.volume
        set(value) = engine.setVolume(value)

    override var playbackParams: PlaybackParams? = null
        set(value) {
            // The previous value defaults to empty params, so listeners never get null; setting
            // null keeps the engine's bounds and notifies no one.
            val previous = field ?: PlaybackParams()
            field = value
            if (value != null) {
                engine.load(value)
                observers.forEach { it.onPlaybackParamsChanged(value, previous) }
            }
        }

    override var latencyMode: LatencyMode
        get() = engine.latencyMode
        set(value) {
            // An unchanged mode neither reaches the engine nor notifies observers.
            if (engine.latencyMode == value) return
            engine.latencyMode = value
            observers.forEach { it.onLiveLatencyChanged(value) }
        }

    /** The playback speed in percent (150 plays at 1.5x): the engine's speed. */
    override var playbackSpeed: Int
        get() = (engine.playbackSpeed * 100).roundToInt()
        set(value) {
            // For example, 150 sends 1.5f; the getter rounds the engine's speed times 100, so
            // 0.756 reads as 76.
            engine.setPlaybackSpeed(value / 100f)
            analyticsCollector.onPlaybackSpeedChanged(value)
            observers.forEach { it.onPlaybackSpeedChanged(value) }
        }

    private var shift = 0L
    override var timeShift: Long
        get() = shift
        set(value) {
            // For example, with a live edge at 600000 ms, a shift of 30000 seeks to 570000. A
            // shift of 0 or less goes to the default position, and a shift past the edge clamps to
            // 0. Media that is not live only stores the value.
            shift = value
            // The distance behind the live edge: a live stream is moved back that far.
            if (media?.isLive == true) engine.seekTo(if (value <= 0L) Player.UNSET_POSITION else (liveEdge - value).coerceAtLeast(0L))
        }

    override var audioEffectTypes: Set<AudioOption>?
        get() = engine.audioEffects
        set(value) = engine.setAudioEffects(value)

    override var audioEffects: Array<AudioOutput.AudioOutputFactory>? = null

    override val items: List<MultiTrack>
        get() = media?.multiTrackSet?.multiTracks ?: emptyList()

    override var item: MultiTrack? = null
        set(value) {
            field = value
            // The id goes into the engine's slot 3, which the data source's title lambda reads;
            // null removes the slot. Observers hear only of a non-null track.
            engine.sendCommand(3, value?.id)
            value?.let { track -> observers.forEach { it.onMultiTrackChanged(track) } }
        }

    override var mediaText: MediaText? = null
        set(value) {
            field = value
            // Captions are switched before the text track is chosen; a null text sends a null id,
            // which returns text to automatic selection.
            engine.captionEnabled = value != null
            engine.sendCommand(2, value?.id)
            observers.forEach { it.onMediaTextChanged(value) }
        }

    override val mediaTexts: List<MediaText>
        get() = media?.mediaTexts ?: emptyList()

    /** The video streams of the playing set, or the engine's renditions of its one stream, as one group. */
    override val videoTrackGroup: List<TrackGroup<VideoTrack>>
        get() = videoTracks().takeIf { it.isNotEmpty() }?.let { listOf(TrackGroup(VIDEO_GROUP_ID, it)) } ?: emptyList()

    /** The audio streams of the playing set, as one group. */
    override val audioQualityGroup: List<TrackGroup<AudioQuality>>
        get() = streamTracks<AudioQuality>().takeIf { it.isNotEmpty() }?.let { listOf(TrackGroup(AUDIO_GROUP_ID, it)) } ?: emptyList()

    override var videoTrack: VideoTrack?
        get() = engine.trackTitles[0]?.let { id -> videoTracks().firstOrNull { it.displayName == id } }
        set(value) {
            engine.sendCommand(0, value?.displayName)
            value?.let { track -> observers.forEach { it.onVideoTrackChanged(track) } }
        }

    override var audioQuality: AudioQuality?
        get() = engine.trackTitles[1]?.let { id -> streamTracks<AudioQuality>().firstOrNull { it.displayName == id } }
        set(value) {
            engine.sendCommand(1, value?.displayName)
            value?.let { track -> observers.forEach { it.onAudioTrackChanged(track) } }
        }

    @Deprecated(message = "use videoTrackGroup")
    override val qualities: List<VideoQuality>
        get() = streamTracks<VideoTrack>().map { it.asVideoQuality() }

    @Deprecated(message = "use videoTrack")
    override var qualityOption: VideoQuality?
        get() = videoTrack?.asVideoQuality()
        set(value) {
            videoTrack = value
        }

    override val options: Set<PlaybackFeature>?
        get() = media?.features

    override val currentPosition: Long
        get() = engine.position

    override val contentPosition: Long
        get() = engine.contentPosition

    /**
     * Uses the engine's duration when it is known, otherwise the media's duration in ms, otherwise
     * 0.
     */
    override val duration: Long
        get() = engine.duration.takeIf { it != PlayerApi.PlayerConstants.TIME_UNSET } ?: media?.durationInMsec ?: 0L

    override val bufferedPosition: Long
        get() = engine.bufferedPosition

    override val bufferDuration: Long
        get() = engine.bufferedDuration

    /** For live media, the position of the live edge (the end of the live window). */
    override val liveEdge: Long
        get() = if (media?.isLive == true) engine.duration else PlayerApi.PlayerConstants.TIME_UNSET

    /**
     * For example, an edge at 600000 with the position at 585000 gives 15000; a position past the
     * edge clamps to 0.
     */
    override val liveLatency: Long
        get() = if (media?.isLive == true) (liveEdge - currentPosition).coerceAtLeast(0L) else 0L

    override val isLoading: Boolean
        get() = loadDisposable?.isDisposed == false || engine.isLoading

    override val isPrepared: Boolean
        get() = engine.state.isPrepared()

    /**
     * Live media is always seekable; other media only with a known positive duration.
     */
    override val isSeekable: Boolean
        get() = media != null && (media?.isLive == true || duration > 0L)

    override val error: PlayerError?
        get() = playerError

    override val snapshot: PlayerSnapshot?
        get() = media?.let { PlayerSnapshot.snapshot(this) }

    init {
        engine.setOnChangeListener { event -> onEngineEvent(event) }
        engine.addEventListener { event -> analyticsCollector.onPlayerEvent(event) }
    }

    /**
     * Uses the selected set index when it is in range; a missing index (-1) or one out of range
     * falls back to the first set.
     */
    private inline fun <reified T> streamTracks(): List<T> =
        (engine.source?.mediaList?.getOrNull(engine.source?.selectedStreamSetIndex ?: -1) ?: engine.source?.mediaList?.firstOrNull())
            ?.mediaStreams?.mapNotNull { it.track as? T } ?: emptyList()

    /**
     * Prefers the set's streams when there are several, then the engine's renditions of its one
     * stream, then the one or zero stream tracks. For example, three video streams list as three,
     * and a single master-playlist stream with four variants lists the four variants.
     */
    private fun videoTracks(): List<VideoTrack> =
        streamTracks<VideoTrack>().takeIf { it.size > 1 } ?: engine.trackBundle.videoTracks?.takeIf { it.isNotEmpty() } ?: streamTracks()

    override fun loadSource(source: MediaItem, mediaLoader: MediaLoader?) {
        // Taken before reset clears the media, so the snapshot describes the media being replaced.
        loadSnapshot = snapshot
        reset()
        currentSource = source
        // The session is captured now, so a later change of session does not redirect the
        // callbacks for this media.
        mediaSession = session
        state = Player.PlayerState.LOADING
        // The loader passed in wins, then the session's loader, then Player.player.stateStore.
        val loader = mediaLoader ?: mediaSession?.createLoader(this, source) ?: Player.player.stateStore
        // Results are observed on the main thread, so onMediaLoaded and error run where the rest
        // of the player's state lives.
        loadDisposable = loader.load(source, MediaLoader.Parameter())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMediaLoaded(it) }, { error(it) })
    }

    private fun onMediaLoaded(media: Media) {
        // Cleared first, so isLoading turns false and removeLoader has nothing to cancel.
        loadDisposable = null
        this.media = media
        state = Player.PlayerState.LOADED
        observers.forEach { it.onLoaded() }
        mediaSession?.onMediaLoaded(this, media)
        // Each delivery of metadata replaces the list instead of adding to it.
        metadata?.load(this, media) { entries ->
            metadataEntries.clear()
            metadataEntries.addAll(entries)
            observers.forEach(MetadataCallback(entries))
        }
        analyticsCollector.setMedia(media)
        startLive(media)
        val params = playbackParams ?: PlaybackParams()
        // A media that createPlaylistMedia rejects with IllegalArgumentException becomes a player
        // error and is never prepared.
        val streamSource = try {
            createPlaylistMedia(media, engine.trackTitles, params)
        } catch (e: IllegalArgumentException) {
            error(e)
            return
        }
        // Stored under the key that the engine's playStream reads to clip the item.
        media.clip?.let { streamSource.extras[MediaStreamSource.MediaSessionKeys.EXTRA_CLIP_KEY] = it }
        // reload sets pendingPosition after loadSource returns, and the load result arrives later
        // through the main thread, so the position is seen here; a live media ignores start
        // positions.
        if (!media.isLive) streamSource.startPosition = pendingPosition ?: media.initialPositionMs
        pendingPosition = null
        state = Player.PlayerState.INITIAL_BUFFERING
        // Plays at once only when play is wanted and audio focus, if it is managed, is granted.
        engine.prepare(streamSource, params, playWhenReady && updateAudioFocus())
    }

    private fun onEngineEvent(event: PlayerApiEvent) {
        // Analytics sees every engine frame, including the ones handled below.
        analyticsCollector.onContentEvent(event)
        when (event) {
            is PlayerApiEvent.StateChanged -> onEngineState(event.state)
            is PlayerApiEvent.VideoFormat -> {
                videoWidth = event.width
                videoHeight = event.height
                // Width, height and rotation come from the engine; the last argument is always 1f
                // here.
                observers.forEach { it.onVideoSizeChanged(event.width, event.height, event.rotation, 1f) }
                mediaSession?.onVideoSizeChanged(this, event.width, event.height)
            }
            is PlayerApiEvent.PositionChanged -> seekTarget?.let {
                // The first position jump after seekTo ends the seek, whatever caused the jump,
                // and reports the position reached.
                seekTarget = null
                observers.forEach { it.onSeekFinished(event.position, true) }
            }
            is PlayerApiEvent.ErrorOccurred -> recover(event.throwable)
            is PlayerApiEvent.Idle -> { analyticsCollector.onRenderedFirstFrame(); observers.forEach(RenderedFirstFrameAction) }
            is PlayerApiEvent.TextReceived -> observers.forEach(CueTextAction(event))
            else -> Unit
        }
    }

    private fun onEngineState(engineState: PlayerApi.PlayerState) {
        analyticsCollector.onInternalStateChanged(engineState)
        when (engineState) {
            // An engine restart during rebuffering keeps BUFFERING instead of going back to
            // INITIAL_BUFFERING.
            PlayerApi.PlayerState.PREPARING -> if (state != Player.PlayerState.BUFFERING) state = Player.PlayerState.INITIAL_BUFFERING
            PlayerApi.PlayerState.BUFFERING -> state = Player.PlayerState.BUFFERING
            PlayerApi.PlayerState.PAUSED -> state = Player.PlayerState.PAUSED
            PlayerApi.PlayerState.PLAYING -> {
                // Reaching PLAYING ends a run of recoveries, so the next error starts counting
                // from 0 again.
                recoveryAttempt = 0
                state = Player.PlayerState.PLAYING
                if (!played) {
                    played = true
                    observers.forEach { it.onPlayStarted() }
                    media?.let { mediaSession?.onMediaPlayed(this, it) }
                }
            }
            PlayerApi.PlayerState.FINISHED -> state = Player.PlayerState.FINISHED
            // Engine IDLE is ignored; stop and release set their own states.
            PlayerApi.PlayerState.IDLE -> Unit
        }
    }

    /** Asks the recovery handlers in turn; the first answer decides, none means the error stands. */
    private fun recover(throwable: Throwable) {
        // For example, the first error at attempt 0 records the start time. A RETRY answer with
        // delayMs 2000 posts restartSource in 2 s and makes the attempt 1, and the next error then
        // passes 1 with the time elapsed since the first error.
        if (recoveryAttempt == 0L) recoveryStartMs = SystemClock.elapsedRealtime()
        val elapsedMs = SystemClock.elapsedRealtime() - recoveryStartMs
        // Handlers are asked in the order they were added, and the first non-null answer decides.
        val result = recoveryHandlers.firstNotNullOfOrNull { it.handle(throwable, recoveryAttempt.toInt(), elapsedMs, engine) }
        when (result?.type) {
            RecoveryHandler.TYPE_RETRY, RecoveryHandler.TYPE_FALLBACK -> {
                recoveryAttempt++
                handler.postDelayed({ engine.restartSource() }, result.delayMs)
            }
            else -> error(PlayerError.fromLiveThrowable(throwable))
        }
    }

    private fun startLive(media: Media) {
        // Without a provider, or for media that is not live, no status updates are started.
        val provider = liveProvider ?: return
        if (!media.isLive) return
        provider.start(media)
        liveSubscription = provider.subscribe(object : LiveProvider.Observer {
            override fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?) {
                val previous = this@ZenteMexImpl.liveStatus
                // A status equal to the current one is dropped, so observers see only changes.
                if (previous == liveStatus) return
                this@ZenteMexImpl.liveStatus = liveStatus
                observers.forEach { it.onLiveStatusChanged(liveStatus, previous) }
            }

            override fun onError(e: Throwable) {
                observers.forEach { it.onPrivateEvent(EVENT_LIVE_STATUS_ERROR, e) }
            }
        })
    }

    private fun stopLive() {
        liveSubscription?.cancel()
        liveSubscription = null
        // The provider learns whether it is stopping because playback finished.
        liveProvider?.stop(state == Player.PlayerState.FINISHED)
    }

    /** Ends the current media: cancels its load and live polling, and tells the session. */
    private fun reset() {
        // Disposed first, so a load still running cannot deliver its media after the reset.
        loadDisposable?.dispose()
        loadDisposable = null
        stopLive()
        val oldMedia = media
        media = null
        played = false
        pendingPosition = null
        playerError = null
        liveStatus = null
        recoveryAttempt = 0
        videoWidth = null
        videoHeight = null
        // Removes the progress tick and any recovery restart that is still pending.
        handler.removeCallbacksAndMessages(null)
        analyticsCollector.reset(false)
        metadata?.stop()
        metadataEntries.clear()
        // The session hears of a release only when a media was actually loaded.
        if (oldMedia != null) {
            mediaSession?.onMediaReleased(this, oldMedia)
            mediaSession?.onPlayerReset(this)
        }
    }

    private val progressTick = object : Runnable {
        override fun run() {
            val position = currentPosition
            observers.forEach { it.onProgress(position, contentPosition, bufferedPosition) }
            // The external listener gets position, buffered position and duration, while observers
            // above get position, content position and buffered position.
            externalProgressListener?.onProgress(position, bufferedPosition, duration)
            analyticsCollector.notifyPlaying()
            // The tick posts itself again, so it runs every 500 ms until a state that is not
            // active removes it.
            scheduleProgress()
        }
    }

    private fun scheduleProgress() {
        handler.removeCallbacks(progressTick)
        handler.postDelayed(progressTick, MediaPlayerControl.DEFAULT_INTERVAL)
    }

    /** Updates audio focus for the wanted play state; true when playing may go on. */
    private fun updateAudioFocus(): Boolean =
        (audioFocus?.updateProperties(playWhenReady, volume, engine.state) ?: AudioFocusManager.FOCUS_GAIN) == AudioFocusManager.FOCUS_GAIN

    override fun play() {
        playWhenReady = true
        // playWhenReady records the wish even when focus is refused; the engine plays only when
        // focus allows.
        engine.setPlayWhenReady(updateAudioFocus())
    }

    override fun pause() {
        playWhenReady = false
        // Focus is told of the pause before the engine stops playing.
        updateAudioFocus()
        engine.setPlayWhenReady(false)
    }

    override fun stop() {
        // reset comes first, so the session is told of the release before the engine stops.
        reset()
        engine.stop()
        state = Player.PlayerState.STOPPED
    }

    override fun release() {
        reset()
        // Abandons audio focus before the engine is released.
        audioFocus?.reset()
        engine.release()
        analyticsCollector.release()
        observers.clear()
        state = Player.PlayerState.IDLE
    }

    override fun reload(): Boolean {
        val source = currentSource ?: return false
        // Null for live media or when nothing is loaded, because media?.isLive == false is then
        // false.
        val position = currentPosition.takeIf { media?.isLive == false }
        loadSource(source, null)
        // Set after loadSource, because its reset clears pendingPosition.
        pendingPosition = position
        return true
    }

    override fun canSeekTo(position: Long): Boolean =
        isSeekable && (position == Player.UNSET_POSITION || media?.isLive == true || position in 0..duration)

    override fun seekTo(position: Long): Boolean {
        if (!canSeekTo(position)) return false
        seekTarget = position
        // A time-machine live plays as far behind its live edge as the seek takes it; at the edge it is shifted no more.
        if (media?.mediaMeta?.isTimeMachine == true) shift = if (position == Player.UNSET_POSITION) 0L else (liveEdge - position).coerceAtLeast(0L)
        // Observers are told before the engine seeks, with the position the seek starts from.
        observers.forEach { it.onSeekStarted(position, currentPosition, true) }
        engine.seekTo(position)
        return true
    }

    override fun addObserver(listener: PlayerEventListener): Boolean = observers.add(listener)

    override fun removeObserver(listener: PlayerEventListener): Boolean = observers.remove(listener)

    override fun addAnalyticsListener(listener: AnalyticsListener): Boolean = analyticsCollector.addListener(listener)

    override fun removeAnalyticsListener(listener: AnalyticsListener): Boolean = analyticsCollector.removeListener(listener)

    override fun addListener(listener: RequestInterceptor) {
        requestInterceptors.add(listener)
    }

    override fun removeListener(listener: RequestInterceptor) {
        requestInterceptors.remove(listener)
    }

    override fun addPlayerListener(listener: RecoveryHandler) {
        recoveryHandlers.add(listener)
    }

    override fun removePlayerListener(listener: RecoveryHandler) {
        recoveryHandlers.remove(listener)
    }

    /** Cancels the media load started with [item] (any load when null); true if one was running. */
    override fun removeLoader(item: PlayerSnapshot?): Boolean {
        val disposable = loadDisposable ?: return false
        // Given a snapshot, this cancels only the load that began when that snapshot was taken.
        if (item != null && item != loadSnapshot) return false
        disposable.dispose()
        loadDisposable = null
        // A cancelled load leaves the player IDLE, with no media.
        state = Player.PlayerState.IDLE
        return true
    }

    override fun sendAction(name: String, param: Any?, external: Boolean) {
        // The action goes to the live provider and to the engine; observers hear of it only when
        // external is true.
        liveProvider?.command(name, param)
        engine.performAction(PlayerAction(name, param))
        if (external) observers.forEach { it.onPrivateEvent(name, param) }
    }

    override fun sendPrivateEvent(name: String, param: Any?) {
        observers.forEach { it.onPrivateEvent(name, param) }
    }

    override fun error(err: Throwable) {
        // Any other throwable is wrapped as an UNKNOWN PlayerError that keeps its message and
        // cause.
        val error = err as? PlayerError ?: PlayerError(PlayerCode.UNKNOWN, err.message, err)
        playerError = error
        loadDisposable = null
        state = Player.PlayerState.ERROR
        observers.forEach { it.onError(error) }
        mediaSession?.onPlayerError(this, error)
    }

    companion object {
        private const val VIDEO_GROUP_ID = "video"
        private const val AUDIO_GROUP_ID = "audio"
        const val EVENT_LIVE_STATUS_ERROR = "LIVE_STATUS_ERROR"
    }
}
