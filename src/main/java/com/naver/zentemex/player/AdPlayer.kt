/*
 * Wraps a single underlying PlayerApi so that video ads and the main content take turns on it,
 * while callers see one player. requestAds posts initAds, which sends an AdRequest to the loader.
 * When the loader delivers an AdSession, AdEventListener installs its controller as adsManager and
 * switches content through CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED. The ad SDK loads
 * each ad onto the same player through AdPlaybackControls, while pauseContent and playContent save
 * and rebuild the content stream, tracks, position, speed, effects and renderer flags. The flags
 * isPlayingAd and contentPlaying decide which listener set, position and settings apply at any
 * moment.
 */
package com.naver.zentemex.player

import android.net.Uri
import android.view.Surface
import videoad.ContentProgressTracker
import app.player.Player
import app.player.VideoProgressUpdate
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.DimensionMode
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.ProjectionType
import com.naver.zentemex.isSupported
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.getBitrateForHeight
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.findStream
import com.naver.zentemex.utils.millisToSeconds
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.wrapInStreamSet
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEventImpl
import com.naver.zentemex.videoadvertise.AdException
import com.naver.zentemex.videoadvertise.AdPlayer as AdLoader
import com.naver.zentemex.videoadvertise.AdPlaybackController
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.AdRequestPhase
import com.naver.zentemex.videoadvertise.AdSession
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.onDisplayContainerChanged
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import loudness.LoudnessInfo

/**
 * Implements PlayerApi by delegating most reads to player while keeping its own copies of speed,
 * volume, effects, renderer flags and play intent, so they survive the switch to an ad stream and
 * are reapplied when content restarts. adsLoader may be null, in which case initAds returns early
 * and prepare plays content directly.
 */
class AdPlayer(
    private val player: PlayerApi,
    private val media: Media,
    private val adsLoader: AdLoader?,
    adDisplayContainer: AdDisplayContainer,
    private var renderSettings: AdStateNotifier?,
    videoTrack: VideoTrack? = null
) : PlayerApi {
    companion object {
        const val TAG = "AdPlayer"

        /**
         * getExtra returns this wrapper for this key, letting holders of the outer PlayerApi reach
         * the AdPlayer.
         */
        const val AD_PLAYER_KEY = "FIND_AD_PLAYER"
    }

    /**
     * Holds the delayed initAds task posted by requestAds; reset clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replaced by load, prepare and the PLAYBACK_PARAMS action; setupStream uses it as the default
     * config for content, and applyVideoTrack reads its default resolution.
     */
    var playbackParams: PlaybackParams = PlayerConfigs.defaultConfig()
    override val mediaConfig: PlaybackParams get() = playbackParams
    override var state: PlayerApi.PlayerState by PlayerStateObserver(
        PlayerApi.PlayerState.IDLE,
        PlayerApi.PlayerState.IDLE,
        this
    )

    /**
     * Created by initAds and registered on both the loader and the current adsManager; reset
     * detaches it.
     */
    private var adEventListener: AdEventListener? = null

    override var frameListener: ((PlayerApiEvent) -> Unit)? = null
        private set

    private var audioProcessors: Set<AudioOption>? = null

    override var playbackSpeed = 1.0f
        private set
    /**
     * While an ad plays the speed is only stored; playContent reapplies it, because
     * AdPlaybackControls.load forces speed 1 on the ad stream.
     */
    override fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        if (!isPlayingAd) player.setPlaybackSpeed(speed)
    }
    override var volume: Float = 1.0f
        private set
    /**
     * The loader is muted only when volume is exactly 0.0f; any other value unmutes it.
     */
    override fun setVolume(volume: Float) {
        this.volume = volume
        player.setVolume(volume)
        adsLoader?.setMuted(volume == 0.0f)
    }
    override fun setMuted(muted: Boolean) {
        player.setMuted(muted)
        adsLoader?.setMuted(muted)
    }
    /**
     * Set true by AdPlaybackControls.load and false by playContent, AdPlaybackControls.stop and
     * reset; most methods branch on it to route calls to the ad side or the content side.
     */
    var isPlayingAd: Boolean = false
    override val isLooping: Boolean
        get() = player.isLooping
    override val duration: Long by player::duration
    override val timeShift: Long by player::timeShift
    override val audioEffects: Set<AudioOption>?
        get() = audioProcessors
    /**
     * Stored effects reach the player only for content; AdPlaybackControls.load clears them on the
     * player for the ad and playContent restores them.
     */
    override fun setAudioEffects(effects: Set<AudioOption>?) {
        audioProcessors = effects
        if (!isPlayingAd) player.setAudioEffects(effects)
    }
    override val contentDuration: Long by player::contentDuration

    /**
     * Filled once from duration the first time content reaches PLAYING, and set back to 0 by
     * reset.
     */
    override var bufferedDuration: Long = 0L
    /**
     * While an ad plays, the player holds the ad, so the content position is the one saved by
     * pauseContent.
     */
    override val contentPosition: Long get() = if (isPlayingAd) savedContentPosition else position
    override val bufferedPosition: Long get() = player.bufferedPosition
    /**
     * When neither side is active, falls back to the saved content position, or to the saved ad
     * position if that is 0. Example: pauseContent at 30000 ms sets savedContentPosition to 30000
     * and clears contentPlaying, so position returns 30000 until an ad or content starts.
     */
    override val position: Long
        get() = when {
            isPlayingAd || contentPlaying -> player.position
            else -> savedContentPosition.takeUnless { it == 0L } ?: savedAdPosition
        }

    override val error: Throwable? by player::error
    override val currentStream: MediaStream? by player::currentStream
    override fun setCurrentStream(currentStream: MediaStream?) = player.setCurrentStream(currentStream)
    override val isReady: Boolean get() = player.isReady
    override val isLoading: Boolean get() = player.isLoading
    override val audioSessionId: Int? by player::audioSessionId
    override val videoSessionId: Int? by player::videoSessionId
    override val source: MediaStreamSource? by player::source
    override val surface: Surface? by player::surface
    override fun setSurface(surface: Surface?) = player.setSurface(surface)
    override val onEventListener: ((PlayerEvent) -> Unit)? by player::onEventListener
    override fun addEventListener(eventListener: ((PlayerEvent) -> Unit)?) = player.addEventListener(eventListener)

    override val trackTitles: Map<Int, String> by player::trackTitles

    private var adsManager: AdPlaybackController? = null
    private var savedAdPosition = 0L
    private var savedContentPosition = 0L
    /**
     * Seek requested while an ad plays or while the wrapper is IDLE; restorePosition prefers it
     * over savedContentPosition.
     */
    private var pendingSeekPosition: Long = 0L

    /**
     * Track selection saved from the content source so playContent can rebuild the same stream
     * after an ad.
     */
    private var selectedTracks: Map<Int, String>? = null
    private var contentPlaying: Boolean = false // content 실제 재생 상태
    /**
     * Caller's last play intent; playContent applies it to the rebuilt content, and
     * AdPlaybackControls.play and SKIPPED set it true.
     */
    private var requestedPlayWhenReady: Boolean = false
    /**
     * One-shot callback from requestAds, cleared before it runs when the ads manager loads or the
     * loader reports an error.
     */
    private var adsCallback: (() -> Unit)? = null

    /**
     * Listener sets registered by the content tracker and by the ad SDK; activeCallbacks picks one
     * per event. Copy-on-write sets let listeners be added or removed while forEach iterates.
     */
    private val contentCallbacks = CopyOnWriteArraySet<Player.Listener>()
    private val adCallbacks = CopyOnWriteArraySet<Player.Listener>()
    private var streamExtras: Map<String, Any?> = emptyMap()

    /**
     * Renderer flags by track type, recorded even while an ad plays so playContent can reapply
     * them through rebaseTrackDisabled.
     */
    private val trackEnabled = ConcurrentHashMap<Int, Boolean>()

    /**
     * Set from prepare and sendCommand; initAds passes it to applyVideoTrack to choose the
     * preferred ad quality.
     */
    private var currentVideoTrack: VideoTrack? by QualityObserver(videoTrack, videoTrack, this)

    /**
     * Nullable because AD_CONTAINER_CHANGED may clear it, after which initAds sends no request.
     */
    private var adDisplayContainer: AdDisplayContainer? = adDisplayContainer

    init {
        Logger2.d(TAG, "init: $this")
        // Every event of the wrapped player passes through handleEvent before anything reaches
        // this wrapper's frameListener.
        player.setOnChangeListener { handleEvent(it) }
    }

    /**
     * Records the intent before acting, so content started later by playContent honours the latest
     * value even if this call arrived while an ad was showing.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        requestedPlayWhenReady = playWhenReady
        if (state == PlayerApi.PlayerState.IDLE) {
            Logger2.d(TAG, "playWhenReady=$playWhenReady on state = IDLE")
        }
        if (playWhenReady) {
            resumeAd()
        } else {
            pauseAd()
        }
    }

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        frameListener = listener
    }

    override fun changeState(newState: PlayerApi.PlayerState) {
        state = newState
    }

    override fun load(config: PlaybackParams) {
        playbackParams = config
        player.load(config)
    }

    override fun notifyError(e: Throwable?) = player.notifyError(e)

    /**
     * Track types never set report false.
     */
    override fun isTrackEnabled(trackType: Int): Boolean =
        trackEnabled[trackType] ?: false

    /**
     * While an ad plays the flag is only recorded; it reaches the player in playContent.
     */
    override fun setRendererEnabled(trackType: Int, enabled: Boolean) {
        trackEnabled[trackType] = enabled

        if (isPlayingAd) return
        player.setRendererEnabled(trackType, enabled)
    }

    /**
     * Chooses the ad SDK listeners during an ad and the content tracker listeners otherwise.
     */
    private val activeCallbacks: CopyOnWriteArraySet<Player.Listener>
        get() = if (isPlayingAd) adCallbacks else contentCallbacks

    /**
     * Needs both a display container and a loader; without either no request is sent and
     * adsCallback stays pending. Mute and preferred quality are applied to the loader before the
     * listener is registered and the request sent. Ad fields absent from media.mediaAdRequest go
     * out as null, and the initial ad position defaults to 0.
     */
    private fun initAds() {
        val container = adDisplayContainer
        if (container == null) {
            Logger2.d(TAG, "initAds : adDisplayContainer is null")
            return
        }

        adsLoader ?: return
        Logger2.d(TAG, "initAds: ${adsLoader.javaClass.simpleName}")
        adsLoader.setMuted(volume == 0.0f)
        applyVideoTrack(currentVideoTrack)

        // One object serves as the loader's session and error listener; setAdsManager later
        // registers it on the controller too.
        val adSessionListener = AdEventListener(this)
        adsLoader.addEventListener(adSessionListener)
        adsLoader.addListener(adSessionListener)
        adEventListener = adSessionListener

        adsLoader.requestAds(
            AdRequest(
                adTagUrl = media.mediaAdRequest?.adTagUri,
                adsResponse = media.mediaAdRequest?.adResponse,
                adUnitPrams = media.mediaAdRequest?.adUnitParams,
                adInfo = media.mediaAdRequest?.adInfo,
                initialAdPositionInMsec = media.mediaAdRequest?.initialAdPositionMs ?: 0L,
                contentDuration = media.durationInMsec,
                adDisplayContainer = container,
                adPlayerCallback = AdPlaybackControls(),
                contentProgressTracker = ContentProgressProvider()
            )
        )
    }

    /**
     * Routes wrapped-player events: lifecycle calls go to activeCallbacks, and the event reaches
     * frameListener except for state changes, which update state instead, and errors raised during
     * an ad.
     */
    private fun handleEvent(event: PlayerApiEvent) {
        when (event) {
            is PlayerApiEvent.Idle -> {
                activeCallbacks.forEach { it.onStart() }
                frameListener?.invoke(event)
            }
            is PlayerApiEvent.ErrorOccurred -> {
                // Read before the callbacks run, so a callback that changes isPlayingAd does not
                // change where the error goes; errors during an ad stay with the ad SDK.
                val lastState = isPlayingAd

                activeCallbacks.forEach { it.onError(event.throwable) }
                if (lastState) return

                frameListener?.invoke(event)
            }
            is PlayerApiEvent.StateChanged -> {
                when (event.state) {
                    PlayerApi.PlayerState.PREPARING -> {
                        state = PlayerApi.PlayerState.PREPARING
                        activeCallbacks.forEach { it.onStop() }
                    }
                    PlayerApi.PlayerState.PAUSED -> {
                        state = PlayerApi.PlayerState.PAUSED
                        activeCallbacks.forEach { it.onPause() }
                    }
                    PlayerApi.PlayerState.PLAYING -> {
                        state = PlayerApi.PlayerState.PLAYING
                        activeCallbacks.forEach { it.onResume() }
                        // Only content fills bufferedDuration, and only once, since later PLAYING
                        // events find it non-zero.
                        if (!isPlayingAd && bufferedDuration == 0L) bufferedDuration = duration
                    }
                    PlayerApi.PlayerState.BUFFERING -> {
                        state = PlayerApi.PlayerState.BUFFERING
                        activeCallbacks.forEach { it.onComplete() }
                    }
                    PlayerApi.PlayerState.FINISHED -> {
                        // Captured before the callbacks run, as they may change isPlayingAd.
                        val contentFinished = !isPlayingAd
                        activeCallbacks.forEach { it.onReady() }
                        if (contentFinished) {
                            // With an ads manager present, content end does not set FINISHED here;
                            // ALL_ADS_COMPLETED sets it once the manager is done. Without a
                            // manager, content end finishes this wrapper.
                            adsManager?.unmute() ?: run { state = PlayerApi.PlayerState.FINISHED }
                        }
                    }
                    else -> {
                    }
                }
            }
            is PlayerApiEvent.PositionChanged -> {
                // the ads manager follows seeks made in the content
                if (!isPlayingAd) {
                    adsManager?.seekTo(event.position)
                }
                frameListener?.invoke(event)
            }
            is PlayerApiEvent.BitrateChanged -> {
                // When isFeatureEnabled holds and content is actually playing, a bitrate value of
                // 1 drops the ads manager.
                if (isFeatureEnabled && contentPlaying && event.bitrate == 1) {
                    releaseAdsManager()
                }
                frameListener?.invoke(event)
            }
            else -> {
                frameListener?.invoke(event)
            }
        }
    }

    /**
     * Stores the callback and defers initAds by 5 on the player scheduler; the task is held in
     * disposables so reset clears it.
     */
    fun requestAds(callback: () -> Unit) {
        adsCallback = callback
        disposables += PlayerScheduler.postOnPlayerDelayed(5) {
            initAds()
        }
    }

    /**
     * Pauses the ad controller, if any, and the player, whichever stream it currently holds.
     */
    private fun pauseAd() {
        Logger2.d(TAG, "pause : state - $state")
        adsManager?.pause()
        player.setPlayWhenReady(false)
    }

    /**
     * Runs on CONTENT_PAUSE_REQUESTED: tracks and position are saved while contentPlaying is still
     * true, so position reads the live player, and the player is then stopped before the ad loads
     * onto it.
     */
    private fun pauseContent() {
        Logger2.d(TAG, "pauseContent:")
        if (player.source != null) {
            selectedTracks = player.source?.selectedTracks
        }
        savePosition()
        contentPlaying = false
        player.stop()
    }

    /**
     * Shows the ad view if a controller exists and resumes the player.
     */
    private fun resumeAd() {
        Logger2.d(TAG, "resume : state - $state")
        adsManager?.showAdView()
        player.setPlayWhenReady(true)
    }

    /**
     * Runs on CONTENT_RESUME_REQUESTED and on controller errors; the contentPlaying check keeps
     * running content from being rebuilt and seeked again.
     */
    private fun resumeContent() {
        Logger2.d(TAG, "resumeContent: playingContent? $contentPlaying, state=${player.state}")
        if (contentPlaying) return // content 정상 실행 중

        playContent()
    }

    /**
     * Rebuilds content on the shared player: isPlayingAd is cleared first so restorePosition takes
     * the content branch, then the stream is prepared and seeked, and speed, renderer flags and
     * play intent stored during the ad are reapplied.
     */
    private fun playContent() {
        Logger2.d(TAG, "playContent:")
        isPlayingAd = false

        contentPlaying = true
        player.setAudioEffects(audioEffects)
        setupStream(media, selectedTracks, streamExtras = streamExtras)
        restorePosition()
        player.setPlaybackSpeed(playbackSpeed)
        player.rebaseTrackDisabled(trackEnabled)
        player.setPlayWhenReady(requestedPlayWhenReady)
    }

    /**
     * Called from pauseContent before contentPlaying is cleared, so position reads the player
     * rather than the saved values.
     */
    private fun savePosition() {
        Logger2.d(TAG, "savePosition: currentPosition = $position")
        if (isPlayingAd) {
            savedAdPosition = position
        } else {
            savedContentPosition = position
        }
    }

    /**
     * A pending seek wins over the saved position and both are cleared. Example:
     * savedContentPosition 30000 with pendingSeekPosition 45000 seeks to 45000 and leaves both at
     * 0. A value of 0 means nothing to restore, so content saved at exactly 0 is not seeked.
     */
    private fun restorePosition() {
        Logger2.d(TAG, "restorePosition: ")
        if (isPlayingAd) {
            if (savedAdPosition > 0L) {
                Logger2.d(TAG, "restorePosition: seekAdPosition $savedAdPosition")
                player.seekTo(savedAdPosition)
                savedAdPosition = 0L
            }
        } else {
            if (pendingSeekPosition > 0L) {
                Logger2.d(TAG, "restorePosition: savedContentPosition $pendingSeekPosition")
                player.seekTo(pendingSeekPosition)
                pendingSeekPosition = 0L
                savedContentPosition = 0L
            } else if (savedContentPosition > 0L) {
                Logger2.d(TAG, "restorePosition: savedContentPosition $savedContentPosition")
                player.seekTo(savedContentPosition)
                savedContentPosition = 0L
            }
        }
    }

    /**
     * Saves tracks and extras first because playContent, now or after an ad, rebuilds the stream
     * from them. With an ads manager the manager is initialised and content waits for its events;
     * without one content starts at once.
     */
    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        Logger2.d(TAG, "prepare:")
        selectedTracks = mediaStreamSource.selectedTracks
        streamExtras = mediaStreamSource.extras.toMap()
        // Key 0 holds the id of the video track to match in the media list; no entry leaves
        // currentVideoTrack null.
        val videoTrackId = mediaStreamSource.selectedTracks[0]
        currentVideoTrack = videoTrackId?.let { id ->
            mediaStreamSource.mediaList.findStream(MediaItemIdMatcher(id))?.track as? VideoTrack
        }
        this.playbackParams = playbackParams
        // When isFeatureEnabled holds and the wrapped player's playback type extra equals 1, the
        // ads manager is dropped and content plays directly.
        if (isFeatureEnabled && player.getExtra("BridgePlayer.PLAYBACK_TYPE") == 1) {
            releaseAdsManager()
        }
        val manager = adsManager
        if (manager != null) {
            manager.init()
        } else {
            playContent()
        }
    }

    private fun updatePlaybackParams(params: PlaybackParams) {
        playbackParams = params
    }

    /**
     * The ad info key reads the controller's lastError and gives null without a controller; other
     * keys go to the wrapped player.
     */
    override fun getExtra(key: String): Any? = when (key) {
        "PLAYER.EXTRA.AD_INFO" -> adsManager?.lastError
        AD_PLAYER_KEY -> this
        else -> player.getExtra(key)
    }

    /**
     * For track type 0 the id is matched by name in the current source so currentVideoTrack
     * follows the selection; an unmatched id keeps the previous track. Every command is still
     * forwarded to the player.
     */
    override fun sendCommand(trackType: Int, id: String?) {
        Logger2.d(TAG, "selectTrack: trackType=$trackType, id=$id")

        when (trackType) {
            0 -> {
                val videoStream = source?.mediaList?.let {
                    it.findStream(MediaItemNameMatcher(id))
                }
                if (videoStream != null) {
                    currentVideoTrack = videoStream.track as? VideoTrack
                }
            }
        }
        player.sendCommand(trackType, id)
    }

    /**
     * Ad render, container and event actions are handled here and not forwarded; all other
     * actions, host lifecycle and playback params included, reach the wrapped player after any ad
     * dispatch.
     */
    override fun performAction(action: PlayerAction) {
        Logger2.d(TAG, "sendAction: action=${action.actionName}")

        when (action.actionName) {
            "AD_RENDER_SETTING_CHANGED" -> {
                setRenderSettings(action.userObject as? AdStateNotifier)
                return
            }
            "AD_CONTAINER_CHANGED" -> {
                setAdContainer(action.userObject as? AdDisplayContainer)
                return
            }
            "SEND_AD_EVENT" -> {
                // Accepts a full AdEvent or a bare type, which is wrapped in AdEventImpl; other
                // objects are ignored.
                action.userObject.let { event ->
                    when (event) {
                        is AdEvent -> adsManager?.dispatchAdEvent(event)
                        is AdEvent.AdEventType -> adsManager?.dispatchAdEvent(AdEventImpl(event))
                    }
                }
                return
            }
        }
        when (action.actionName) {
            "LIFECYCLE_PAUSED" -> adsManager?.dispatchAdEvent(AdEventImpl(AdEvent.AdEventType.HOST_PAUSED))
            "LIFECYCLE_RESUMED" -> adsManager?.dispatchAdEvent(AdEventImpl(AdEvent.AdEventType.HOST_RESUMED))
            "RESTORED" -> adsManager?.dispatchAdEvent(AdEventImpl(AdEvent.AdEventType.HOST_RESTORED, adMeta = action.userObject))
            "SUSPENDED" -> adsManager?.dispatchAdEvent(AdEventImpl(AdEvent.AdEventType.HOST_SUSPENDED, adMeta = action.userObject))
            "PLAYBACK_PARAMS" -> {
                (action.userObject as? PlaybackParams)?.let {
                    updatePlaybackParams(it)
                }
            }
        }
        player.performAction(action)
    }

    /**
     * Clears ad state and detaches handleEvent before releasing the wrapped player, so no event
     * from the release reaches this wrapper.
     */
    override fun release() {
        Logger2.d(TAG, "release:")

        reset()
        player.setOnChangeListener(null)
        player.release()
    }

    /**
     * Returns the wrapper to its state before any ad request: ad listeners, pending posts, saved
     * positions, the controller and renderer flags are dropped, and AdEventListener is removed
     * from the loader. clearPlayer empties its weak reference, so a late callback finds no player
     * and acts on nothing.
     */
    private fun reset() {
        adCallbacks.clear()
        disposables.clear()

        isPlayingAd = false
        contentPlaying = false
        bufferedDuration = 0L
        savedContentPosition = 0L
        savedAdPosition = 0L

        releaseAdsManager()

        adEventListener?.let {
            adsLoader?.removeEventListener(it)
            adsLoader?.removeListener(it)
        }
        adEventListener?.clearPlayer()
        adEventListener = null
        selectedTracks = null
        streamExtras = emptyMap()
        trackEnabled.clear()
    }

    private fun releaseAdsManager() {
        adsManager?.release()
        setAdsManager(null)
    }

    /**
     * During an ad with a controller, stopping goes through the controller; otherwise the wrapped
     * player stops directly.
     */
    override fun stop() {
        Logger2.d(TAG, "stop:")

        when {
            adsManager != null && isPlayingAd -> {
                adsManager?.stop()
            }
            else -> {
                player.stop()
            }
        }
    }

    override fun seekTo(positionMs: Long) {
        Logger2.d(TAG, "seekTo: positionMs=$positionMs")
        // applied by restorePosition() once content playback starts
        when {
            // While an ad plays the player holds the ad, so a content seek is deferred.
            isPlayingAd -> pendingSeekPosition = positionMs
            state == PlayerApi.PlayerState.IDLE -> pendingSeekPosition = positionMs
            else -> player.seekTo(positionMs)
        }
    }

    override fun addListener(listener: PlayerApi.PlayerFactory?) {
        player.addListener(listener)
    }

    /**
     * Keeps the container for later ad requests and hands it to the current controller.
     */
    private fun setAdContainer(value: AdDisplayContainer?) {
        adDisplayContainer = value
        adsManager?.onDisplayContainerChanged(value)
    }

    /**
     * Moves AdEventListener's registrations from the old controller to the new one, so at most one
     * controller reports to it; passing null only unregisters.
     */
    private fun setAdsManager(value: AdPlaybackController?) {
        adsManager?.let {
            adEventListener?.let { adSessionListener ->
                it.removeAdEventListener(adSessionListener)
                it.removeEventListener(adSessionListener.errorListener)
            }
        }
        adsManager = value
        value?.let {
            adEventListener?.let { adSessionListener ->
                it.addEventListener(adSessionListener.errorListener)
                it.addAdEventListener(adSessionListener)
            }
        }
    }

    /**
     * A null value is stored but not sent to the controller.
     */
    private fun setRenderSettings(value: AdStateNotifier?) {
        renderSettings = value
        if (value != null) {
            adsManager?.setAdMode(value)
        }
    }

    /**
     * Tells the loader the preferred ad quality. No track, or one whose level is RESOLUTION_EMPTY,
     * gives level -1 with the bitrate for playbackParams.defaultResolution; otherwise the track's
     * level and bitrate are used, the bitrate passed through millisToSeconds either way.
     */
    fun applyVideoTrack(videoTrack: VideoTrack?) {
        val defaultBitrate = getBitrateForHeight(playbackParams.defaultResolution).toInt()

        val selectedTrack = videoTrack?.takeUnless { it.level == VideoTrack.RESOLUTION_EMPTY }?.let { track ->
            track.level to track.bitrate.millisToSeconds()
        } ?: -1 to defaultBitrate.millisToSeconds()

        adsLoader?.setPriorVideoQuality(AdLoader.PriorQuality(selectedTrack.first, selectedTrack.second))
    }

    /**
     * Builds a playlist for media and prepares the wrapped player with it. If createPlaylistMedia
     * throws, the failure is logged and the player is not prepared. Non-empty extras are copied
     * into the stream before prepare.
     */
    private fun setupStream(
        media: Media,
        selectedTracks: Map<Int, String>? = null,
        playbackParams: PlaybackParams = this.playbackParams,
        streamExtras: Map<String, Any?> = emptyMap()
    ) {
        val stream = runCatching {
            createPlaylistMedia(media, selectedTracks ?: emptyMap(), playbackParams)
        }.onFailure {
            Logger2.w(TAG, "setupStream: $it, media=$media")
        }.getOrNull()

        stream?.let {
            if (streamExtras.isNotEmpty()) {
                stream.extras.putAll(streamExtras)
            }
            player.prepare(it, playbackParams)
        }
    }

    /**
     * Receives loader and controller callbacks for one AdPlayer. It holds the player only through
     * a WeakReference, so a registration left on the loader does not keep the AdPlayer reachable,
     * and callbacks act on a player only while the reference still holds one.
     */
    private class AdEventListener(player: AdPlayer) :
        AdLoader.Listener, AdEvent.AdEventListener, AdException.AdExceptionListener {
        private val playerRef = WeakReference(player)

        /**
         * Registered on the controller by setAdsManager, apart from the loader's onError, because
         * controller errors also fall back to content.
         */
        val errorListener: AdException.AdExceptionListener = object : AdException.AdExceptionListener {
            override fun onError(errorEvent: AdException) {
                notifyError(errorEvent)
            }
        }

        /**
         * Runs when the loader delivers a session: installs its controller, applies render
         * settings, fires adsCallback once, and if the session carries a different container,
         * gives the controller the player's own container.
         */
        override fun onEvent(adsManagerLoadedEvent: AdSession) {
            playerRef.get()?.let { player ->
                adsManagerLoadedEvent.adPlayer?.let { adsManager ->
                    player.setAdsManager(adsManager)
                    player.renderSettings?.let { settings ->
                        adsManager.setAdMode(settings)
                    }

                    player.adsCallback?.let { callback ->
                        player.adsCallback = null
                        callback.invoke()
                    }

                    val newAdDisplayContainer =
                        adsManagerLoadedEvent.adContainer as? AdDisplayContainer
                    if (newAdDisplayContainer != null && newAdDisplayContainer != player.adDisplayContainer) {
                        adsManager.onDisplayContainerChanged(player.adDisplayContainer)
                    }
                }
            }
        }

        /**
         * Switches between ad and content on controller events; every event, handled or not, is
         * then forwarded to frameListener as AdNotification.
         */
        override fun onAdEvent(adEvent: AdEvent) {
            playerRef.get()?.let { player ->
                Logger2.d(TAG, "adEvent type  : ${adEvent.type}")
                when (adEvent.type) {
                    AdEvent.AdEventType.LOADED -> {
                        Logger2.d(TAG, "LOADED ${adEvent.extras["adSchedulePhaseRoll"] as String?}")
                        player.renderSettings?.let { settings ->
                            player.adsManager?.setAdMode(settings)
                        }
                        // Render settings are reapplied before start so the ad begins in the
                        // current mode.
                        player.adsManager?.start()
                    }
                    AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                        player.pauseContent()
                    }
                    AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                        player.resumeContent()
                    }
                    AdEvent.AdEventType.SKIPPED -> {
                        // Makes content resume playing after a skip, whatever the caller's last
                        // play intent was.
                        player.requestedPlayWhenReady = true
                    }
                    AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                        Logger2.d(TAG, "ALL ADS_COMPLETED")
                        // Drops the controller before setting FINISHED, so a later content end in
                        // handleEvent finishes the wrapper directly.
                        player.releaseAdsManager()
                        player.state = PlayerApi.PlayerState.FINISHED
                    }
                    AdEvent.AdEventType.PROGRESS -> {
                        Logger2.d(TAG, "PROGRESS ${adEvent.extras["adProgressTimeOffset"] as String?}")
                    }
                    else -> {
                    }
                }
                player.frameListener?.invoke(PlayerApiEvent.AdNotification(adEvent))
            }
        }

        /**
         * Controller error path: STREAM-phase errors are ignored; others are reported to
         * onEventListener and content resumes in place of the ad.
         */
        private fun notifyError(e: AdException) {
            if (e.adErrorType == AdRequestPhase.STREAM) return

            playerRef.get()?.let { player ->
                Logger2.e(
                    TAG,
                    "adManagerErrorListener#onAdError: adErrorCode = ${e.adErrorCode}, message = ${e.message}",
                    e
                )
                player.onEventListener?.invoke(PlayerEvent.AdError(e))
                player.resumeContent()
            }
        }

        /**
         * Loader error path: STREAM-phase errors are ignored; others are reported and release a
         * waiting adsCallback, so the caller can go on without ads.
         */
        override fun onError(errorEvent: AdException) {
            if (errorEvent.adErrorType == AdRequestPhase.STREAM) return

            Logger2.e(
                TAG,
                "onAdError: adErrorCode = ${errorEvent.adErrorCode}, message = ${errorEvent.message}",
                errorEvent
            )
            playerRef.get()?.let { player ->
                player.onEventListener?.invoke(PlayerEvent.AdError(errorEvent))

                player.adsCallback?.let { callback ->
                    player.adsCallback = null
                    callback.invoke()
                }
            }
        }

        fun clearPlayer() {
            playerRef.clear()
        }
    }

    /**
     * Player handed to the ad SDK in the AdRequest; it plays ad media on the same wrapped player,
     * and handleEvent reports the ad's lifecycle to adCallbacks.
     */
    private inner class AdPlaybackControls : Player {
        override fun play() {
            Logger2.d(TAG, "playAd:")
            // Also records play intent, so content started after the ad plays.
            player.setPlayWhenReady(true)
            requestedPlayWhenReady = true
        }

        /**
         * Switches the shared player to the ad: sets isPlayingAd, clears contentPlaying, builds a
         * one-stream ad Media and prepares it with default config, no effects and speed 1.
         * Loudness data goes into the ad media only if the content media supports
         * GAUDIO_AUDIO_PROCESSOR; VR ads get an equirectangular dimension.
         */
        override fun load(url: String, params: Player.LoadParams) {
            Logger2.d(TAG, "loadAd:")

            val loudnessInfo = createLoudnessEffect(LoudnessInfo.LoadParams(params.normalizerMode, params.data, params.contentEncoding, params.targetLoudness))

            if (!isPlayingAd) isPlayingAd = true
            contentPlaying = false

            val adDimension = when {
                params.isVrContent -> MediaDimension(DimensionMode.DIMENSION_NORMAL, ProjectionType.PROJECTION_EQUIRECTANGULAR)
                else -> MediaDimension()
            }

            val stream = MediaStream(Uri.parse(url), VideoTrack("video_ad", bitrate = 0, codecs = ""))
            val adAudioEffectInfo = loudnessInfo.takeIf {
                PlaybackFeature.GAUDIO_AUDIO_PROCESSOR.isSupported(media.features)
            }

            val adMedia = Media(
                mediaStreamSets = stream.wrapInStreamSet(),
                isAd = true,
                mediaDimension = adDimension,
                audioNormalizeParams = adAudioEffectInfo
            )
            player.setAudioEffects(null)
            setupStream(adMedia, null, PlayerConfigs.defaultConfig())
            player.setPlaybackSpeed(1f)
        }

        override fun pause() {
            Logger2.d(TAG, "pauseAd:")
            // Ignored outside an ad, so the SDK cannot pause content through this path.
            if (!isPlayingAd) return

            player.setPlayWhenReady(false)
        }

        override fun stop() {
            Logger2.d(TAG, "stopAd:")
            if (!isPlayingAd) return

            // A player already FINISHED is not stopped again.
            if (player.state != PlayerApi.PlayerState.FINISHED) {
                player.stop()
            }

            // Clearing the flag ends the ad without restarting content; resumeContent runs only on
            // CONTENT_RESUME_REQUESTED or a controller error.
            isPlayingAd = false
        }

        /**
         * Reports ad progress only during an ad with positive duration and only when the player
         * loops; every other case returns unset.
         */
        override fun getProgress(): VideoProgressUpdate = if (isPlayingAd && player.duration > 0) {
            if (player.isLooping) {
                VideoProgressUpdate(
                    player.position,
                    player.contentDuration,
                    player.duration
                )
            } else {
                VideoProgressUpdate.unset
            }
        } else {
            VideoProgressUpdate.unset
        }

        override fun seekTo(pos: Long) {
            // Seeks from the SDK apply only to ads.
            if (!isPlayingAd) return
            player.seekTo(pos)
        }

        override fun removeListener(videoAdPlayerCallback: Player.Listener) {
            adCallbacks.remove(videoAdPlayerCallback)
        }

        override fun addListener(videoAdPlayerCallback: Player.Listener) {
            adCallbacks.add(videoAdPlayerCallback)
        }

    }

    /**
     * Content progress source for the ad SDK, and owner of contentCallbacks, which handleEvent
     * calls outside ads.
     */
    private inner class ContentProgressProvider : ContentProgressTracker {
        /**
         * Reports progress only for content with positive duration, outside IDLE and FINISHED, and
         * when the player loops; otherwise unset.
         */
        override fun getContentProgress(): VideoProgressUpdate = if (!isPlayingAd
            && player.duration > 0
            && player.state != PlayerApi.PlayerState.IDLE
            && player.state != PlayerApi.PlayerState.FINISHED
            && player.isLooping) {
                VideoProgressUpdate(
                    player.position,
                    player.contentDuration,
                    player.duration
                )
            } else {
            VideoProgressUpdate.unset
        }

        override fun addCallback(callback: Player.Listener) {
            contentCallbacks.add(callback)
        }

        override fun removeCallback(callback: Player.Listener) {
            contentCallbacks.remove(callback)
        }
    }

    /**
     * Factory that gives each created AdPlayer the same media, loader, container, render settings
     * and initial video track.
     */
    class AdPlayerFactory(
        private val playerFactory: PlayerApi.PlayerFactory,
        private val media: Media,
        private val adsLoader: AdLoader?,
        private val adDisplayContainer: AdDisplayContainer,
        private val renderSettings: AdStateNotifier?,
        private val videoTrack: VideoTrack? = null
    ) : PlayerFactoryProvider {
        override fun getDefaultFactory(): PlayerApi.PlayerFactory = playerFactory

        override fun create(): PlayerApi = PlayerFactoryProvider.PlayerFactoryDefaults.create(this)

        override fun create(source: MediaStreamSource?): PlayerApi = PlayerFactoryProvider.PlayerFactoryDefaults.create(this, source)

        /**
         * Each call builds a new wrapped player from playerFactory and a new AdPlayer around it.
         */
        override fun getPlayer(): PlayerApi =
            AdPlayer(
                player = playerFactory.create(),
                media = media,
                adsLoader = adsLoader,
                adDisplayContainer = adDisplayContainer,
                renderSettings = renderSettings,
                videoTrack = videoTrack
            )
    }
}
