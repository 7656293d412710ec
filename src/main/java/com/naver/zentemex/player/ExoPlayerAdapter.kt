/*
 * Drives one ExoPlayer, built on the main looper, from a MediaStreamSource. prepare picks the
 * start stream, load sets bitrate and resolution bounds on the track selector, and playStream
 * builds a clipped, live-configured media item with side-loaded subtitles and prepares it.
 * ExoPlayer's listener callbacks come back through updateState, which maps its playback state and
 * playWhenReady onto PlayerApi states, and through frameListener events. Track choices live in
 * trackTitles by slot: 0 video, 1 audio, 2 text, 3 multiview id. playStream reads those slots when
 * it builds the data source.
 */
package com.naver.zentemex.player

import android.content.Context
import android.os.Looper
import android.view.Surface
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.video.VideoSize
import com.naver.zentemex.Clip
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.quality.trackType
import com.naver.zentemex.player.exocompat.ExtendedRenderersFactory
import com.naver.zentemex.player.trackselection.ThresholdLoadControl
import com.naver.zentemex.player.trackselection.TrackChangeHelper
import com.naver.zentemex.player.upstream.createMediaSource
import com.google.android.exoplayer2.MediaItem as ExoMediaItem
import com.google.android.exoplayer2.Player as ExoPlayerApi

/**
 * The playback engine: a [PlayerApi] over an ExoPlayer built with the SDK's renderers, load
 * control, bandwidth meter and data sources. It plays the selected stream of a
 * [MediaStreamSource] and reports its state and events as [PlayerApiEvent] frames.
 *
 * Created and used on the main thread (the ExoPlayer's application thread).
 */
internal class ExoPlayerAdapter(
    private val context: Context,
    private val requestInterceptors: () -> List<RequestInterceptor> = { emptyList() }
) : PlayerApi {
    // The same meter goes to ExoPlayer and to createMediaSource in every playStream call.
    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    // Kept as a field because load and selectTrack rebuild its parameters after the player is
    // built, and onTracksChanged hands it to trackChangeHelper.
    private val trackSelector = DefaultTrackSelector(context)
    private val trackChangeHelper = TrackChangeHelper()
    // The main looper makes ExoPlayer's listener callbacks arrive on the main thread, where this
    // class's unsynchronized fields are also read and written.
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context, ExtendedRenderersFactory(context))
        .setTrackSelector(trackSelector)
        .setLoadControl(ThresholdLoadControl(DefaultLoadControl()))
        .setBandwidthMeter(bandwidthMeter)
        .setLooper(Looper.getMainLooper())
        .build()

    // Set only by prepare and cleared by release; playStream and restartSource do nothing while it
    // is null.
    override var source: MediaStreamSource? = null
        private set
    // The stream last passed to playStream. restartSource replays it, and selectTrack skips it
    // when it looks for another stream with the requested name.
    private var selectedStream: MediaStream? = null
    private var playbackParams = PlaybackParams()
    // Starts as IDLE. updateState, playStream (PREPARING), changeState, stop and release write it.
    private var playerState: PlayerApi.PlayerState by StateChangeObserver(null, PlayerApi.PlayerState.IDLE, this)
    override var error: Throwable? = null
        private set
    private var eventListener: ((PlayerEvent) -> Unit)? = null
    // Only ever incremented, so the first discontinuity event carries 1, the next 2, and so on for
    // the adapter's lifetime.
    private var discontinuityCount = 0
    override var frameListener: ((PlayerApiEvent) -> Unit)? = null
        private set
    override var surface: Surface? = null
        private set
    override var volume = 1f
        private set
    // While this is true, exoPlayer.volume stays 0, and volume or focus changes only update the
    // stored values.
    private var muted = false

    /** The share of [volume] that audio focus lets through (below 1 while ducked). */
    var focusVolume = 1f
        set(value) {
            field = value
            // For example, volume 0.8 with focusVolume 0.5 gives ExoPlayer a volume of 0.4.
            if (!muted) exoPlayer.volume = volume * value
        }
    override var audioEffects: Set<AudioOption>? = null
        private set

    /** Selected track ids by type: 0 video, 1 audio, 2 text. */
    override val trackTitles = mutableMapOf<Int, String>()

    /** The renditions ExoPlayer found inside the playing stream (a master playlist's variants). */
    var trackBundle = TrackBundle.EMPTY
        private set

    /** Changing it restarts a playing low-latency live source with the same tracks. */
    var latencyMode: LatencyMode by LatencyModeObserver(null, LatencyMode.REDUCED_LATENCY, this)

    /** Turning captions on selects the text track recorded in [getTrackTitles]. */
    var captionEnabled: Boolean by SendCommandOnEnableObserver(null, false, this)

    init {
        exoPlayer.addListener(object : ExoPlayerApi.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) = updateState()

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = updateState()

            override fun onPlayerError(error: PlaybackException) = notifyError(error)

            // trackBundle changes only through this callback, each time ExoPlayer reports new
            // tracks.
            override fun onTracksChanged(tracks: Tracks) = trackChangeHelper.prepare(trackSelector, tracks) { trackBundle = it }

            // The first rendered frame is reported as Idle; ZenteMexImpl treats Idle as the
            // first-frame signal.
            override fun onRenderedFirstFrame() { frameListener?.invoke(PlayerApiEvent.Idle()) }

            override fun onCues(cueGroup: CueGroup) {
                // Cues are joined with newlines, and a cue without text adds an empty line; for
                // example, cues "a" and "b" give "a\nb".
                frameListener?.invoke(PlayerApiEvent.TextReceived(cueGroup.cues.joinToString("\n") { it.text ?: "" }))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // The frame rate falls back to 0 when ExoPlayer has no current video format.
                frameListener?.invoke(
                    PlayerApiEvent.VideoFormat(
                        videoSize.width,
                        videoSize.height,
                        videoSize.unappliedRotationDegrees,
                        exoPlayer.videoFormat?.frameRate ?: 0f
                    )
                )
            }

            override fun onPositionDiscontinuity(
                oldPosition: ExoPlayerApi.PositionInfo,
                newPosition: ExoPlayerApi.PositionInfo,
                reason: Int
            ) {
                // The new position goes out first, so a pending seek in ZenteMexImpl can finish;
                // then the event listener gets the running count.
                frameListener?.invoke(PlayerApiEvent.PositionChanged(newPosition.positionMs))
                eventListener?.invoke(PlayerEvent.PositionDiscontinuity(++discontinuityCount))
            }
        })
    }

    // BUFFERING while still PREPARING stays PREPARING, so an initial load is not reported as a
    // rebuffer. READY splits on playWhenReady. ExoPlayer IDLE keeps the current state after an
    // error or during PREPARING, and becomes IDLE otherwise.
    private fun updateState() {
        playerState = when (exoPlayer.playbackState) {
            ExoPlayerApi.STATE_BUFFERING ->
                if (playerState == PlayerApi.PlayerState.PREPARING) PlayerApi.PlayerState.PREPARING else PlayerApi.PlayerState.BUFFERING
            ExoPlayerApi.STATE_READY ->
                if (exoPlayer.playWhenReady) PlayerApi.PlayerState.PLAYING else PlayerApi.PlayerState.PAUSED
            ExoPlayerApi.STATE_ENDED -> PlayerApi.PlayerState.FINISHED
            else -> if (error != null || playerState == PlayerApi.PlayerState.PREPARING) playerState else PlayerApi.PlayerState.IDLE
        }
        // This is checked on every update, not only on the transition, so Ended is sent each time
        // updateState runs while ExoPlayer is ended.
        if (playerState == PlayerApi.PlayerState.FINISHED) {
            frameListener?.invoke(PlayerApiEvent.Ended())
        }
    }

    // Uses startStream, or else the first stream of the first set; with neither, it throws before
    // any field changes. load runs before playStream, so the selector bounds apply to the first
    // track selection. A live source starts at its default position instead of startPosition.
    override fun prepare(source: MediaStreamSource, mediaConfig: PlaybackParams, autoPlay: Boolean) {
        val stream = source.startStream ?: source.mediaList.firstOrNull()?.mediaStreams?.firstOrNull()
            ?: throw IllegalArgumentException("no stream to play")
        this.source = source
        load(mediaConfig)
        // Cleared so that a later ExoPlayer IDLE is no longer held at the old state by
        // updateState's error check.
        error = null
        playStream(stream, if (source.isLive) C.TIME_UNSET else source.startPosition, autoPlay)
    }

    private fun playStream(stream: MediaStream, positionMs: Long, autoPlay: Boolean) {
        val source = source ?: return
        selectedStream = stream
        // Records the stream's own track name under its type's slot, so anything reading
        // trackTitles matches the stream now playing.
        trackTitles[stream.track.trackType()] = stream.trackName
        // The title is passed as a lambda, so slot 3 is read whenever the data source calls it,
        // not once here. Interceptors are taken fresh on every playStream call.
        val dataSourceFactory = createMediaSource(
            context,
            source,
            playbackParams,
            bandwidthMeter,
            stream,
            source.cacheKey,
            { trackTitles[3] ?: source.title.orEmpty() },
            requestInterceptors()
        )
        // ZenteMexImpl stores the media's clip under this key; without a clip, the item plays
        // unclipped.
        val clip = source.extras[MediaStreamSource.MediaSessionKeys.EXTRA_CLIP_KEY] as? Clip
        // For example, a clip from 10000 to 60000 ms plays that 50 s span, and an endMs of
        // Long.MIN_VALUE means no end and maps to C.TIME_END_OF_SOURCE. The 3000 ms live offset
        // applies only to a low-latency source in LOW_LATENCY mode; otherwise TIME_UNSET leaves
        // the offset to the media. Texts without a uri are left out.
        val item = ExoMediaItem.Builder()
            .setUri(stream.uri)
            .setClippingConfiguration(
                ExoMediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(clip?.startMs ?: 0L)
                    .setEndPositionMs(clip?.endMs?.takeIf { it != Long.MIN_VALUE } ?: C.TIME_END_OF_SOURCE)
                    .build()
            )
            .setLiveConfiguration(
                ExoMediaItem.LiveConfiguration.Builder()
                    .setTargetOffsetMs(if (isLowLatency(source) && latencyMode == LatencyMode.LOW_LATENCY) LOW_LATENCY_OFFSET_MS else C.TIME_UNSET)
                    .build()
            )
            // The source's texts (side-loaded WebVTT files) as text tracks, chosen by their id.
            .setSubtitleConfigurations(source.subtitles.orEmpty().mapNotNull { text ->
                text.uri?.let { ExoMediaItem.SubtitleConfiguration.Builder(it).setId(text.id).setMimeType(text.mimeType).setLanguage(text.language).build() }
            })
            .build()
        val mediaSource = DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(item)
        // PREPARING is set before ExoPlayer prepares, so its first BUFFERING callbacks keep this
        // state through updateState.
        playerState = PlayerApi.PlayerState.PREPARING
        // C.TIME_UNSET asks for ExoPlayer's default position; any other value is an explicit start
        // position in ms.
        if (positionMs == C.TIME_UNSET) {
            exoPlayer.setMediaSource(mediaSource)
        } else {
            exoPlayer.setMediaSource(mediaSource, positionMs)
        }
        // Set before prepare, so playback starts as soon as ExoPlayer is ready when autoPlay is
        // true.
        exoPlayer.playWhenReady = autoPlay
        exoPlayer.prepare()
        frameListener?.invoke(PlayerApiEvent.StreamSelected(stream))
    }

    /** A live source whose streams can play at low latency. */
    fun isLowLatency(source: MediaStreamSource): Boolean =
        source.isLive && source.mediaList.any { set -> set.mediaStreams.any { it.isLowLatency } }

    /** Prepares the current source again from where it plays (a live source from its edge). */
    fun restartSource() {
        val source = source ?: return
        val stream = selectedStream ?: return
        // Keeps the current playWhenReady, so a paused player stays paused; ZenteMexImpl calls
        // this for retry and fallback recoveries.
        playStream(stream, if (source.isLive) C.TIME_UNSET else exoPlayer.currentPosition, exoPlayer.playWhenReady)
    }

    fun selectVideoTrack(id: String?) = selectTrack(C.TRACK_TYPE_VIDEO, 0, id)

    fun selectAudioTrack(id: String?) = selectTrack(C.TRACK_TYPE_AUDIO, 1, id)

    /**
     * Selects the track [id] of a type: another stream of the source when one is named so,
     * otherwise the rendition of that display name, id (or label) inside the playing stream. A null id puts the
     * type back to automatic selection.
     */
    private fun selectTrack(trackType: Int, titleIndex: Int, id: String?) {
        // The type's overrides are cleared on this builder, but the builder reaches the selector
        // only in the null branch and the final branch.
        val parameters = trackSelector.buildUponParameters().clearOverridesOfType(trackType)
        // A null id forgets the slot and re-enables the type with no override, which leaves the
        // choice to the selector.
        if (id == null) {
            trackTitles.remove(titleIndex)
            trackSelector.setParameters(parameters.setTrackTypeDisabled(trackType, false))
            return
        }
        trackTitles[titleIndex] = id
        // Looks for another stream of the source with this name; a text id never switches streams,
        // even when such a stream exists.
        val stream = source?.mediaList?.flatMap { it.mediaStreams }?.firstOrNull { it.trackName == id && it != selectedStream }
        if (stream != null && trackType != C.TRACK_TYPE_TEXT) {
            setCurrentStream(stream)
            return
        }
        // Renditions found inside the playing stream are matched by display name and changed
        // through trackChangeHelper, for video only.
        val rendition = trackBundle.videoTracks?.firstOrNull { it.displayName == id }
        if (trackType == C.TRACK_TYPE_VIDEO && rendition != null) {
            trackChangeHelper.changeVideoTrack(rendition)
            return
        }
        // Otherwise, an override is set for each track whose id, label or language equals id.
        // setOverrideForType replaces an earlier override of the same type, so when several tracks
        // match, the last one found wins. With no match, the type returns to automatic selection.
        exoPlayer.currentTracks.groups.filter { it.type == trackType }.forEach { group ->
            for (i in 0 until group.length) {
                val format = group.getTrackFormat(i)
                if (format.id == id || format.label == id || format.language == id) {
                    parameters.setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .setTrackTypeDisabled(trackType, false)
                }
            }
        }
        trackSelector.setParameters(parameters)
    }

    // ExoPlayer gives C.TIME_UNSET while the duration is unknown.
    override val duration: Long get() = exoPlayer.duration

    override val position: Long get() = exoPlayer.currentPosition

    override val contentPosition: Long get() = exoPlayer.contentPosition

    override val contentDuration: Long get() = exoPlayer.contentDuration

    override val bufferedPosition: Long get() = exoPlayer.bufferedPosition

    override val bufferedDuration: Long get() = exoPlayer.totalBufferedDuration

    // Any repeat mode other than off, one or all, counts as looping.
    override val isLooping: Boolean get() = exoPlayer.repeatMode != ExoPlayerApi.REPEAT_MODE_OFF

    override val state: PlayerApi.PlayerState get() = playerState

    /** The stream being played. */
    override val currentStream: MediaStream? get() = selectedStream

    /** Switches to another stream of the source, keeping the position. */
    override fun setCurrentStream(currentStream: MediaStream?) {
        // A null stream is ignored. A live source restarts at its default position, and any other
        // source keeps its current position and playWhenReady.
        val stream = currentStream ?: return
        val live = source?.isLive == true
        playStream(stream, if (live) C.TIME_UNSET else exoPlayer.currentPosition, exoPlayer.playWhenReady)
    }

    override val isReady: Boolean get() = exoPlayer.playbackState == ExoPlayerApi.STATE_READY

    override val isLoading: Boolean get() = exoPlayer.isLoading

    override fun addEventListener(eventListener: ((PlayerEvent) -> Unit)?) {
        // Replaces the previous listener instead of adding one; only the last listener given
        // receives events.
        this.eventListener = eventListener
    }

    override val onEventListener: ((PlayerEvent) -> Unit)? get() = eventListener

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        // Also a replacement: only one frame listener exists at a time.
        frameListener = listener
    }

    override fun changeState(newState: PlayerApi.PlayerState) {
        // Sets the state directly and bypasses updateState; ExoPlayer's next state callback
        // computes it again.
        playerState = newState
    }

    override fun seekTo(position: Long) {
        // UNSET_POSITION means ExoPlayer's default position instead of a literal position.
        if (position == Player.UNSET_POSITION) {
            exoPlayer.seekToDefaultPosition()
        } else {
            exoPlayer.seekTo(position)
        }
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // Playing after the end restarts from the default position; playWhenReady alone would
        // leave ExoPlayer ended.
        if (playWhenReady && exoPlayer.playbackState == ExoPlayerApi.STATE_ENDED) {
            exoPlayer.seekToDefaultPosition()
        }
        exoPlayer.playWhenReady = playWhenReady
    }

    override fun setMuted(muted: Boolean) {
        this.muted = muted
        // Unmuting recomputes volume times focusVolume, so a focus change that arrived while muted
        // takes effect.
        exoPlayer.volume = if (muted) 0f else volume * focusVolume
        frameListener?.invoke(PlayerApiEvent.MuteChanged(muted))
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        if (!muted) exoPlayer.volume = volume * focusVolume
        frameListener?.invoke(PlayerApiEvent.VolumeChanged(volume))
    }

    // Null until ExoPlayer has an audio session id.
    override val audioSessionId: Int? get() = exoPlayer.audioSessionId.takeIf { it != C.AUDIO_SESSION_ID_UNSET }

    /** ExoPlayer's video has no session of its own; the audio session ties the two together. */
    override val videoSessionId: Int? get() = audioSessionId

    override fun setPlaybackSpeed(speed: Float) = exoPlayer.setPlaybackSpeed(speed)

    override val playbackSpeed: Float get() = exoPlayer.playbackParameters.speed

    override fun setAudioEffects(effects: Set<AudioOption>?) {
        audioEffects = effects
        frameListener?.invoke(PlayerApiEvent.AudioTracks(effects))
    }

    /** Commands 0, 1 and 2 select the video, audio and text track named by [extras]. */
    override fun sendCommand(command: Int, extras: String?) {
        // Command numbers other than 0 to 3 are ignored.
        when (command) {
            0 -> selectVideoTrack(extras)
            1 -> selectAudioTrack(extras)
            // Text has no wrapper of its own and goes straight to selectTrack with slot 2.
            2 -> selectTrack(C.TRACK_TYPE_TEXT, 2, extras)
            // The multiview track whose id takes the place of the default one in segment URIs.
            3 -> if (extras == null) trackTitles.remove(3) else trackTitles[3] = extras
        }
    }

    override val mediaConfig: PlaybackParams get() = playbackParams

    override fun setSurface(surface: Surface?) {
        this.surface = surface
        // A null surface detaches the video output.
        exoPlayer.setVideoSurface(surface)
    }

    override fun stop() {
        exoPlayer.stop()
        // Set directly because updateState keeps the current state when ExoPlayer goes IDLE during
        // PREPARING or after an error.
        playerState = PlayerApi.PlayerState.IDLE
    }

    override fun release() {
        // The ExoPlayer cannot be used after release; clearing source makes playStream and
        // restartSource return early.
        exoPlayer.release()
        source = null
        playerState = PlayerApi.PlayerState.IDLE
    }


    /** Applies the playback parameters: the bitrate and resolution bounds of track selection. */
    override fun load(config: PlaybackParams) {
        // Only the height is bounded by the resolutions; the width is left open. A bitrate of 0 or
        // less means no bound. A bitrate above Int.MAX_VALUE, such as 3000000000, is clamped
        // before toInt, which would otherwise wrap it to a negative number.
        playbackParams = config
        val builder = trackSelector.buildUponParameters()
            .setMaxVideoSize(Int.MAX_VALUE, config.maxResolution)
            .setMinVideoSize(0, config.minResolution)
        builder.setMaxVideoBitrate(if (config.maxBitrate > 0) config.maxBitrate.coerceAtMost(Int.MAX_VALUE.toLong()).toInt() else Int.MAX_VALUE)
        builder.setMinVideoBitrate(if (config.minBitrate > 0) config.minBitrate.coerceAtMost(Int.MAX_VALUE.toLong()).toInt() else 0)
        trackSelector.setParameters(builder)
    }

    override fun notifyError(e: Throwable?) {
        // A null error clears the stored error and sends no event; a stored error keeps
        // updateState's IDLE branch from changing the state.
        error = e
        e?.let { frameListener?.invoke(PlayerApiEvent.ErrorOccurred(it)) }
    }

    companion object {
        /** The live offset targeted in low-latency mode. */
        private const val LOW_LATENCY_OFFSET_MS = 3_000L
    }
}
