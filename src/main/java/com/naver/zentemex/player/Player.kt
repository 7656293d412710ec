/*
 * Defines the contract a playback engine exposes: state, tracks and qualities, ads, live and
 * time-shift values, listeners and playback commands. Default methods turn the one-argument
 * loadSource, loadMedia and loadMediaLoader into calls of the two-argument loadSource.
 * createSession and loadSourceWithOverride instead build a PlayerBinder around this player. The
 * companion keeps process-wide setup: install registers LifecycleObserver with the application and
 * may set sharedPlayer, and the player resolver reads sharedPlayer, then installedPlayer. So
 * install, or an assignment to installedPlayer, must come before the resolver or the default
 * context getter is used.
 */
package com.naver.zentemex.player

import android.annotation.SuppressLint
import android.content.Context
import android.view.Surface
import com.naver.zentemex.DefaultMediaLoader
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.Media
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.MediaText
import com.naver.zentemex.MediaWrapperSource
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.PlayerBinder
import com.naver.zentemex.PlayerConfig

import com.naver.zentemex.PlayerSetup
import com.naver.zentemex.StateSource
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
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.StreamDisplayContainer

/**
 * Two default getters compute from other members. context goes through the companion resolver, so
 * it throws IllegalArgumentException when nothing is installed. isLiveStream is true only when
 * media reports live and timeShift is 0, so a live stream time-shifted by 5000 ms reads as not
 * live.
 */
interface Player {
    /**
     * Returns the Android context of the installed player.
     */
    val context: Context
        get() = player.context

    val currentPosition: Long

    val isPlayingAd: Boolean

    /**
     * [PlayerState.PAUSED], [PlayerState.PLAYING], [PlayerState.BUFFERING] 가 액티브한 상태입니다.
     */
    val isActive: Boolean
        get() = state.isActive()

    val state: PlayerState

    /**
     * Display [Surface]
     */
    var surface: Surface?

    var volume: Float

    var liveProvider: LiveProvider?

    val items: List<MultiTrack>

    var item: MultiTrack?

    val isLoading: Boolean

    /**
     * Returns the current [Media] content or null if the content isn't loaded.
     */
    val media: Media?

    val isPrepared: Boolean

    val duration: Long

    val isSeekable: Boolean

    val contentPosition: Long

    var transition: MediaPlayerControl?

    var metadata: MetadataLoader?

    val extras: MutableMap<String, Any?>

    var session: com.naver.zentemex.PlayerEventListener?

    var playbackListener: FrameSink?

    var externalProgressListener: ExternalProgressListener?

    var playbackParams: PlaybackParams?

    fun addListener(listener: RequestInterceptor)

    fun removeListener(listener: RequestInterceptor)

    fun release()

    /**
     * Each call builds a new PlayerBinder bound to this player.
     */
    fun createSession(source: MediaItem): PlayerBinder = PlayerBinder(source, this)

    fun isTrackSupported(type: Int): Boolean = false

    var audioQuality: AudioQuality?

    val audioQualityGroup: List<TrackGroup<AudioQuality>>

    var videoTrack: VideoTrack?

    val videoTrackGroup: List<TrackGroup<VideoTrack>>

    @Deprecated(message = "use videoTrackGroup")
    val qualities: List<VideoQuality>

    @Deprecated(message = "use videoTrack")
    var qualityOption: VideoQuality?

    var audioEffectTypes: Set<AudioOption>?

    var audioEffects: Array<AudioOutput.AudioOutputFactory>?

    var latencyMode: LatencyMode

    var playbackSpeed: Int

    val analyticsProperties: AnalyticsProperties

    fun addAnalyticsListener(listener: AnalyticsListener): Boolean

    fun removeAnalyticsListener(listener: AnalyticsListener): Boolean

    var adCallback: AdDisplayContainer?

    var timeShift: Long

    var adPlan: AdStateNotifier?

    var adController: StreamDisplayContainer?

    var adEventListener: AdPlayer?

    var audioFocusHandler: PlayerCapabilities?

    val adBreak: AdInfo?

    val castSession: CastProvider.CastDevice?

    val options: Set<PlaybackFeature>?

    fun seekTo(position: Long): Boolean

    fun canSeekTo(position: Long): Boolean

    /**
     * Passes the UNSET_POSITION value -1 to seekTo and returns seekTo's result unchanged.
     */
    fun seekToLiveEdge(): Boolean = seekTo(UNSET_POSITION)

    fun play()

    fun pause()

    fun stop()

    var mediaText: MediaText?

    val mediaTexts: List<MediaText>

    val bufferedPosition: Long

    val bufferDuration: Long

    val liveEdge: Long

    val liveLatency: Long

    val videoWidth: Int?

    val videoHeight: Int?

    val liveStatus: LiveStatus?

    val isLiveStream: Boolean
        get() = media?.isLive ?: false && timeShift == 0L

    val snapshot: PlayerSnapshot?

    fun removeLoader(item: PlayerSnapshot?): Boolean

    /**
     * Delegates to removeLoader with null and returns its result.
     */
    fun clearLoader(): Boolean = removeLoader(null)

    val metadataEntries: List<Metadata>

    fun removeObserver(listener: PlayerEventListener): Boolean

    fun addObserver(listener: PlayerEventListener): Boolean

    var source: MediaItem?

    fun loadSource(source: MediaItem) {
        // Routes to the two-argument overload with a null MediaLoader.
        loadSource(source, null)
    }

    fun loadSource(source: MediaItem, mediaLoader: MediaLoader?)

    fun loadMedia(media: Media) {
        // Wraps an already resolved Media in MediaWrapperSource, so it takes the same loadSource
        // path as any MediaItem.
        loadSource(MediaWrapperSource(media))
    }

    fun loadMediaLoader(mediaLoader: StateSource) {
        // MediaItem.EMPTY is passed as the source, and the StateSource, wrapped in
        // DefaultMediaLoader, goes in as the loader.
        loadSource(MediaItem.EMPTY, DefaultMediaLoader(mediaLoader))
    }

    fun loadSourceWithOverride(source: MediaItem, override: (PlayerBinder) -> Unit) {
        // The override lambda configures the new binder before attach() runs, so its settings are
        // in place when attaching.
        PlayerBinder(source, this).apply(override).run { attach() }
    }

    fun sendAction(name: String, param: Any? = null, external: Boolean = false)

    fun sendPrivateEvent(name: String, param: Any? = null)

    fun error(err: Throwable)

    val error: PlayerError?

    fun addPlayerListener(listener: RecoveryHandler)

    fun removePlayerListener(listener: RecoveryHandler)

    /**
     * The default body is empty, so a player that doesn't override it ignores the call.
     */
    fun ignoreTrackSelection(index: Int, enable: Boolean) {
    }

    fun reload(): Boolean


    enum class PlayerState {
        IDLE,
        LOADING,
        LOADED,
        INITIAL_BUFFERING,
        PAUSED,
        PLAYING,
        BUFFERING,
        STOPPED,
        FINISHED,
        ERROR;

        /**
         * Only PAUSED, PLAYING and BUFFERING count. LOADING, INITIAL_BUFFERING, STOPPED, FINISHED
         * and ERROR do not.
         */
        fun isActive() = this in ACTIVE_STATES

        companion object {
            private val ACTIVE_STATES = setOf(PAUSED, PLAYING, BUFFERING)
        }
    }

    interface PlayerFactory {
        /**
         * options defaults to null, so callers may create a player from the context alone.
         */
        fun create(context: Context, options: Any? = null): Player
    }

    companion object {
        const val PLAYER_NAME = "ZenteMex"
        const val UNSET_POSITION = -1L
        const val VENDOR_TAG = "neon_and"

        val version by lazy {
            try {
                "4.2303.1"
            } catch (ex: Throwable) {
                "undefined"
            }
        }

        /**
         * The resolver checks this only when sharedPlayer is null, and install never writes it.
         */
        var installedPlayer: PlayerSetup? = null

        @SuppressLint("StaticFieldLeak")
        var sharedPlayer: PlayerSetup? = null

        /**
         * Unregistering before registering keeps repeated install calls from adding
         * LifecycleObserver twice. When a non-test sharedPlayer already exists, the new
         * configuration is not used for sharedPlayer.
         */
        fun install(configuration: PlayerConfig) {
            // The SDK follows the app's activities (its playback sessions act on their lifecycle): once per application.
            configuration.application.run { unregisterActivityLifecycleCallbacks(LifecycleObserver); registerActivityLifecycleCallbacks(LifecycleObserver) }
            val prevPlayer = sharedPlayer
            // 생성한 플레이어가 없거나 테스트 모드인 경우만 현재 생성한 플레이어로 전환합니다.
            if (prevPlayer == null || prevPlayer.isTest) {
                // A configuration that is already a PlayerSetup is used as is; any other
                // PlayerConfig is wrapped in a new PlayerSetup. run() is then invoked on the setup
                // just assigned.
                sharedPlayer = configuration as? PlayerSetup ?: PlayerSetup(configuration)
                sharedPlayer?.run()
            }
        }

        /**
         *  Player Resolver
         */
        val player: PlayerSetup
            get() = sharedPlayer ?: installedPlayer ?: throw IllegalArgumentException("ZenteMex must be installed!!")
    }
}
