/*
 * Deprecated wrapper that builds a VideoTrack from the older level-based arguments. The bitrate
 * comes in as a Double and is stored through secondsToMillisInt, and copy converts it back with
 * millisToSecondsDouble, so a default copy passes the value through both conversions. The adaptive
 * flag always comes from level equal to RESOLUTION_AUTO, which also chooses the default display
 * name "AUTO". Any other level defaults to the level followed by "p", so 720 gives "720p". isAbr
 * reads that flag, and the companion re-exports VideoTrack's constants together with an EMPTY
 * instance.
 */
package com.naver.zentemex.player.quality

import com.naver.zentemex.utils.millisToSecondsDouble
import com.naver.zentemex.utils.secondsToMillisInt

/**
 * Kept for older callers; it builds a VideoTrack, so it takes part in VideoTrack equality and
 * matching.
 */
@Deprecated(message = "use VideoTrack")
class VideoQuality @JvmOverloads constructor(
    id: String,
    level: Int,
    displayName: String = if (level == RESOLUTION_AUTO) "AUTO" else "${level}p",
    bitrate: Double = 0.0,
    width: Int = 0,
    height: Int = 0,
    frameRate: Float = 0f
) : VideoTrack(
    id,
    bitrate.secondsToMillisInt(),
    width.toInt(),
    height.toInt(),
    frameRate,
    level,
    adaptive = level == RESOLUTION_AUTO,
    displayName = displayName
) {

    /**
     * The bitrate default converts the stored Int back with millisToSecondsDouble, which pairs
     * with the constructor's secondsToMillisInt.
     */
    fun copy(
        id: String = this.id,
        level: Int = this.level,
        displayName: String = this.displayName,
        bitrate: Double = this.bitrate.millisToSecondsDouble(),
        width: Int = this.width,
        height: Int = this.height,
        frameRate: Float = this.frameRate
    ): VideoQuality {
        // The adaptive flag is derived again from level, and selection state falls back to the
        // VideoTrack default of 0, so neither is taken from this instance.
        return VideoQuality(id, level, displayName, bitrate, width, height, frameRate)
    }

    /**
     * Determine whether it is an adaptive bit rate quality.
     */
    val isAbr: Boolean
        get() = isAdaptive

    /**
     * Apart from EMPTY, every member is a compile-time constant copied from VideoTrack, so reading
     * one does not initialize this class.
     */
    companion object {
        /**
         * These const aliases are inlined into callers, so they always equal the VideoTrack
         * values.
         */
        @Deprecated("use VideoTrack.ID_EMPTY")
        const val ID_EMPTY = VideoTrack.ID_EMPTY

        @Deprecated("use VideoTrack.ID_AUTO")
        const val ID_AUTO = VideoTrack.ID_AUTO

        @Deprecated("use VideoTrack.RESOLUTION_EMPTY")
        const val RESOLUTION_EMPTY = VideoTrack.RESOLUTION_EMPTY

        /**
         * When level equals this value, the constructor marks the track adaptive and names it
         * "AUTO".
         */
        @Deprecated("use VideoTrack.RESOLUTION_AUTO")
        const val RESOLUTION_AUTO = VideoTrack.RESOLUTION_AUTO

        /**
         * Upper bound used as an unlimited video resolution.
         */
        @Deprecated("use VideoTrack.RESOLUTION_MAX")
        const val RESOLUTION_MAX =
            VideoTrack.RESOLUTION_MAX

        /**
         * With level RESOLUTION_EMPTY, the default name is "-2147483648p" and the track is not
         * adaptive.
         */
        val EMPTY = VideoQuality(ID_EMPTY, RESOLUTION_EMPTY)
    }
}
