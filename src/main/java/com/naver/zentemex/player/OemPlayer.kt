/*
 * Wraps one Android MediaPlayer behind the Player2 interface and turns its callbacks into state
 * changes and PlayerApiEvent or PlayerEvent notifications. prepare reuses or creates the
 * MediaPlayer, attaches the inner listener, sets the data source and starts asynchronous
 * preparation. onPrepared then sets the prepared flag (read as isLooping), runs the queued jobs
 * and starts or pauses according to the stored play intent (read as isLoading). Until that flag is
 * set, surface, volume, speed and seek requests wait in pendingJobs through runOrQueue, and
 * position and duration read as zero. reset clears the queue, detaches the listener and drops the
 * source; release also frees the MediaPlayer.
 */
package com.naver.zentemex.player

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaPlayer.MEDIA_ERROR_IO
import android.media.MediaPlayer.MEDIA_ERROR_MALFORMED
import android.media.MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK
import android.media.MediaPlayer.MEDIA_ERROR_SERVER_DIED
import android.media.MediaPlayer.MEDIA_ERROR_TIMED_OUT
import android.media.MediaPlayer.MEDIA_ERROR_UNSUPPORTED
import android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END
import android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START
import android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
import android.media.MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING
import android.media.TimedText
import android.os.Build
import android.view.Surface
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.PlayerApi.PlayerState.BUFFERING
import com.naver.zentemex.player.PlayerApi.PlayerState.FINISHED
import com.naver.zentemex.player.PlayerApi.PlayerState.IDLE
import com.naver.zentemex.player.PlayerApi.PlayerState.PAUSED
import com.naver.zentemex.player.PlayerApi.PlayerState.PLAYING
import com.naver.zentemex.player.PlayerApi.PlayerState.PREPARING
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.utils.Size
import java.io.IOException
import kotlin.math.min

class OemPlayer(context: Context, audioFocusHandler: PlayerCapabilities?) : Player2 {
    /**
     * Inner class, so its callbacks can write the outer fields bufferPercent and videoSize and
     * call outer methods; one instance serves all eight callback kinds for whichever player is
     * currently attached.
     */
    private inner class MediaPlayerListener : MediaPlayer.OnVideoSizeChangedListener,
            MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnInfoListener,
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnSeekCompleteListener,
            MediaPlayer.OnTimedTextListener {

        private var mediaPlayer: MediaPlayer? = null

        fun attach(mediaPlayer: MediaPlayer) {
            // Detaching first stops a previously attached player from delivering callbacks into
            // this object; attaching the same player again just registers the listeners again.
            detach()

            this.mediaPlayer = mediaPlayer
            mediaPlayer.apply {
                setOnVideoSizeChangedListener(this@MediaPlayerListener)
                setOnBufferingUpdateListener(this@MediaPlayerListener)
                setOnCompletionListener(this@MediaPlayerListener)
                setOnErrorListener(this@MediaPlayerListener)
                setOnInfoListener(this@MediaPlayerListener)
                setOnPreparedListener(this@MediaPlayerListener)
                setOnSeekCompleteListener(this@MediaPlayerListener)
                setOnTimedTextListener(this@MediaPlayerListener)
            }
        }

        /**
         * With no player attached, every call here is skipped by the null-safe calls, so detach
         * can run at any time.
         */
        fun detach() {
            mediaPlayer?.setOnVideoSizeChangedListener(null)
            mediaPlayer?.setOnBufferingUpdateListener(null)
            mediaPlayer?.setOnCompletionListener(null)
            mediaPlayer?.setOnErrorListener(null)
            mediaPlayer?.setOnInfoListener(null)
            mediaPlayer?.setOnPreparedListener(null)
            mediaPlayer?.setOnSeekCompleteListener(null)
            mediaPlayer?.setOnTimedTextListener(null)

            mediaPlayer = null
        }

        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            // The percent reported by MediaPlayer is read by bufferedPosition and getSeekStep;
            // reset does not clear it.
            bufferPercent = percent
        }

        override fun onCompletion(mp: MediaPlayer?) {
            Logger2.debug("OemPlayer", "onCompletion")

            // setMuted(false) clears the play intent, and because the prepared flag is still set
            // it also calls pause on the player before FINISHED is reported.
            setMuted(false)
            changeState(FINISHED)
        }

        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            // Maps framework error codes to exceptions: MEDIA_ERROR_IO gives an IOException with
            // no message, MEDIA_ERROR_UNSUPPORTED gives UnsupportedOperationException, and any
            // other code keeps the raw value in the message as "what=<code>".
            val e = when (what) {
                MEDIA_ERROR_SERVER_DIED ->
                    IOException("SERVER_DIED")
                MEDIA_ERROR_TIMED_OUT ->
                    IOException("TIMED_OUT")
                MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK ->
                    IOException("NOT_VALID_FOR_PROGRESSIVE_PLAYBACK")
                MEDIA_ERROR_MALFORMED ->
                    IOException("MALFORMED")
                MEDIA_ERROR_IO ->
                    IOException()
                MEDIA_ERROR_UNSUPPORTED ->
                    UnsupportedOperationException()
                else ->
                    IOException("what=$what")
            }
            Logger2.debug("OemPlayer", "onError: $what, extra=$extra, e=$e")

            // The error is stored before the event is sent, so a listener that reads error during
            // the event sees it.
            notifyError(e)
            eventListener?.invoke(PlayerApiEvent.ErrorOccurred(e))

            // Returning true tells MediaPlayer the error was handled, so it does not go on to call
            // onCompletion.
            return true
        }

        override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            Logger2.debug("OemPlayer", "onInfo: $what, extra=$extra")
            // Only these four info codes change anything; all other codes are just logged.
            when (what) {
                MEDIA_INFO_VIDEO_RENDERING_START -> {
                    eventListener?.invoke(PlayerApiEvent.Idle())
                }
                MEDIA_INFO_VIDEO_TRACK_LAGGING -> {
                    infoListener?.invoke(PlayerEvent.Attempt(0))
                }
                MEDIA_INFO_BUFFERING_START -> {
                    changeState(BUFFERING)
                }
                MEDIA_INFO_BUFFERING_END ->
                    changeState(if (isLoading) PLAYING else PAUSED)
            }
            return true
        }

        override fun onPrepared(mediaPlayer: MediaPlayer?) {
            // The callback parameter shadows the outer mediaPlayer field, and the jobs, start and
            // pause act on the player passed in.
            mediaPlayer?.let {
                Logger2.debug("OemPlayer", "onPrepared")
                // Sets the prepared flag, which isLooping reports; position, duration and direct
                // command execution depend on it from here on.
                setPlayWhenReady(true)

                // Jobs run in queue order, one per id, before start or pause, so a queued surface,
                // volume, speed or seek is in place when playback begins.
                pendingJobs.forEach { (tag, action) ->
                    Logger2.verbose("OemPlayer", "executePendingJob: $tag")
                    action(mediaPlayer)
                }
                pendingJobs.clear()

                if (isLoading) {
                    changeState(PLAYING)
                    mediaPlayer.start()
                } else {
                    changeState(PAUSED)
                    mediaPlayer.pause()
                }

                // The same Idle event is also sent from onInfo when video rendering starts.
                eventListener?.invoke(PlayerApiEvent.Idle())
            }
        }

        override fun onSeekComplete(mp: MediaPlayer?) {
            Logger2.verbose("OemPlayer", "onSeekComplete")
            // position reads the player's current position here, because the prepared flag is
            // already set once seeks can complete.
            eventListener?.invoke(PlayerApiEvent.PositionChanged(position))
        }

        override fun onTimedText(mp: MediaPlayer?, text: TimedText?) {
            Logger2.verbose("OemPlayer", "onTimedText: ${text?.text}")
        }

        override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
            Logger2.debug("OemPlayer", "onVideoSizeChanged: ${width}x$height")
            // videoSize is changed in place and is not cleared by reset; audioSessionId and
            // videoSessionId read its height and width.
            videoSize.apply {
                this.width = width
                this.height = height
            }
            eventListener?.invoke(PlayerApiEvent.VideoFormat(width, height, 0, 1F))
        }
    }

    private val context = context
    private val audioFocusHandler = audioFocusHandler

    private val listener = MediaPlayerListener()
    /**
     * Pairs of (id, action), with at most one entry per id, as runOrQueue keeps it.
     */
    private val pendingJobs = mutableListOf<Pair<String, (MediaPlayer) -> Unit>>()
    private val videoSize = Size(0, 0)

    override var audioEffects: Set<AudioOption>? = null
        private set
    private var bufferPercent = 0
    override var error: Throwable? = null
        private set
    private var eventListener: ((PlayerApiEvent) -> Unit)? = null
    private var infoListener: ((PlayerEvent) -> Unit)? = null
    /**
     * Created lazily in prepare and reused across later prepares; only release sets it back to
     * null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var mediaSource: MediaStream? = null
    private var mediaStreamSource: MediaStreamSource? = null
    private var playbackParams: PlaybackParams? = null
    override var playbackSpeed = 1F
        private set
    /**
     * Play intent, set by setMuted and read as isLoading.
     */
    private var playWhenReady = false
    /**
     * Set by setPlayWhenReady and read as isLooping; it gates position, duration and direct job
     * execution.
     */
    private var prepared = false
    override var surface: Surface? = null
        private set
    override var state: PlayerApi.PlayerState = IDLE
        private set
    override var volume = 1F
        private set

    fun getSeekStep(): Long {
        // Example: prepared, duration 60000 and bufferPercent 25 give 60000 / 25 = 2400; a zero
        // percent returns 0 instead of dividing.
        return if (isLooping && bufferPercent > 0) duration / bufferPercent else 0L
    }

    override fun sendCommand(command: Int, param: String?) {
        // No-op for this player
    }

    override val trackTitles: Map<Int, String> get() {
        // Falls back to an empty map when there is no source.
        return source?.selectedTracks ?: mapOf()
    }

    override val audioSessionId: Int? get() {
        // Null until a size callback has reported a height above zero.
        return if (videoSize.height > 0) videoSize.height else null
    }

    override val videoSessionId: Int? get() {
        return if (videoSize.width > 0) videoSize.width else null
    }

    override val currentStream: MediaStream? get() {
        return mediaSource
    }

    override fun setCurrentStream(value: MediaStream?) {
        mediaSource = value
    }

    override fun setAudioEffects(value: Set<AudioOption>?) {
        audioEffects = value
    }

    override val mediaConfig: PlaybackParams get() {
        // Falls back to PlayerConfigs.defaultConfig() when nothing is stored, for example after
        // reset cleared playbackParams.
        return playbackParams ?: PlayerConfigs.defaultConfig()
    }

    override fun notifyError(e: Throwable?) {
        error = e
    }

    override val frameListener: ((PlayerApiEvent) -> Unit)? get() {
        return eventListener
    }

    override val onEventListener: ((PlayerEvent) -> Unit)? get() {
        return infoListener
    }

    override fun setSurface(value: Surface?) {
        // An equal surface returns early, so no job is queued for it.
        if (surface == value) {
            return
        }

        surface = value
        // prepare also sets the stored surface directly after setDataSource, so a surface chosen
        // before prepare reaches the player either way.
        runOrQueue("surface") { it.setSurface(value) }
    }

    override fun addEventListener(listener: ((PlayerEvent) -> Unit)?) {
        infoListener = listener
    }

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        eventListener = listener
    }

    override fun setPlaybackSpeed(value: Float) {
        if (playbackSpeed == value) {
            return
        }

        playbackSpeed = value
        // The speed is changed on the player's current params, leaving their other settings as
        // they are, and the stored playbackSpeed updates at once even when the job is only queued.
        runOrQueue("playbackSpeed") { it.setPlaybackParams(it.playbackParams.setSpeed(value)) }
    }

    override val position: Long get() {
        // Reads 0 while there is no player or the prepared flag is false.
        return if (isLooping) mediaPlayer?.currentPosition?.toLong() ?: 0L else 0L
    }

    /** MediaPlayer reports buffering as a percent of the duration. */
    override val bufferedPosition: Long get() = duration * bufferPercent / 100

    override val bufferedDuration: Long get() {
        // Reports the full duration, not the buffered part of it.
        return duration
    }

    override val duration: Long get() {
        return if (isLooping) mediaPlayer?.duration?.toLong() ?: 0L else 0L
    }

    override val isLooping: Boolean get() {
        return prepared
    }

    override val isReady: Boolean get() {
        // Always false for this player.
        return false
    }

    override val isLoading: Boolean get() {
        return playWhenReady
    }

    override fun setVolume(value: Float) {
        if (volume == value) {
            return
        }

        volume = value
        // The same value goes to the left and right channels.
        runOrQueue("volume") { it.setVolume(value, value) }
    }

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, reset: Boolean) {
        // reset=true runs the full reset (listener detached, jobs cleared, IDLE, source and error
        // dropped); reset=false resets only the MediaPlayer and keeps queued jobs, source and
        // error.
        if (reset) {
            reset()
        } else {
            mediaPlayer?.reset()
        }
        // Clearing the prepared flag makes runOrQueue queue requests until onPrepared runs.
        setPlayWhenReady(false)

        val mediaPlayer = this.mediaPlayer ?: MediaPlayer().also {
            this.mediaPlayer = it
        }
        // attach re-registers the listener, which reset() detached.
        listener.attach(mediaPlayer)

        this.mediaStreamSource = mediaStreamSource
        this.playbackParams = playbackParams

        // Stores the start stream; the events below read it back through currentStream.
        setCurrentStream(mediaStreamSource.startStream)
        // PREPARING is sent before the uri check, so a missing uri leaves this state with an
        // ErrorOccurred event and no error stored.
        changeState(PREPARING)

        val uri = mediaStreamSource.startStream?.uri
        if (uri == null) {
            eventListener?.invoke(PlayerApiEvent.ErrorOccurred(IllegalStateException()))
            return
        }

        Logger2.debug("OemPlayer", "prepare...$uri, reset=$reset")

        if (reset) {
            val mediaDimension = mediaStreamSource.mediaDimension
            // Stream and dimension events are sent only on a full reset; audio-only streams report
            // an empty dimension instead of the source's.
            invokeEvents(
                PlayerApiEvent.StreamSelected(
                    currentStream!!,
                    "OemPlayer"
                ), PlayerApiEvent.DimensionChanged(
                    when (currentStream?.isAudioOnly) {
                        true -> MediaDimension.EMPTY
                        else -> mediaDimension
                    }
                )
            )
        }

        try {
            // A failing setDataSource is reported as an event and returns before prepareAsync, so
            // onPrepared never runs for this source.
            mediaPlayer.setDataSource(context, uri)
        } catch (e: Exception) {
            eventListener?.invoke(PlayerApiEvent.ErrorOccurred(e))
            return
        }

        // Applied directly because the player was just reset; a queued "surface" job may still run
        // again in onPrepared.
        surface?.also { surface ->
            Logger2.verbose("OemPlayer", "prepare...setSurface")
            mediaPlayer.setSurface(surface)
        }
        // Reapplies the stored volume to the player after its reset.
        mediaPlayer.setVolume(volume, volume)
        // Returns at once; preparation continues in onPrepared, which applies the queued jobs and
        // the play intent.
        mediaPlayer.prepareAsync()
    }

    override fun load(value: PlaybackParams) {
        // Only stores the params; mediaConfig returns them when a source restart calls prepare.
        playbackParams = value
    }

    override fun stop() {
        // Stops the player without changing state or the prepared flag.
        mediaPlayer?.stop()
    }

    override fun release() {
        // reset runs before release; afterwards the next prepare creates a new MediaPlayer.
        reset()

        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun reset() {
        // The listener is detached before the player is reset, so no callbacks from it reach this
        // object until prepare attaches again.
        setPlayWhenReady(false)
        pendingJobs.clear()
        listener.detach()
        mediaPlayer?.reset()

        changeState(IDLE)
        mediaStreamSource = null
        playbackParams = null
        notifyError(null)
    }

    /**
     * Stores the play/pause intent read by isLoading; the player is started or paused only once
     * prepared, otherwise onPrepared applies the intent later.
     */
    override fun setMuted(value: Boolean) {
        playWhenReady = value

        // Start or pause is only applied once prepared; otherwise onPrepared reads the intent
        // later.
        if (isLooping) {
            if (isLoading) {
                mediaPlayer?.start()
            } else {
                mediaPlayer?.pause()
            }
        }
    }

    override fun setPlayWhenReady(value: Boolean) {
        // Returns early for the same value, so the command below is sent only when the flag turns
        // from false to true.
        if (prepared == value) {
            return
        }

        prepared = value
        if (value) {
            // sendCommand does nothing here; trackTitles[2] is null when the source has no track
            // under key 2.
            sendCommand(2, trackTitles[2])
        }
    }

    override fun seekTo(position: Long) {
        // Long.MAX_VALUE is treated specially in seekPlayer.
        runOrQueue("seekTo") { seekPlayer(it, position) }
    }

    override val source: MediaStreamSource? get() {
        return mediaStreamSource
    }

    override fun changeState(value: PlayerApi.PlayerState) {
        this.state = value
        Logger2.debug("OemPlayer", "state=${state}")
        // Every call notifies the listener, even when the state does not change.
        eventListener?.invoke(PlayerApiEvent.StateChanged(value))
    }

    override fun performAction(action: PlayerAction) {
        // Action names other than these two are ignored.
        when (action.actionName) {
            "SOURCE_RESTART" -> {
                // If userObject is not a RestartParams the cast gives null, and the restart runs
                // with no denied features and no seek.
                restartSource(action.userObject as? RestartParams)
            }
            "DIMENSION_REQUIRE" -> {
                // No event is sent when there is no source or the source has no dimension.
                source?.let { source ->
                    source.mediaDimension?.also { quality ->
                        invokeEvent(PlayerApiEvent.DimensionChanged(quality))
                    }
                }
            }
        }
    }

    override val contentDuration: Long get() {
        // Example: position 10000, seek step 2400 and duration 60000 give min(12400, 60000) =
        // 12400.
        return min(position + getSeekStep(), duration)
    }

    override val contentPosition: Long get() {
        return position
    }

    private fun restartSource(params: RestartParams?) {
        // Does nothing when no source is set.
        source?.also { source ->
            prepare(
                source.denylist(params?.deniedFeatures),
                mediaConfig,
                false,
            )

            params?.positionMs?.let { pendingPosition ->
                if (pendingPosition > 0L) {
                    // prepare has just cleared the prepared flag, so this seek is queued and runs
                    // in onPrepared.
                    seekTo(pendingPosition)
                }
            }
        }
    }

    private fun seekPlayer(player: MediaPlayer, position: Long) {
        // Long.MAX_VALUE seeks to the player's duration for a live source and to 0 for any other
        // source or when there is no source; other values pass through.
        val location = when (position) {
            Long.MAX_VALUE -> mediaStreamSource?.let {
                if (it.isLive) player.duration.toLong() else 0L
            } ?: 0L
            else -> position
        }

        // From API 26 the long overload with SEEK_CLOSEST is used; older versions only take an Int
        // millisecond offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.seekTo(location, MediaPlayer.SEEK_CLOSEST)
        } else {
            @Suppress("DEPRECATION")
            player.seekTo(location.toInt())
        }
    }

    /**
     * Keyed by id, so a newer call of the same kind replaces the older queued one; only the latest
     * surface, volume, speed or seek survives until the player is prepared. Runs at once only when
     * a player exists and isLooping is true, which reflects the prepared flag.
     */
    private fun runOrQueue(id: String, task: (MediaPlayer) -> Unit) {
        when (val player = mediaPlayer) {
            null -> {
                // Removing before adding keeps one entry per id and moves it to the end, so the
                // queue follows the order of the latest calls.
                pendingJobs.removeAll { it.first == id }
                pendingJobs.add(id to task)
            }
            else -> {
                if (isLooping) {
                    task(player)
                } else {
                    pendingJobs.removeAll { it.first == id }
                    pendingJobs.add(id to task)
                }
            }
        }
    }
}
