package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.Media
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.PlayerEventListener
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata2
import com.naver.zentemex.metadata.MetadataLoader
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.audio.AudioOutput
import com.naver.zentemex.player.cast.CastProvider.CastDevice
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality2
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdDisplayContainerData
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.StreamDisplayContainer

open class DefaultPlayer : Player {
    override var features: Set<PlaybackFeature>? = null

    override var playerError: PlayerError? = null

    override var source: MediaItem? = null

    override var audioEffects: Set<AudioOption>? = null
    override var audioProcessors: Array<AudioOutput.AudioOutputFactory>? = null

    override var videoQuality: VideoTrack? = null
    override var quality: VideoQuality2? = null
    override var audioQuality: AudioQuality? = null

    override var trackGroups: List<TrackGroup<VideoTrack>> = mutableListOf()
    override var qualities: List<VideoQuality2> = emptyList()
    override val qualityGroups: List<TrackGroup<AudioQuality>> = emptyList()

    override var items: List<MultiTrack> = emptyList()
    override var currentItem: MultiTrack? = null

    override var audioTrackList: List<MediaText> = emptyList()
    override var currentAudioTrack: MediaText? = null

    override var currentAudioTrackIndex: Int? = null
    override var currentVideoTrackIndex: Int? = null

    override var position: Long = 0
    override var duration: Long = 0
    override var timeShift: Long = 0
    override var liveEdge: Long = 0

    override var isPlaying: Boolean = false
    override var ready: Boolean = false
    /**
     * Looping and autoPlay both start enabled, unlike isPlaying and ready.
     */
    override var looping: Boolean = true
    override var autoPlay: Boolean = true

    override var state: Player.PlayerState = Player.PlayerState.IDLE

    override var metadata: MetadataLoader? = null
    override var timedMetadata: List<Metadata2> = emptyList()

    override var extras: MutableMap<String, Any> = mutableMapOf()

    override var latencyMode: LatencyMode = LatencyMode.REDUCED_LATENCY

    /**
     * Speed is an integer on a scale where 100 is the starting value.
     */
    override var playbackSpeed: Int = 100
    override var volume: Float = 1.0f

    override var media: Media? = null

    override var session: PlayerEventListener? = null

    override var castDevice: CastDevice? = null

    override var capabilities: PlayerCapabilities? = null
    override var drmSource: MediaPlayerControl? = null
    override var frameSink: FrameSink? = null
    override var stateSource: StateSource? = null
    override var surface: Surface? = null

    override var adDisplayContainerData: AdDisplayContainerData? = null

    override var adPlayer: AdPlayer? = null
    override var streamDisplayContainer: StreamDisplayContainer? = null
    override var adStateNotifier: AdStateNotifier? = null
    override var adInfo: AdInfo? = null

    override var analyticsConfig: AnalyticsProperties = AnalyticsProperties.create()

    override var liveProvider: LiveProvider? = null
    override var liveStatus: LiveStatus? = null

    /**
     * Buffered, content and content-buffered positions all mirror position, so they move only
     * through moveTo or a direct assignment.
     */
    override val bufferedPosition: Long
        get() = position

    override val contentPosition: Long
        get() = position

    override val contentBufferedPosition: Long
        get() = position

    /**
     * Content duration is always the same as duration.
     */
    override val contentDuration: Long
        get() = duration

    /**
     * Clears only source and isPlaying. Position, duration, state and the other fields keep their
     * values after stop or release.
     */
    private fun reset() {
        source = null
        isPlaying = false
    }

    /**
     * Only stores the source. params are ignored, and state and ready are left unchanged.
     */
    override fun prepare(source: MediaItem, params: PlaybackParams?) {
        this.source = source
    }

    // Prepares the current source again; the position is not used.
    override fun reload(position: Long): Boolean {
        // The local copy lets the null check smart-cast the mutable property before it is passed
        // to prepare.
        val source = source
        return if (source != null) {
            prepare(source, null)
            true
        } else {
            false
        }
    }

    /**
     * Listener add and remove calls always report success, but no listener is stored. Adding the
     * same listener twice also returns true.
     */
    override fun addAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        return true
    }

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener): Boolean {
        return true
    }

    override fun addListener(listener: PlayerListener): Boolean {
        return true
    }

    override fun removeListener(listener: PlayerListener): Boolean {
        return true
    }

    override fun addEventInterceptor(interceptor: EventInterceptor) {
        // do nothing
    }

    override fun removeEventInterceptor(interceptor: EventInterceptor) {
        // do nothing
    }

    override fun addPlaybackInterceptor(interceptor: PlaybackInterceptor) {
        // do nothing
    }

    override fun removePlaybackInterceptor(interceptor: PlaybackInterceptor) {
        // do nothing
    }

    override fun dispatchPrivateEvent(name: String, data: Any?) {
        // do nothing
    }

    override fun doAction(name: String, data: Any?, includeSelf: Boolean) {
        // do nothing
    }

    /**
     * Restoring always fails, whether or not a snapshot is given. This matches getSnapshot never
     * producing one.
     */
    override fun restoreSnapshot(snapshot: PlayerSnapshot?): Boolean {
        return false
    }

    override fun getSnapshot(): PlayerSnapshot? {
        return null
    }

    /**
     * The cause is not recorded in playerError.
     */
    override fun error(cause: Throwable) {
        // do nothing
    }

    /**
     * Always succeeds, even when no source has been prepared. state is not changed.
     */
    override fun play(): Boolean {
        isPlaying = true
        return true
    }

    override fun pause() {
        isPlaying = false
    }

    /**
     * The time is stored unchecked, so negative values or values past duration are kept as given.
     */
    override fun moveTo(time: Long): Boolean {
        position = time
        return true
    }

    /**
     * Release and stop behave identically, so the player can still be prepared again afterwards.
     */
    override fun release() {
        reset()
    }

    override fun stop() {
        reset()
    }
}
