/*
 * Implements Player by keeping every value in plain properties, with no real playback behind them.
 * loadSource and reload only store the source, play and pause only flip isPlaying, and seekTo only
 * stores the position; stop and release both go through reset, which clears the source and
 * isPlaying. Listener, analytics and event methods accept their arguments and drop them, so no
 * callback is ever delivered. Position-derived values are computed from currentPosition and
 * liveEdge on each read.
 */
package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.Media
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.MetadataLoader
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.audio.AudioOutput
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.StreamDisplayContainer

open class DefaultPlayer : Player {
    override var options: Set<PlaybackFeature>? = null

    override var error: PlayerError? = null

    /**
     * Written by loadSource, cleared by reset, and read by reload to load it again.
     */
    override var source: MediaItem? = null

    override var audioEffectTypes: Set<AudioOption>? = null
    override var audioEffects: Array<AudioOutput.AudioOutputFactory>? = null

    override var videoTrack: VideoTrack? = null
    override var qualityOption: VideoQuality? = null
    override var audioQuality: AudioQuality? = null

    override var videoTrackGroup: List<TrackGroup<VideoTrack>> = mutableListOf()
    override var qualities: List<VideoQuality> = emptyList()
    override val audioQualityGroup: List<TrackGroup<AudioQuality>> = emptyList()

    override var items: List<MultiTrack> = emptyList()
    override var item: MultiTrack? = null

    override var mediaTexts: List<MediaText> = emptyList()
    override var mediaText: MediaText? = null

    override var currentPosition: Long = 0
    override var duration: Long = 0
    override var timeShift: Long = 0
    override var liveEdge: Long = 0

    /**
     * Not part of Player; only play, pause and reset write it here.
     */
    var isPlaying: Boolean = false
    override var isPrepared: Boolean = false
    override var playbackSpeed: Int = 100

    /**
     * Starts as IDLE and no method here changes it, so it moves only by direct assignment.
     */
    override var state: Player.PlayerState = Player.PlayerState.IDLE

    override var metadata: MetadataLoader? = null
    override var metadataEntries: List<Metadata> = emptyList()

    override var extras: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Defaults to REDUCED_LATENCY; nothing here reads it, so changing it does not alter this
     * class's behavior.
     */
    override var latencyMode: LatencyMode = LatencyMode.REDUCED_LATENCY

    override var playbackParams: PlaybackParams? = null
    override var volume: Float = 1.0f

    override var media: Media? = null

    override var session: com.naver.zentemex.PlayerEventListener? = null

    override var castSession: CastDevice? = null

    override var audioFocusHandler: PlayerCapabilities? = null
    override var transition: MediaPlayerControl? = null
    override var playbackListener: FrameSink? = null
    override var externalProgressListener: ExternalProgressListener? = null
    override var surface: Surface? = null

    override var adCallback: AdDisplayContainer? = null

    override var adEventListener: AdPlayer? = null
    override var adController: StreamDisplayContainer? = null
    override var adPlan: AdStateNotifier? = null
    override var adBreak: AdInfo? = null
    /**
     * True exactly while adBreak is non-null; nothing here sets adBreak, so the ad state follows
     * whoever assigns it.
     */
    override val isPlayingAd: Boolean
        get() = adBreak != null

    /**
     * Starts as a Data instance rather than null, so readers need no null check.
     */
    override var analyticsProperties: AnalyticsProperties = AnalyticsProperties.Data()

    override var liveProvider: LiveProvider? = null
    override var liveStatus: LiveStatus? = null

    /**
     * isLoading, videoWidth and videoHeight are fixed at construction and cannot change, so width
     * and height are always null.
     */
    override val isLoading: Boolean = false
    /**
     * With the default duration of 0 this is false, while canSeekTo still returns true for any
     * position.
     */
    override val isSeekable: Boolean
        get() = duration > 0
    override val videoWidth: Int? = null
    override val videoHeight: Int? = null

    /**
     * Buffered and content positions both mirror the position, so they move only through seekTo
     * or a direct assignment.
     */
    override val bufferedPosition: Long
        get() = currentPosition

    override val contentPosition: Long
        get() = currentPosition

    /**
     * Always zero, since bufferedPosition returns currentPosition: at position 5000 the result is
     * 5000 - 5000 = 0.
     */
    override val bufferDuration: Long
        get() = bufferedPosition - currentPosition

    /**
     * Not clamped: with liveEdge 30000 and position 25000 it is 5000, but after seeking to 31000
     * it is -1000.
     */
    override val liveLatency: Long
        get() = liveEdge - currentPosition

    /**
     * Clears only source and isPlaying; position, duration, state, tracks and isPrepared keep
     * their values.
     */
    private fun reset() {
        source = null
        isPlaying = false
    }

    /**
     * Only stores the source. The loader is ignored, and state and isPrepared are left unchanged.
     */
    override fun loadSource(source: MediaItem, mediaLoader: MediaLoader?) {
        this.source = source
    }

    // Loads the current source again; the position is not used.
    override fun reload(): Boolean {
        // The local copy lets the null check smart-cast the mutable property before it is passed
        // to loadSource.
        val source = source
        return if (source != null) {
            loadSource(source, null)
            true
        } else {
            false
        }
    }

    /**
     * Reports success without storing the listener, so it never receives analytics events; removal
     * likewise always returns true.
     */
    override fun addAnalyticsListener(listener: AnalyticsListener): Boolean {
        return true
    }

    override fun removeAnalyticsListener(listener: AnalyticsListener): Boolean {
        return true
    }

    /**
     * Same as the analytics pair: true is returned and the observer is not kept.
     */
    override fun addObserver(listener: PlayerEventListener): Boolean {
        return true
    }

    override fun removeObserver(listener: PlayerEventListener): Boolean {
        return true
    }

    override fun addListener(listener: RequestInterceptor) {
        // do nothing
    }

    override fun removeListener(listener: RequestInterceptor) {
        // do nothing
    }

    override fun addPlayerListener(listener: RecoveryHandler) {
        // do nothing
    }

    override fun removePlayerListener(listener: RecoveryHandler) {
        // do nothing
    }

    /**
     * Private events and actions are dropped whatever their name or parameter.
     */
    override fun sendPrivateEvent(name: String, param: Any?) {
        // do nothing
    }

    override fun sendAction(name: String, param: Any?, external: Boolean) {
        // do nothing
    }

    /**
     * Removing always fails, whether or not a snapshot is given. This matches snapshot never
     * producing one.
     */
    override fun removeLoader(item: PlayerSnapshot?): Boolean {
        return false
    }

    override val snapshot: PlayerSnapshot?
        get() = null

    /**
     * The cause is not recorded in error.
     */
    override fun error(err: Throwable) {
        // do nothing
    }

    /**
     * Always succeeds, even when no source has been loaded. state is not changed.
     */
    override fun play() {
        isPlaying = true
    }

    /**
     * Only clears isPlaying; position and source stay as they are.
     */
    override fun pause() {
        isPlaying = false
    }

    /**
     * Stores any value without checking it against duration or isSeekable, including negatives,
     * and always reports success.
     */
    override fun seekTo(position: Long): Boolean {
        currentPosition = position
        return true
    }

    override fun canSeekTo(position: Long): Boolean = true

    /**
     * Release and stop behave identically, so the player can still be loaded again afterwards.
     */
    override fun release() {
        reset()
    }

    override fun stop() {
        reset()
    }
}
