/*
 * Declares what a media player implementation must provide. That covers preparing a stream source
 * with playback parameters, reporting time, buffer, state and track information, and taking calls
 * for seeking, volume, speed, audio effects, surfaces and teardown. A nested factory creates
 * players with or without a source. PlayerState lists the lifecycle states, and PlayerConstants
 * holds shared sentinel and mode values. A few members have default bodies that return fixed
 * values or do nothing, so an implementation only overrides those it supports.
 */
package com.naver.zentemex.player

import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.audio.AudioOption

interface PlayerApi {
    /**
     * Implementations return a player either tied to a source, which may be null, or built with no
     * source.
     */
    interface PlayerFactory {
        fun create(source: MediaStreamSource?): PlayerApi
        fun create(): PlayerApi
    }

    /**
     * The default body is empty, so an implementation that does not override it ignores the
     * listener.
     */
    fun addListener(listener: PlayerFactory?) {}

    /**
     * autoPlay is true when a caller leaves it out.
     */
    fun prepare(
            source: MediaStreamSource,
            mediaConfig: PlaybackParams,
            autoPlay: Boolean = true)

    /**
     * Defaults to TIME_UNSET rather than 0, so an implementation that does not override it reports
     * an unknown duration instead of a zero-length one.
     */
    val duration: Long get() = PlayerConstants.TIME_UNSET
    val position: Long
    val contentPosition: Long

    val contentDuration: Long

    val bufferedPosition: Long

    val bufferedDuration: Long

    val timeShift: Long get() = 0L

    val isLooping: Boolean

    val state: PlayerState

    val currentStream: MediaStream?
    fun getExtra(key: String): Any? = null

    fun setCurrentStream(currentStream: MediaStream?)

    val isReady: Boolean

    val isLoading: Boolean

    fun addEventListener(eventListener: ((PlayerEvent) -> Unit)?)

    val onEventListener: ((PlayerEvent) -> Unit)?

    fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?)

    val frameListener: ((PlayerApiEvent) -> Unit)?

    fun changeState(newState: PlayerState)

    fun seekTo(position: Long)

    fun setPlayWhenReady(playWhenReady: Boolean)

    fun setMuted(muted: Boolean)

    fun setVolume(volume: Float)
    val audioSessionId: Int?

    val videoSessionId: Int?

    val volume: Float

    fun setPlaybackSpeed(speed: Float)

    val playbackSpeed: Float
    fun setAudioEffects(effects: Set<AudioOption>?)
    val audioEffects: Set<AudioOption>?

    val trackTitles: Map<Int, String>
    /**
     * By default every renderer reports as disabled and the setter below does nothing, so these
     * calls only take effect where an implementation overrides both.
     */
    fun isTrackEnabled(rendererIndex: Int): Boolean = false
    fun setRendererEnabled(rendererIndex: Int, enabled: Boolean) = Unit
    fun sendCommand(command: Int, extras: String?)

    val source: MediaStreamSource?

    val mediaConfig: PlaybackParams

    /**
     * The default body is empty, so actions are dropped unless an implementation overrides this.
     */
    fun performAction(action: PlayerAction) {

    }

    val surface: Surface?

    fun setSurface(surface: Surface?)

    fun stop()
    fun release()
    val error: Throwable?
    fun load(config: PlaybackParams)
    fun notifyError(e: Throwable?)

    enum class PlayerState {
        IDLE,
        PREPARING,
        PAUSED,
        PLAYING, BUFFERING, FINISHED
    }

    object PlayerConstants {
        /**
         * At -2 it stays distinct from the -1 index sentinels below.
         */
        const val RENDERER_NONE: Int = -2
        const val TRACK_TYPE_VIDEO: Int = 0

        const val TRACK_TYPE_AUDIO: Int = 1
        const val NONE: String = "none"

        const val UNDETERMINED_LANGUAGE = "und"

        const val TIME_MIN = Long.MIN_VALUE
        const val TIME_MAX = Long.MAX_VALUE
        /**
         * These three index sentinels share the value -1 and compare equal.
         */
        const val INDEX_UNSET: Int = -1
        const val INDEX_NONE_SET: Int = -1
        const val INDEX_DEFAULT: Int = -1

        const val FLAG_MASK = 4
        const val RESIZE_FIT: Int = 0
        const val RESIZE_FILL: Int = 1
        const val RESIZE_ZOOM: Int = 2
        const val RESIZE_FIXED_WIDTH: Int = 3
        const val RESIZE_FIXED_HEIGHT: Int = 4

        const val MODE_NONE: Int = 0
        const val MODE_TWO: Int = 2

        /**
         * Marks an unknown time as one above Long.MIN_VALUE, so it stays distinct from TIME_MIN;
         * duration returns it when no duration is known.
         */
        const val TIME_UNSET = -9223372036854775807L

        const val POSITION_START = 0L
        const val FORMAT_UNSET: Int = -1

        const val SPEED_DOUBLE = 2

        const val SCALE_NONE = 0

        const val SCALE_ONE = 1

        const val SCALE_TWO = 2
        const val REPEAT_OFF = 0

        const val REPEAT_ONE = 0

        const val REPEAT_ALL = 1
        const val PRIV_TAG = "PRIV"

        const val ADAPTIVE = "adaptive"
        const val EXTRA_AD_INFO = "PLAYER.EXTRA.AD_INFO"

        /**
         * SOURCE retention keeps these marker annotations out of compiled classes, so they only
         * serve checks on source and cannot be read by reflection.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class TrackTypeDef

        @Retention(AnnotationRetention.SOURCE)
        annotation class ResizeModeDef

        @Retention(AnnotationRetention.SOURCE)
        annotation class RepeatModeDef
    }

}
